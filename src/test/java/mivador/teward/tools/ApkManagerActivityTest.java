package mivador.teward.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.ui.home.ApkManagerActivity;

/** APK cleanup, opened from the app manager's title bar. */
@RunWith(RobolectricTestRunner.class)
public class ApkManagerActivityTest extends ToolsTestBase {

    /** An .apk file whose archive holds the given package. */
    private File apk(String path, int bytes, String packageName, String label, String versionName) throws Exception {
        // Registering archive info for the path lets the package manager read this file as the
        // given package. A file without it, like broken.apk, has no package info.
        File f = file(path, bytes);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(f.getAbsolutePath(), info);
        return f;
    }

    /**
     * Polls until both lists reach the given counts, since neither is filled at the moment setup
     * returns.
     */
    private ApkManagerActivity open(int installed, int uninstalled) {
        ApkManagerActivity a = Robolectric.buildActivity(ApkManagerActivity.class).setup().get();
        RecyclerView in = a.findViewById(R.id.installed_rv);
        RecyclerView out = a.findViewById(R.id.uninstalled_rv);
        until(() -> in.getAdapter().getItemCount() == installed && out.getAdapter().getItemCount() == uninstalled);
        return a;
    }

    @Test
    public void findsApkFilesAndDeletesTheCheckedOne() throws Exception {
        install("com.example.notes", "Notes", 1000L, 0, 0);
        // The notes package is installed, so its apk belongs in the installed list. Game's is not,
        // and its nested folder checks that subfolders are scanned.
        File notes = apk("Download/notes.apk", 1048576, "com.example.notes", "Notes", "1.0");
        File game = apk("backup/old/game.apk", 2 * 1048576, "com.example.game", "Game", "2.3");
        ApkManagerActivity a = open(1, 1);

        assertEquals("安装包清理", text(a, R.id.title_tv_title));
        // Totals: 1048576 bytes show as 1.00MB, and two of them as 2.00MB.
        assertEquals("已安装 1.00MB", text(a, R.id.installed_size_tv));
        assertEquals("未安装 2.00MB", text(a, R.id.uninstalled_size_tv));
        RecyclerView out = a.findViewById(R.id.uninstalled_rv);
        View row = row(out, "Game");
        assertEquals("2.00MB", text(row, R.id.cache_numer_tv));
        // For an archive, this view shows the versionName.
        assertEquals("2.3", text(row, R.id.firstInstallTime));
        row(a.findViewById(R.id.installed_rv), "Notes");

        row.performClick();
        assertEquals("删除 2.00MB", text(a, R.id.delete_tv));
        a.findViewById(R.id.delete_tv).performClick();
        // Deletion needs confirmation. Afterwards only the checked file is gone, and both the list
        // total and the button drop to 0.00MB.
        confirmDelete();
        until(() -> out.getAdapter().getItemCount() == 0);
        assertFalse(game.exists());
        assertTrue(notes.exists());
        assertEquals("未安装 0.00MB", text(a, R.id.uninstalled_size_tv));
        assertEquals("删除 0.00MB", text(a, R.id.delete_tv));
    }

    @Test
    public void checkAllChecksAMixedListThenClearsIt() throws Exception {
        // The file with no archive info still counts as a row, named by its file name, so three
        // rows make 3.00MB.
        apk("a.apk", 1048576, "com.example.a", "A", "1.0");
        apk("b.apk", 1048576, "com.example.b", "B", "1.0");
        file("broken.apk", 1048576);
        ApkManagerActivity a = open(0, 3);
        RecyclerView out = a.findViewById(R.id.uninstalled_rv);
        row(out, "broken.apk");

        // One row is checked before check-all. Check-all must then check all three rather than
        // toggle each row, and a second press clears every row.
        row(out, "A").performClick();
        a.findViewById(R.id.uninstalled_check_all).performClick();
        assertEquals("删除 3.00MB", text(a, R.id.delete_tv));
        assertEquals(R.mipmap.ic_check, icon(a.getWindow().getDecorView(), R.id.uninstalled_check_all));
        a.findViewById(R.id.uninstalled_check_all).performClick();
        assertEquals("删除 0.00MB", text(a, R.id.delete_tv));
        assertEquals(R.mipmap.ic_uncheck, icon(row(out, "A"), R.id.check_box));
    }
}
