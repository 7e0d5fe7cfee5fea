package mivador.teward.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mivador.teward.AppTestBase;
import mivador.teward.Waits;

/** Installed apps with sizes, files on external storage, a logged-in user. */
public abstract class ToolsTestBase extends AppTestBase {

    /**
     * The helpers register packages and storage stats through this application's package manager
     * and storage-stats service.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void setUpStorage() {
        // The external storage root may not exist in a fresh Robolectric run, so it is created
        // before any test puts files there.
        Environment.getExternalStorageDirectory().mkdirs();
        login(0);
    }

    /** A user app with its install time and the sizes StorageStatsManager reports for it. */
    PackageInfo install(String packageName, String label, long installTime, long cacheBytes, long codeBytes) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "1.0";
        packageInfo.versionCode = 1;
        packageInfo.firstInstallTime = installTime;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // With nonLocalizedLabel set, loadLabel gives this text directly, so the label needs no
        // string resource.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        stats.codeBytes = codeBytes;
        StorageStatsManager manager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        // Stats are found only for this volume UUID, package and user together. A query with any
        // other user or volume finds nothing.
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
        return packageInfo;
    }

    /** Runs the main looper, letting its clock move on, until cond holds. */
    static void until(BooleanSupplier cond) {
        Waits.runUntil(cond, Duration.ofMillis(50), 15_000);
    }

    /**
     * The drawable resource the ImageView with this id inside v was made from, so tests can
     * compare icons by resource id.
     */
    static int icon(View v, int id) {
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The row whose tv_child shows name. */
    static View row(RecyclerView rv, String name) {
        // Rows without a tv_child are skipped, and the first row whose text equals name wins.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (v.findViewById(mivador.teward.R.id.tv_child) != null && name.equals(text(v, mivador.teward.R.id.tv_child))) {
                return v;
            }
        }
        // Fails the test with the name that was looked for instead of returning null.
        throw new AssertionError("no row " + name);
    }

    /** Waits for the delete prompt and confirms it. */
    static void confirmDelete() {
        // Waits until the latest dialog is showing and has a btn_positive, so the click below
        // reaches the delete prompt and not a dismissed dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(mivador.teward.R.id.btn_positive) != null);
        // performClick runs the listener at once. Anything it posts runs only when the looper is
        // run again.
        ShadowDialog.getLatestDialog().findViewById(mivador.teward.R.id.btn_positive).performClick();
    }
}
