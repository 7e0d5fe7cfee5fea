package mivador.teward.service;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.service.MyDrawActivity;

/** My draws, opened from the welfare red packets (no extras). */
@RunWith(RobolectricTestRunner.class)
public class MyDrawActivityTest extends ServiceTestBase {

    @Test
    public void threeTabsAndTheFirstOnesDraws() {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // from the welfare page would.
        MyDrawActivity a = Robolectric.buildActivity(MyDrawActivity.class).setup().get();
        assertEquals("我的抽奖", text(a, R.id.title_tv_title));
        TabLayout tabs = a.findViewById(R.id.card_table);
        assertEquals(3, tabs.getTabCount());
        assertEquals("未中奖", tabs.getTabAt(1).getText().toString());

        RecyclerView list = a.findViewById(R.id.my_draw_recycler);
        // The rows arrive with the server reply after setup returns. Counting before this wait
        // would see an empty list.
        Waits.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("10元红包 第12期", text(row(list, 0), R.id.item_time));
        assertEquals("A1024", text(row(list, 0), R.id.time_state));
        assertEquals("1元红包", text(row(list, 2), R.id.item_type));
    }
}
