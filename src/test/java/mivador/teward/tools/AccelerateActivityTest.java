package mivador.teward.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.adapter.AdvertisingAdapter;
import mivador.teward.ui.home.AccelerateActivity;

/** Acceleration, opened from the home page's accelerate tile with the running-app count. */
@RunWith(RobolectricTestRunner.class)
public class AccelerateActivityTest extends ToolsTestBase {

    /**
     * Starts the screen with the two extras the home tile passes. It then polls until the status
     * text reads "加速完成", so callers only ever see the finished list.
     */
    private AccelerateActivity run() {
        Intent intent = new Intent(app, AccelerateActivity.class).putExtra("appInfoBases", 2).putExtra("isSpeedAward", 1);
        AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class, intent).setup().get();
        until(() -> "加速完成".equals(text(a, R.id.accelerate_tv)));
        return a;
    }

    @Test
    public void endsTheBackgroundProcessesAndTicksEveryRow() {
        install("com.example.notes", "Notes", 1000L, 0, 1048576);
        install("com.example.game", "Game", 2000L, 0, 1048576);
        AccelerateActivity a = run();

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("手机加速", text(a, R.id.title_tv_title));
        assertEquals(R.mipmap.accelerate_ok, icon(row(rv, "Notes"), R.id.check_box));
        assertEquals(R.mipmap.accelerate_ok, icon(row(rv, "Game"), R.id.check_box));
        // The 1048576 passed to install shows on the row as 1.00MB.
        assertEquals("1.00MB", text(row(rv, "Game"), R.id.cache_numer_tv));
        // Every row must be ticked, including any beyond the two installed here.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            assertEquals(R.mipmap.accelerate_ok, icon(row(rv, i), R.id.check_box));
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps only the most recent background package. The last row's label is mapped
        // back to its package to check that the last row was ended last.
        String last = text(row(rv, rv.getAdapter().getItemCount() - 1), R.id.tv_child);
        assertEquals(app.getPackageManager().getInstalledPackages(0).stream()
                .filter(p -> last.equals(p.applicationInfo.loadLabel(app.getPackageManager()).toString()))
                .findFirst().get().packageName, shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void withAdsTheDoneListMixesFeedAdsIntoTheTickedApps() {
        login(1);
        install("com.example.notes", "Notes", 1000L, 0, 1048576);
        install("com.example.game", "Game", 2000L, 0, 1048576);
        AccelerateActivity a = run();

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A logged-in user gets an AdvertisingAdapter in place of the plain list. View type 2 at
        // position 1 is the ad row between the ticked apps.
        until(() -> rv.getAdapter() instanceof AdvertisingAdapter && rv.getAdapter().getItemViewType(1) == 2);
        assertEquals(R.mipmap.accelerate_ok, icon(row(rv, "Notes"), R.id.check_box));
        assertEquals(R.mipmap.accelerate_ok, icon(row(rv, "Game"), R.id.check_box));
        assertTrue(row(rv, 1).findViewById(R.id.express_ad_container) != null);

        // the ad's row bound to another holder while the old one still holds the ad
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> rows = rv.getAdapter();
        // The container must end with exactly one child. The ad's view appears once in the new
        // holder even though the earlier holder was never recycled.
        RecyclerView.ViewHolder other = rows.onCreateViewHolder(rv, 2);
        rows.onBindViewHolder(other, 1);
        android.view.ViewGroup container = other.itemView.findViewById(R.id.express_ad_container);
        assertEquals(1, container.getChildCount());
    }
}
