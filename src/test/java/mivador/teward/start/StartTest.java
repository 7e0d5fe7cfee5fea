package mivador.teward.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.AppTestBase;
import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.constant.ChatApi;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.standin.AppServer;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.MainActivity;
import mivador.teward.ui.SplashActivity;
import mivador.teward.ui.home.FileClearActivity;
import mivador.teward.ui.me.CommonWebViewActivity;
import mivador.teward.ui.me.RelationActivity;
import mivador.teward.ui.service.LuckyDrawActivity;

/**
 * Launch through the splash and the three main tabs, with a fresh server per test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = new AppServer();
    }

    @After
    public void stop() {
        server.stop();
        // channelid is static. It goes back to "2002" so a test that changes it does not change
        // the others.
        ChatApi.channelid = "2002";
    }

    /**
     * Each getNextStartedActivity call takes one intent off the queue. The array carries it out of
     * the lambda, since a lambda may only capture effectively final locals.
     */
    private Intent waitForStart() {
        Intent[] next = new Intent[1];
        Waits.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launchLogsInShowsTheSplashAdAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForStart();
        while (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = waitForStart(); // the services it starts come first
        }
        // 10086 is the user id in the default getSplash reply.
        assertEquals(10086, MyApplication.userBean.getUserId());
        // The same id is also kept in preferences, as a string.
        assertEquals("10086", SharedPreferenceHelper.getUerID(app));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLoginShowsRetryWhichLogsInAgain() {
        server.reply("getSplash", 500, "服务器错误", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The retry view is R.id.tautology, hidden until login fails.
        View retry = splash.findViewById(R.id.tautology);
        Waits.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败，请重试", ShadowToast.getTextOfLatestToast());

        // The reply is changed before the tap, so the second login gets user 7.
        server.reply("getSplash", 200, "ok", "{\"userId\":7,\"stepSwitch\":0}");
        retry.performClick();
        Waits.idleUntil(() -> MyApplication.userBean != null && MyApplication.userBean.getUserId() == 7);
    }

    @Test
    public void agreementChannelsAskFirstAndTheLinksOpenThePages() {
        // Channel 2010 shows the agreement dialog before logging in.
        ChatApi.channelid = "2010";
        server.reply("getSplash", 200, "ok", "{\"userId\":8,\"stepSwitch\":0}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView content = dialog.findViewById(R.id.content_tv);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // The dialog text has two links, and index 1 opens the privacy page from the app's assets.
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = waitForStart();
        while (!CommonWebViewActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = waitForStart();
        }
        assertEquals("file:///android_asset/agree_private.html", page.getStringExtra("url"));

        dialog.findViewById(R.id.ok).performClick();
        // Accepting stores 1 as the dialog preference.
        assertEquals(1, SharedPreferenceHelper.getDialog());
        // The splash waits before moving on, so the clock is run 3 seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsTheThreeTabsWithTheirData() {
        // Set directly in place of the splash login, with stepSwitch 1 and an empty baseurl.
        MyApplication.userBean = new com.google.gson.Gson().fromJson(
                "{\"userId\":10086,\"stepSwitch\":1,\"baseurl\":\"\"}", mivador.teward.bean.ActivateBean.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.card_table);
        assertEquals(3, tabs.getTabCount());
        assertEquals("任务", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.main_home_vp);
        // A limit of 2 keeps all three pages alive, so every tab's view exists for the checks
        // below.
        assertEquals(2, pager.getOffscreenPageLimit());

        java.util.List<androidx.fragment.app.Fragment> pages = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        pages.removeIf(f -> !(f instanceof mivador.teward.base.BaseFragment)); // Glide adds one of its own
        assertEquals(3, pages.size());
        View home = pages.get(0).getView();
        View tasks = pages.get(1).getView();
        View me = pages.get(2).getView();
        Waits.idleUntil(() -> count(home, R.id.recyclerView) == 3);
        Waits.idleUntil(() -> count(tasks, R.id.daily_recycler) == 3 && count(tasks, R.id.recyclerView) == 2);
        // the Me page loads through the refresh layout's animated auto-refresh: let the clock run
        for (int i = 0; i < 100 && ((android.widget.TextView) me.findViewById(R.id.me_name_tv)).getText().length() == 0; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Waits.idleUntil(() -> true);
        }
        assertEquals("清理达人", ((android.widget.TextView) me.findViewById(R.id.me_name_tv)).getText().toString());
        assertEquals("已守护12天", ((android.widget.TextView) home.findViewById(R.id.guard_day_number_tv)).getText().toString());

        // one tile per tab opens its screen
        home.findViewById(R.id.imageView10).performClick();
        assertEquals(LuckyDrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        me.findViewById(R.id.my_service_layout).performClick();
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(RelationActivity.class.getName(), contact.getComponent().getClassName());
        // The contact page needs its business extra.
        assertNotNull(contact.getStringExtra("business"));
        // a daily task row opens what its title says
        View cleanRow = row(tasks.findViewById(R.id.daily_recycler), 0);
        assertEquals("清理垃圾", text(cleanRow, R.id.item_title));
        cleanRow.findViewById(R.id.item_gold).performClick();
        assertEquals(FileClearActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // today's cell waits for the check-in, and a tap on it reaches getClock and the coin-double page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the fast-click guard
        android.widget.TextView today = tasks.findViewById(R.id.gold_day3);
        // sign_icon marks today's cell before the check-in.
        assertEquals(R.mipmap.sign_icon, shadowOf(today.getBackground()).getCreatedFromResId());
        today.performClick();
        Intent[] next = new Intent[1];
        Waits.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(DoubleAwardActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(server.lastBody("getClock"));
    }

    @Test
    public void tapsBeforeTheTabsHaveTheirDataOpenWhatTheyCanAndCrashNothing() {
        MyApplication.userBean = new com.google.gson.Gson().fromJson(
                "{\"userId\":10086,\"stepSwitch\":1,\"baseurl\":\"\"}", mivador.teward.bean.ActivateBean.class);
        // All three tab requests fail, so every tab stays without data.
        for (String name : new String[]{"getHome", "getTask", "getMeIndex"}) server.reply(name, 500, "x", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<androidx.fragment.app.Fragment> pages = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        pages.removeIf(f -> !(f instanceof mivador.teward.base.BaseFragment));
        View home = pages.get(0).getView();
        View tasks = pages.get(1).getView();
        Waits.idleUntil(() -> server.lastBody("getHome") != null && server.lastBody("getTask") != null);
        // Two seconds takes the clicks below past the fast-click guard.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        pages.get(2).getView().findViewById(R.id.my_service_layout).performClick();
        assertEquals(RelationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each tap here must either open its screen or do nothing, without throwing on missing
        // data.
        home.findViewById(R.id.phone_accelerate_layout).performClick();
        assertEquals(mivador.teward.ui.home.AccelerateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tasks.findViewById(R.id.answer_one_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tasks.findViewById(R.id.gold_day3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // the box's time is unknown until the home data comes: it stays shut
        home.findViewById(R.id.imageView11).performClick();
        Waits.idleUntil(() -> "未到开箱子时间".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTabsOpenWithNoUserLoadedAndTheHomeScanMayEndAfterLeaving() throws Exception {
        // With no user loaded, all tabs must still be built.
        MyApplication.userBean = null;
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        androidx.fragment.app.Fragment home = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof mivador.teward.ui.fragment.HomeFragment).findFirst().get();
        // This reads the private field by name, so renaming mHandler breaks this test.
        java.lang.reflect.Field handler = home.getClass().getDeclaredField("mHandler");
        handler.setAccessible(true);
        main.pause().stop().destroy();
        ((android.os.Handler) handler.get(home)).sendEmptyMessage(1); // the scan's end, after the screen is gone
        // The message is handled after destroy, and the test passes when nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecycledMoreTaskRowMarksAnUploadPendingTaskInProgress() {
        MyApplication.userBean = new com.google.gson.Gson().fromJson("{\"baseurl\":\"\"}", mivador.teward.bean.ActivateBean.class);
        mivador.teward.adapter.MoreTaskAdapter adapter = new mivador.teward.adapter.MoreTaskAdapter(app);
        // Row 0 has status 2 and row 1 has status 1. Binding them in that order to one holder
        // copies recycling.
        adapter.notifyAdapter(new com.google.gson.Gson().fromJson("[{\"status\":2},{\"status\":1}]",
                new com.google.gson.reflect.TypeToken<java.util.List<mivador.teward.bean.ServiceBean.MoreTaskListBean>>() {}.getType()), false);
        // A raw cast lets the test call bind methods directly with a plain ViewHolder.
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new android.widget.FrameLayout(app), 0);
        rows.onBindViewHolder(row, 0); // a row the marker is hidden on, then the holder recycled
        rows.onBindViewHolder(row, 1);
        // The status-1 row must show the marker again after the status-2 row hid it on the same
        // holder.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.is_underway_layout).getVisibility());
    }

    @Test
    public void theBoxCountdownWritesOnlyIntoTheRowShowingTheBox() throws Exception {
        MyApplication.userBean = new com.google.gson.Gson().fromJson(
                "{\"userId\":10086,\"stepSwitch\":1,\"baseurl\":\"\"}", mivador.teward.bean.ActivateBean.class);
        // the second daily task is the box, with 90 seconds to go
        String task = new String(java.nio.file.Files.readAllBytes(new java.io.File(AppServer.REPLIES, "getTask.json").toPath()),
                java.nio.charset.StandardCharsets.UTF_8).replace("\"time\":0", "\"time\":90").replace("\"type\":1,", "\"type\":4,");
        server.reply("getTask", 200, "ok", task);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.daily_recycler);
        Waits.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(list, 0);
        // After the holder is rebound to row 0, the box's 90-second countdown must stop writing
        // into it.
        rows.onBindViewHolder(row, 1); // the box row, then the holder recycled for the cleaning row
        rows.onBindViewHolder(row, 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Two seconds later the cleaning row still shows its own 去完成.
        assertEquals("去完成", text(row.itemView, R.id.item_gold));
    }

    private static int count(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // -1 while no adapter is set, so the waits tell "not yet attached" apart from an empty
        // list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
