// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): the set-up passed to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String mAppId;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
