package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.adapter.SportsAdapter;
import mivador.teward.bean.SportsBean;
import mivador.teward.ui.service.SportsActivity;

/** Sports, opened from the task tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class SportsActivityTest extends ServiceTestBase {

    @Test
    public void sportsListAndSigningUpForOne() {
        SportsActivity a = Robolectric.buildActivity(SportsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.sports_recycler);
        // The list fills from the server reply after setup returns.
        Waits.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("乒乓球", text(row(list, 0), R.id.item_item));
        // Rows 0 to 2 cover the three button states: open, done and in progress.
        assertEquals("去运动", text(row(list, 0), R.id.copy2));
        assertEquals("已完成", text(row(list, 1), R.id.copy2));
        assertEquals("进行中", text(row(list, 2), R.id.copy2));
        // each row's button keeps its own colour
        assertNotEquals(((GradientDrawable) row(list, 0).findViewById(R.id.copy2).getBackground()).getColor(),
                ((GradientDrawable) row(list, 1).findViewById(R.id.copy2).getBackground()).getColor());

        // Row 0 is the open sport, the only state whose button signs up.
        row(list, 0).findViewById(R.id.copy2).performClick();
        waitToast("报名成功");
    }

    @Test
    public void sportsLoadAgainAfterNoListAndFromTheSameList() {
        SportsAdapter adapter = new SportsAdapter(RuntimeEnvironment.getApplication());
        // Loading null must not throw, and it leaves the adapter empty until a list comes.
        adapter.loadData(null);
        List<SportsBean.SportsListBean> sports = new ArrayList<>();
        sports.add(new SportsBean.SportsListBean());
        adapter.loadData(sports);
        adapter.loadData(sports); // a reload with the same list
        // The second load of the same object must give 1 row, not 2 from appending nor 0 from
        // clearing the list it was given.
        assertEquals(1, adapter.getItemCount());
    }
}
