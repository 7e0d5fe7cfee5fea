package mivador.teward.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.me.WithDrawRecordActivity;

/** Withdrawal records, opened from the withdraw screen's title (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WithDrawRecordActivityTest extends MeTestBase {

    private static String page(int next, String... times) {
        StringBuilder rows = new StringBuilder();
        for (String t : times) {
            rows.append(rows.length() > 0 ? "," : "").append("{\"time\":\"").append(t).append("\",\"status\":1,\"money\":\"1\"}");
        }
        return "{\"isNextPage\":" + next + ",\"money\":12.5,\"withdrawRecordList\":[" + rows + "]}";
    }

    @Test
    public void pagesLoadOnLoadMoreAndTheTotalCountsUp() {
        server.reply("getWithDrawRecord", 200, "ok", page(1, "05-01", "05-02"));
        WithDrawRecordActivity a = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.with_draw_record_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("12.50", text(a, R.id.accumulated_withdrawal_amount));
        assertEquals("提现成功", text(row(list, 0), R.id.time_state));

        server.reply("getWithDrawRecord", 200, "ok", page(0, "05-03"));
        SmartRefreshLayout smart = a.findViewById(R.id.my_smart);
        smart.autoLoadMore();
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // a pull to refresh starts again from the first page
        smart.autoRefresh();
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedLoadMoreEndsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        server.reply("getWithDrawRecord", 200, "ok", page(1, "05-01", "05-02"));
        WithDrawRecordActivity a = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.with_draw_record_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        server.reply("getWithDrawRecord", 500, "服务器繁忙", null);
        String first = server.lastBody("getWithDrawRecord");
        SmartRefreshLayout smart = a.findViewById(R.id.my_smart);
        smart.autoLoadMore();
        Waits.runUntil(() -> !first.equals(server.lastBody("getWithDrawRecord")), Duration.ofMillis(50), 10_000);
        Waits.runUntil(() -> smart.getState() == RefreshState.None, Duration.ofMillis(50), 10_000);
        Field pageNo = WithDrawRecordActivity.class.getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        assertEquals(1, pageNo.getInt(a));
    }
}
