package mivador.teward.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.standin.AppServer;
import mivador.teward.ui.me.PermissionActivity;

/** Permission risks, opened from the Me tab's permission row (no extras). */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest extends MeTestBase {

    /** The sample reply with another coin total. */
    private static String withCoin(int coin) throws Exception {
        String sample = new String(Files.readAllBytes(new File(AppServer.REPLIES, "getPermission.json").toPath()), "UTF-8");
        return sample.replace("\"coin\":300,", "\"coin\":" + coin + ",");
    }

    @Test
    public void risksAreListedAndARewardIsClaimed() throws Exception {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.permission_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("4项风险需立即修复", text(a, R.id.list_size));
        assertEquals("已赢取300金币奖励", text(a, R.id.permission_coin));
        assertEquals("去修复", text(row(list, 0), R.id.item_gold));
        assertEquals("立即领取", text(row(list, 2), R.id.item_gold));
        assertEquals("已领取", text(row(list, 3), R.id.item_gold));

        // a risk is fixed in the system settings, and the list reloads on the way back
        row(list, 0).findViewById(R.id.item_gold).performClick();
        ShadowActivity.IntentForResult fix = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fix.intent.getAction());
        assertEquals(18, fix.requestCode);
        server.reply("getPermission", 200, "ok", withCoin(350));
        shadowOf(a).receiveResult(fix.intent, android.app.Activity.RESULT_OK, null);
        Waits.idleUntil(() -> "已赢取350金币奖励".equals(text(a, R.id.permission_coin)));

        // claiming: the reward is collected and the list reloads
        server.reply("getPermission", 200, "ok", withCoin(400));
        row(list, 2).findViewById(R.id.item_gold).performClick();
        Waits.idleUntil(() -> "已赢取400金币奖励".equals(text(a, R.id.permission_coin)));
        assertNotNull(server.lastBody("getTaskGather"));
    }

    @Test
    public void aGrantedPermissionIsReportedAndBecomesClaimable() {
        server.reply("getPermission", 200, "ok",
                "{\"coin\":0,\"taskList\":[{\"taskId\":33,\"type\":21,\"status\":0,\"title\":\"开启存储读取\",\"desc\":\"\",\"coin\":100}]}");
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.permission_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("去修复", text(row(list, 0), R.id.item_gold));
        assertNull(server.lastBody("getUpdateTask"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionActivity b = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list2 = b.findViewById(R.id.permission_recycler);
        Waits.idleUntil(() -> list2.getAdapter().getItemCount() == 1);
        assertEquals("立即领取", text(row(list2, 0), R.id.item_gold));
        Waits.idleUntil(() -> server.lastBody("getUpdateTask") != null);
    }
}
