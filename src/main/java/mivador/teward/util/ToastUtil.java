package mivador.teward.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import mivador.teward.MyApplication;

/**
 * Toasts from any thread: posted to the main looper, on the application when no context is given.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showTip(String msg) {
        showTip(null, msg);
    }

    public static void showTip(int resId) {
        // The string is resolved at once on the calling thread; only the toast is posted.
        showTip(MyApplication.getInstance().getString(resId));
    }

    public static void showTip(Context context, final String msg) {
        // The application context, so a toast waiting in the queue does not hold an activity.
        final Context ctx = context == null ? MyApplication.getInstance() : context.getApplicationContext();
        // Posted even from the main thread, so the toast shows after the current work finishes.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(String msg) {
        showTip(null, msg);
    }
}
