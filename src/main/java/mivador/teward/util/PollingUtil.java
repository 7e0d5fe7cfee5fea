package mivador.teward.util;

import android.os.Handler;

/**
 * Runs polled work on the handler it is given (LuckyDrawActivity creates one on the main looper).
 */
public class PollingUtil {

    private Handler mHandler;

    public PollingUtil(Handler handler) {
        mHandler = handler;
    }
}
