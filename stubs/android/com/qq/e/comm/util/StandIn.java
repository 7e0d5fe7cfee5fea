// Stand-in for the GDT ad SDK (com.qq.e): not part of the SDK, the shared pieces of this stand-in and of the
// Pangolin one (com.bytedance.sdk.openadsdk): the plain ad view and posting callbacks on the main looper.
package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {

    private StandIn() {
    }

    /** The plain view shown in place of an ad. */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText("Ad");
        view.setTextColor(0xFF666666);
        view.setBackgroundColor(0xFFE0E0E0);
        return view;
    }

    /** Callbacks arrive later on the main looper, as from the real SDK, so the caller's state is set first. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
