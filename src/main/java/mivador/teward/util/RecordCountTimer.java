package mivador.teward.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import mivador.teward.R;

/**
 * A 3-2-1 countdown shown as pictures in an ImageView, one a second.
 */
public class RecordCountTimer {

    public interface OnCountTimerListener {
        void onStart();

        void onFinish();
    }

    private static final int[] COUNT_IMAGES = {R.mipmap.count_down_3, R.mipmap.count_down_2, R.mipmap.count_down_1};

    private final ImageView mImageView;
    /**
     * Later steps run on the main thread, where setImageResource must be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountTimerListener mListener;

    public RecordCountTimer(ImageView imageView) {
        mImageView = imageView;
    }

    public void setOnCountTimerListener(OnCountTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mListener != null) {
            mListener.onStart();
        }
        // The first picture shows at once, right after onStart.
        show(0);
    }

    private void show(final int index) {
        // onFinish comes one second after the last picture, so it fires three seconds after start.
        if (index == COUNT_IMAGES.length) {
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        mImageView.setImageResource(COUNT_IMAGES[index]);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(index + 1);
            }
        }, 1000);
    }
}
