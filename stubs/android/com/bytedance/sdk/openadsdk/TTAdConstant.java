// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): the SDK's constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    /** The ad opens a landing page in the app's browser. */
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    /** The ad downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** The scene a reward or full-screen video is shown in. */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
