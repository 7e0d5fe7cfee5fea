package mivador.teward.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mivador.teward.R;
import mivador.teward.ui.home.ApkManagerActivity;
import mivador.teward.ui.home.AppManagerActivity;

/** App manager, opened from the home page's app manager tile. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest extends ToolsTestBase {

    /**
     * Polls until the header shows the given count. Only then is the list taken as loaded.
     */
    private AppManagerActivity open(int count) {
        AppManagerActivity a = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        until(() -> ("已安装" + count + "款软件").equals(text(a, R.id.already_installed_number_tv)));
        return a;
    }

    private static String name(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.tv_child);
    }

    @Test
    public void listsUserAppsNewestFirstAndSortsBySize() {
        install("com.example.notes", "Notes", 1_600_000_000_000L, 0, 3 * 1048576);
        install("com.example.game", "Game", 1_700_000_000_000L, 0, 1048576);
        install("com.example.maps", "Maps", 1_650_000_000_000L, 0, 5 * 1048576);
        // The expected count comes from AppsInfoServiceImpl rather than a fixed 3, so the test
        // holds however many other non-system apps it reports.
        int count = new com.keep.mvplibrary.service.AppsInfoServiceImpl(app).getAllNonsystemProgramInfo().size();
        AppManagerActivity a = open(count);

        RecyclerView rv = a.findViewById(R.id.cleaning_ex_lv);
        assertEquals("软件管理", text(a, R.id.title_tv_back));
        // Default order is newest install first: Game (1_700…), Maps (1_650…), then Notes
        // (1_600…).
        assertEquals("Game", name(rv, 0));
        assertEquals("Maps", name(rv, 1));
        assertEquals("Notes", name(rv, 2));
        View game = row(rv, 0);
        assertEquals("1.00MB", text(game, R.id.cache_numer_tv));
        // The expected date uses the same pattern in the default time zone, so it does not shift
        // with the machine's zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(1_700_000_000_000L) + "安装", text(game, R.id.firstInstallTime));

        a.findViewById(R.id.pop_tv).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // item1 switches to size order, largest first: Maps at 5 MB, Notes at 3 MB, Game at 1 MB.
        pop.getContentView().findViewById(R.id.item1).performClick();
        assertEquals("按软件大小", text(a, R.id.pop_tv));
        assertEquals("Maps", name(rv, 0));
        assertEquals("Notes", name(rv, 1));
        assertEquals("Game", name(rv, 2));
    }

    @Test
    public void uninstallsTheCheckedAppAndDropsItWhenRemoved() {
        install("com.example.notes", "Notes", 1_600_000_000_000L, 0, 3 * 1048576);
        install("com.example.game", "Game", 1_700_000_000_000L, 0, 1048576);
        int count = new com.keep.mvplibrary.service.AppsInfoServiceImpl(app).getAllNonsystemProgramInfo().size();
        AppManagerActivity a = open(count);
        RecyclerView rv = a.findViewById(R.id.cleaning_ex_lv);

        row(rv, "Game").performClick();
        assertEquals(R.mipmap.ic_check, icon(row(rv, "Game"), R.id.check_box));
        // Here all_cache_tv uninstalls. After confirmation the screen only starts ACTION_DELETE
        // for the checked package and leaves the row in place.
        a.findViewById(R.id.all_cache_tv).performClick();
        confirmDelete();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DELETE, next[0].getAction());
        assertEquals("package:com.example.game", next[0].getDataString());

        // The row goes only when PACKAGE_REMOVED for that package arrives.
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        until(() -> rv.getAdapter().getItemCount() == count - 1);
        row(rv, "Notes");

        // The right side of the title bar opens APK cleanup.
        a.findViewById(R.id.title_layout_right).performClick();
        assertEquals(ApkManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRemovalWhileLoadingIsHarmlessAndAClosedScreenStopsListening() {
        // Thirty apps and a create-only controller leave the list still loading when the first
        // removal arrives.
        for (int i = 0; i < 30; i++) {
            install("com.example.app" + i, "App" + i, 1_600_000_000_000L + i, 0, 1048576);
        }
        int count = new com.keep.mvplibrary.service.AppsInfoServiceImpl(app).getAllNonsystemProgramInfo().size();
        ActivityController<AppManagerActivity> screen = Robolectric.buildActivity(AppManagerActivity.class).create();
        AppManagerActivity a = screen.get();
        // This package is not in the list, so the removal must not disturb the final count.
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(getMainLooper()).idle();
        until(() -> ("已安装" + count + "款软件").equals(text(a, R.id.already_installed_number_tv)));

        // After destroy, removing a listed package must leave the list unchanged, so the screen
        // has stopped receiving.
        screen.destroy();
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.app1")));
        shadowOf(getMainLooper()).idle();
        assertEquals(count, ((RecyclerView) a.findViewById(R.id.cleaning_ex_lv)).getAdapter().getItemCount());
    }
}
