package mivador.teward.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;

import com.keep.mvplibrary.bean.FileSizeEvent;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsInfoServiceImplTest {

    public static class SizeCollector {
        final List<Long> sizes = new ArrayList<>();

        @Subscribe
        public void onSize(FileSizeEvent event) {
            sizes.add(event.getSize());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsInstalledNonSystemAppsWithNamesAndSizes() {
        install("com.example.notes", "Notes", 0, 4096);
        install("com.example.game", "Game", 0, 8192);
        install("com.example.dialer", "Dialer", ApplicationInfo.FLAG_SYSTEM, 1024);
        SizeCollector collector = new SizeCollector();
        EventBus.getDefault().register(collector);
        List<AppInfoEntity> list;
        try {
            list = new AppsInfoServiceImpl(app).getAllNonsystemProgramInfo();
        } finally {
            EventBus.getDefault().unregister(collector);
        }

        Map<String, AppInfoEntity> byPackage = new HashMap<>();
        for (AppInfoEntity entity : list) {
            byPackage.put(entity.getPackageName(), entity);
        }
        assertFalse(byPackage.containsKey("com.example.dialer"));
        AppInfoEntity notes = byPackage.get("com.example.notes");
        assertEquals("Notes", notes.getAppName());
        assertEquals(4096, notes.getCacheSize());
        assertEquals(40960, notes.getCodeSize());
        assertEquals("1.0", notes.getVersionName());
        assertEquals(1234L, notes.getInstallTime());
        assertEquals("Game", byPackage.get("com.example.game").getAppName());
        assertEquals(8192, byPackage.get("com.example.game").getCacheSize());
        assertTrue(collector.sizes.contains(4096L) && collector.sizes.contains(8192L));
        assertFalse(collector.sizes.contains(1024L));
    }

    private void install(String packageName, String label, int flags, long cacheBytes) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "1.0";
        packageInfo.firstInstallTime = 1234L;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);

        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        stats.dataBytes = cacheBytes * 2;
        stats.codeBytes = cacheBytes * 10;
        StorageStatsManager manager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }
}
