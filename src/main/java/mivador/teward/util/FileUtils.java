package mivador.teward.util;

import java.io.File;
import java.util.Locale;

/**
 * File sizes and deletion.
 */
public class FileUtils {

    /**
     * Total size in bytes of the files under a folder (0 when it does not exist).
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles is null for a plain file, a missing path or an unreadable folder. A plain file
        // counts its own length; the others count 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * Bytes as megabytes, e.g. 1572864 gives "1.50MB".
     */
    public static String byteToMB(long size) {
        return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
    }

    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }

    public static boolean deleteFile(File file) {
        // False when the file is missing.
        return file.exists() && file.delete();
    }

    /**
     * Renames the file before deleting it, so that a new file at the same path is not hit by the delete.
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null) {
            return false;
        }
        // Renamed within the same folder with a millisecond-stamped name. If the rename fails, the
        // original path is deleted directly.
        File tmp = new File(file.getParent(), System.currentTimeMillis() + ".del");
        if (file.renameTo(tmp)) {
            return tmp.delete();
        }
        return file.delete();
    }
}
