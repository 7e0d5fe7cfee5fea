package com.keep.mvplibrary.uitl;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

/**
 * 查询一个应用的缓存、数据和程序大小（StorageStatsManager，Android 8.0 及以上），结果交给 OnBackListent
 */
public class AppSizeUtils {
    /**
     * The shared instance has one listener, so the last setDatasListent wins for every caller of
     * getInstance.
     */
    private static AppSizeUtils instance;
    private OnBackListent listent;

    public static synchronized AppSizeUtils getInstance() {
        if (instance == null) {
            instance = new AppSizeUtils();
        }
        return instance;
    }

    public AppSizeUtils setDatasListent(OnBackListent listent) {
        this.listent = listent;
        return this;
    }

    public void init(Context context, String packageName) {
        // Below Android 8.0 nothing is queried and the listener is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageStats stats;
        try {
            // UUID_DEFAULT is the primary internal storage volume; sizes are for the current user
            // only.
            stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
        } catch (Exception e) {
            // 没有“使用情况访问”权限，或应用已不存在
            return;
        }
        if (listent != null) {
            // Argument order is cache, data, then app (code) bytes.
            listent.backData(stats.getCacheBytes(), stats.getDataBytes(), stats.getAppBytes());
        }
    }

    public interface OnBackListent {
        void backData(long size, long dataSize, long codeSize);
    }
}
