// Stand-in for the GDT ad SDK (com.qq.e.ads): the view of one native template ad, which renders a plain
// ad at once. The SDK makes these views; the app only places and renders them.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        if (getChildCount() == 0) {
            addView(StandIn.adView(getContext()));
        }
    }
}
