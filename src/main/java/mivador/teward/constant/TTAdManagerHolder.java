package mivador.teward.constant;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the Pangolin ad SDK once, from MyApplication, and hands out its ad manager.
 */
public class TTAdManagerHolder {

    /**
     * Each call runs the SDK's init with a new config, so keep it to the single call at
     * application start.
     */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGOLIN_APP_ID")
                .build());
    }

    /**
     * This relies on init having run first.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
