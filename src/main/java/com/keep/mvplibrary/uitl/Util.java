package com.keep.mvplibrary.uitl;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * 存储空间工具
 */
public class Util {

    public static class SDCardInfo {
        public long total;
        public long free;
    }

    /**
     * 外部存储（/sdcard）的总空间和可用空间；读取失败时返回 null
     */
    public static SDCardInfo getSDCardInfo() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            SDCardInfo info = new SDCardInfo();
            // Long math: 1,000,000 blocks of 4096 bytes gives 4,096,000,000.
            info.total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Available blocks are those usable by apps, which can be fewer than the free ones.
            info.free = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            return info;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 字节数转成 B / KB / MB / GB 文本
     */
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        // Steps are 1024. 1536 gives "1.5 KB", and 150 MB gives "150 MB" because values above 100
        // drop the decimal. Sizes below 1024, negative ones included, print in bytes. The decimal
        // separator follows the device locale.
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(Locale.getDefault(), f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.getDefault(), f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format(Locale.getDefault(), "%d B", size);
        }
    }
}
