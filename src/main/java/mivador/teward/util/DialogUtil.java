package mivador.teward.util;

import android.app.Dialog;
import android.content.Context;

import mivador.teward.R;

/**
 * The loading dialog: a spinner with a line of text (R.id.loading_tv).
 */
public class DialogUtil {

    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.HelpDialog);
        dialog.setContentView(R.layout.dialog_loading);
        // Back and outside touches do not close it, so it stays until the caller dismisses the
        // returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
