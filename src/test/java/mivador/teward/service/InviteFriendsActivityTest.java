package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.ShareActivity;
import mivador.teward.ui.service.InviteFriendsActivity;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest extends ServiceTestBase {

    @Test
    public void listsFriendsWakesThemAndSharesTheInvite() {
        // from the daily task "分享好友"
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent().putExtra("taskId", 5)).setup().get();
        // taskId is static and keeps the last opened page's extra. That is why the second build
        // below must set it back to 0.
        assertEquals(5, InviteFriendsActivity.taskId);
        RecyclerView list = invite.findViewById(R.id.friend_recycler);
        // The default reply lists three friends.
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("小明", text(row(list, 0), R.id.item_friend_name));
        assertEquals("2021-03-02", text(row(list, 1), R.id.item_friend_time));

        invite.findViewById(R.id.invite_wakeup).performClick();
        waitToast("唤醒成功");
        assertNotNull(server.lastBody("getInviteWakeup"));

        invite.findViewById(R.id.invite_share).performClick();
        Intent share = nextStarted(invite);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("friend", share.getStringExtra("type"));

        // from the "我的" page: no task to report
        Robolectric.buildActivity(InviteFriendsActivity.class, new Intent()).setup();
        // Without the extra, taskId becomes 0 instead of keeping the 5 from above.
        assertEquals(0, InviteFriendsActivity.taskId);
    }

    @Test
    public void aRefreshThatFindsNoFriendsEmptiesTheList() {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent()).setup().get();
        RecyclerView list = invite.findViewById(R.id.friend_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // An empty list with isNextPage 0 must clear the three rows already shown.
        server.reply("getMyFriend", 200, "ok", "{\"inviteFriendsList\":[],\"isNextPage\":0}");
        ((SmartRefreshLayout) invite.findViewById(R.id.my_smart)).autoRefresh();
        // autoRefresh starts through the layout's animation, so the check keeps advancing time
        // instead of only idling.
        Waits.runUntil(() -> list.getAdapter().getItemCount() == 0, Duration.ofMillis(100), 10_000);
    }

    @Test
    public void aFailedLoadMoreEndsTheSpinner() {
        // isNextPage 1 lets load-more run.
        server.reply("getMyFriend", 200, "ok", "{\"inviteFriendsList\":[{\"nickName\":\"小明\"}],\"isNextPage\":1}");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent()).setup().get();
        // The list sits inside FriendFragment tabs. Each tab is waited on until it shows its one
        // friend.
        for (androidx.fragment.app.Fragment tab : invite.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof mivador.teward.fragment.FriendFragment)) continue;
            RecyclerView list = tab.getView().findViewById(R.id.friend_recycler);
            Waits.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        }

        server.reply("getMyFriend", 500, "x", null);
        // The load-more body differs from the first load's. That is how the wait knows the second
        // request has gone out.
        String firstLoad = server.lastBody("getMyFriend");
        SmartRefreshLayout layout = invite.findViewById(R.id.my_smart);
        layout.autoLoadMore();
        // State None means the spinner ended even though the request failed.
        Waits.runUntil(() -> !firstLoad.equals(server.lastBody("getMyFriend")) && layout.getState() == RefreshState.None,
                Duration.ofMillis(100), 10_000);
    }
}
