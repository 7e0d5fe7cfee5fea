package mivador.teward.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.event.FeedBackEvent;
import mivador.teward.ui.me.FeedBackActivity;
import mivador.teward.ui.me.FeedBackMsgActivity;

/** Feedback, opened from the Me tab's feedback row. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends MeTestBase {

    @Test
    public void theFormRefusesBadInputAndSendsAGoodOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("isRead", 0);
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        EditText content = a.findViewById(R.id.input_et2);
        EditText phone = a.findViewById(R.id.mobile_et);

        click(a, R.id.submit_feed);
        waitToast("请输入反馈内容");
        content.setText("提现太慢");
        assertEquals("4/60", text(a, R.id.count_tv2));
        click(a, R.id.submit_feed);
        waitToast("手机号不能为空");
        phone.setText("12345");
        click(a, R.id.submit_feed);
        waitToast("手机号格式不正确");
        assertNull(server.lastBody("getFeedBack"));

        phone.setText("13800138000");
        click(a, R.id.submit_feed);
        waitToast("提交成功，等待反馈");
        assertNotNull(server.lastBody("getFeedBack"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    public static class Seen {
        final List<FeedBackEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FeedBackEvent e) {
            events.add(e);
        }
    }

    @Test
    public void messagesListTheRepliesAndGoingBackTellsTheMeTab() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(form, R.id.title_iv_right);
        assertEquals(FeedBackMsgActivity.class.getName(), nextStarted(form));

        FeedBackMsgActivity a = Robolectric.buildActivity(FeedBackMsgActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.feed_back_msg_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("回复：一般1-3个工作日到账。", text(row(list, 0), R.id.item_reply));
        assertEquals("回复：暂未回复", text(row(list, 2), R.id.item_reply));

        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        try {
            click(a, R.id.title_layout_back);
        } finally {
            EventBus.getDefault().unregister(seen);
        }
        assertEquals(1, seen.events.size());
        assertTrue(a.isFinishing());
        assertFalse(form.isFinishing());
    }
}
