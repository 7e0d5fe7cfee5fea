// Stand-in for the GDT ad SDK (com.qq.e): the SDK set-up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager sInstance = new GDTADManager();

    public static GDTADManager getInstance() {
        return sInstance;
    }

    /** The stand-in needs no set-up: every ad loads at once. */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
