package mivador.teward.constant;

import android.os.Environment;

/**
 * SHARE_PATH ends in a slash, so a bare file name is appended directly.
 */
public class Constant {

    /** Folder of the share picture (share.png). */
    public static String SHARE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teward/";
}
