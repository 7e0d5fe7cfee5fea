package mivador.teward.giftrain;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import mivador.teward.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lets red packets fall through a container, one every 300 ms; a tapped packet opens and reports 1-10 coins. The rain
 * ends when the last packet has fallen through.
 */
public class RedPacketViewHelper {

    public interface GiftRainListener {
        void startRain();

        void openGift(BoxPrizeBean bean);

        void endRain();

        void startLaunch();
    }

    private static final long INTERVAL = 300;
    private static final long FALL_DURATION = 3000;

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    private final Random mRandom = new Random();
    private FrameLayout mRainLayer;

    public RedPacketViewHelper(Activity activity, ViewGroup container) {
        mActivity = activity;
        mContainer = container;
    }

    /**
     * One packet falls for each entry in gifts.
     */
    public void launchGiftRainRocket(int mode, List<BoxInfo> gifts, final GiftRainListener listener) {
        // Any rain still running is cleared first, so a new launch never stacks layers or leaves
        // an old end timer pending.
        endGiftRain();
        listener.startLaunch();
        mRainLayer = new FrameLayout(mActivity);
        mContainer.addView(mRainLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Before layout the container measures 0, so the screen size is used instead.
        int width = mContainer.getWidth() > 0 ? mContainer.getWidth() : mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mContainer.getHeight() > 0 ? mContainer.getHeight() : mActivity.getResources().getDisplayMetrics().heightPixels;
        int packetWidth = (int) (56 * density);
        int packetHeight = (int) (70 * density);
        listener.startRain();
        for (int i = 0; i < gifts.size(); i++) {
            final ImageView packet = new ImageView(mActivity);
            packet.setImageResource(R.mipmap.red_packet_rain);
            // max(1, ...) keeps nextInt's bound positive when the container is narrower than a
            // packet.
            packet.setTranslationX(mRandom.nextInt(Math.max(1, width - packetWidth)));
            // Each packet starts one packet height above the top edge, out of sight.
            packet.setTranslationY(-packetHeight);
            packet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is cleared first so a second tap on the same packet cannot
                    // report twice.
                    packet.setOnClickListener(null);
                    packet.setVisibility(View.INVISIBLE);
                    BoxPrizeBean bean = new BoxPrizeBean();
                    bean.amount = 1 + mRandom.nextInt(10);
                    listener.openGift(bean);
                }
            });
            mRainLayer.addView(packet, new FrameLayout.LayoutParams(packetWidth, packetHeight));
            ObjectAnimator animator = ObjectAnimator.ofFloat(packet, "translationY", -packetHeight, height);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(FALL_DURATION);
            // Packet i starts at i * 300 ms. With five gifts the last starts at 1200 ms and is
            // gone at 4200 ms.
            animator.setStartDelay(i * INTERVAL);
            animator.start();
            mAnimators.add(animator);
        }
        // This fires when the last packet has finished: (n - 1) * 300 + 3000 ms, which is 4200 for
        // five. An empty list still waits 3000.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endGiftRain();
                listener.endRain();
            }
        }, Math.max(0, gifts.size() - 1) * INTERVAL + FALL_DURATION);
    }

    /**
     * Stops a rain at once, without reporting its end.
     */
    public void endGiftRain() {
        // This also drops the pending end timer, which is why a stop from outside reports no end.
        mHandler.removeCallbacksAndMessages(null);
        for (ValueAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
        if (mRainLayer != null) {
            // Removing the layer removes every packet with it.
            mContainer.removeView(mRainLayer);
            mRainLayer = null;
        }
    }
}
