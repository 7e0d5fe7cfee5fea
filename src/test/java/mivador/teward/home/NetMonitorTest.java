package mivador.teward.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import mivador.teward.AppTestBase;
import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.home.NetManagerActivity;
import mivador.teward.ui.home.NetSettingActivity;

/** Data monitor and plan settings, with the month's and today's mobile bytes fed in through NetworkStatsManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetMonitorTest.ShadowNetworkStatsManager.class)
public class NetMonitorTest extends AppTestBase {

    private static final long MB = 1024 * 1024;

    @Implements(NetworkStatsManager.class)
    public static class ShadowNetworkStatsManager {
        /**
         * Static because Robolectric creates the shadow, so tests set the byte counts here.
         */
        static long monthBytes;
        static long todayBytes;

        /** A query from midnight today is today's; one from further back is the month's. */
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long start, long end) {
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            // On the first of the month the month starts at midnight, so the month query also
            // reads todayBytes.
            long bytes = start < midnight.getTimeInMillis() ? monthBytes : todayBytes;
            // Bucket has no setters. Received and sent take the two halves so they sum back
            // exactly: 5 bytes gives 2 + 3.
            ReflectionHelpers.setField(bucket, "mRxBytes", bytes / 2);
            ReflectionHelpers.setField(bucket, "mTxBytes", bytes - bytes / 2);
            return bucket;
        }
    }

    /** Robolectric publishes no netstats service: hand the app a manager whose queries the shadow answers. */
    @Before
    public void netstats() {
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService(Context.NETWORK_STATS_SERVICE, Shadow.newInstanceOf(NetworkStatsManager.class));
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the entry of the choice dialog that reads name. */
    private static void choose(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.dialog_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        // Rows exist as children only after the layout above.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.dialog_video_tv)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** The picker's province (0) or city (1) wheel. */
    private static NumberPicker wheel(ViewGroup content, int index) {
        // Relies on the picker overlay being content's second child, with the wheels inside its
        // panel.
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        return (NumberPicker) ((ViewGroup) panel.getChildAt(1)).getChildAt(index);
    }

    /**
     * Compares String forms. Returns null when nothing matches.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void planSetInSettingsShowsAsTheRingShareOfTheMonth() {
        ShadowNetworkStatsManager.monthBytes = 512 * MB;
        ShadowNetworkStatsManager.todayBytes = 30 * MB;
        // On the first of the month, both the month's and today's queries read 30 MB.
        boolean firstOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1;
        ActivityController<NetManagerActivity> monitor = Robolectric.buildActivity(NetManagerActivity.class).setup();
        NetManagerActivity net = monitor.get();
        assertEquals(firstOfMonth ? "30" : "512", text(net, R.id.flow_size_tv));
        assertEquals("30", text(net, R.id.today_mb_tv));
        // With no plan set, the ring reads 100%.
        assertEquals("已使用100%", text(net, R.id.have_bai));

        click(net, R.id.title_layout_right);
        Intent next = shadowOf(net).getNextStartedActivity();
        assertEquals(NetSettingActivity.class.getName(), next.getComponent().getClassName());
        NetSettingActivity set = Robolectric.buildActivity(NetSettingActivity.class, next).setup().get();
        assertEquals(firstOfMonth ? "已用：30M" : "已用：512M", text(set, R.id.used_traffic_tv));

        // operator page: province and city from province.json, operator, network type
        click(set, R.id.operator_information);
        assertEquals("运营商信息", text(set, R.id.title_tv_title));
        ViewGroup content = set.findViewById(android.R.id.content);
        Waits.idleUntil(() -> {
            // until this screen's parse is done the picker is refused or, once another screen parsed, empty
            if (content.getChildCount() > 1) findByText(content.getChildAt(1), "取消").performClick();
            click(set, R.id.province_layout);
            return content.getChildCount() > 1 && "北京市".equals(wheel(content, 0).getDisplayedValues()[0]);
        });
        // Index 5 of the provinces and the first city of the first province, in province.json
        // order.
        assertEquals("湖北省", wheel(content, 0).getDisplayedValues()[5]);
        assertEquals("北京市", wheel(content, 1).getDisplayedValues()[0]);
        findByText(content.getChildAt(1), "确定").performClick();
        assertEquals("北京市", text(set, R.id.cache_number_tv));
        assertEquals("北京市", text(set, R.id.city_name_tv));
        click(set, R.id.operator_layout);
        choose("中国联通");
        click(set, R.id.brand_layout);
        choose("联通4G");
        click(set, R.id.save);
        // Operator and network type are shown joined by a dash.
        assertEquals("中国联通-联通4G", text(set, R.id.operator_information_tv));

        // plan page: 2048 MB, account day 5
        click(set, R.id.data_plan_layout);
        ((EditText) set.findViewById(R.id.net_gross_number_tv)).setText("2048");
        ((EditText) set.findViewById(R.id.account_day_name_tv)).setText("5");
        click(set, R.id.save);
        assertEquals("2048M", text(set, R.id.data_plan_tv));
        click(set, R.id.title_layout_back);
        // Going back from settings finishes the screen.
        assertEquals(true, set.isFinishing());

        // The monitor rereads the plan on resume: 512 / 2048 gives 25%, or on the first 30 / 2048
        // ≈ 1.5 gives 1%.
        monitor.pause().resume();
        assertEquals(firstOfMonth ? "已使用1%" : "已使用25%", text(net, R.id.have_bai));
    }

    @Test
    public void aReopenedSettingsScreenWaitsForItsOwnCityList() {
        NetSettingActivity first = Robolectric.buildActivity(NetSettingActivity.class).setup().get();
        ViewGroup firstContent = first.findViewById(android.R.id.content);
        Waits.idleUntil(() -> {
            click(first, R.id.province_layout);
            return firstContent.getChildCount() > 1;
        });
        // a second screen, tapped at once: refused, or opened with its whole list
        NetSettingActivity second = Robolectric.buildActivity(NetSettingActivity.class).create().get();
        ViewGroup content = second.findViewById(android.R.id.content);
        click(second, R.id.province_layout);
        if (content.getChildCount() > 1) {
            String[] provinces = wheel(content, 0).getDisplayedValues();
            // A missing or short list becomes null, so the assert fails with a message instead of
            // throwing.
            assertEquals("湖北省", provinces == null || provinces.length < 6 ? null : provinces[5]);
        } else {
            assertEquals("城市数据加载中", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void overThePlanAndNetworkTypeBeforeOperator() {
        ShadowNetworkStatsManager.monthBytes = 3000 * MB;
        // Both counts are set so the month reads 3000 MB even on the first of the month.
        ShadowNetworkStatsManager.todayBytes = 3000 * MB;
        NetSettingActivity set = Robolectric.buildActivity(NetSettingActivity.class).setup().get();
        click(set, R.id.operator_information);
        click(set, R.id.brand_layout);
        // Network type is refused until an operator is chosen.
        assertEquals("请先选择运营商", ShadowToast.getTextOfLatestToast());
        click(set, R.id.data_plan_layout);
        ((EditText) set.findViewById(R.id.net_gross_number_tv)).setText("1024");
        // 3000 MB against a 1024 MB plan is about 293%, shown as over the limit.
        click(set, R.id.save);

        NetManagerActivity net = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        assertEquals("已使用超限", text(net, R.id.have_bai));
    }
}
