package mivador.teward.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import mivador.teward.MyApplication;

public class ClipBoardUtil {

    /** The clipboard's text, or "" when it holds none. */
    public static String paste() {
        ClipboardManager manager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Also covers a first item holding only a URI or intent, so callers never get null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
