package mivador.teward.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import mivador.teward.event.FramEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * A label that counts down a farm plot's growing time as prefix + HH:MM:SS. When the time is up it
 * posts FramEvent, so the farm reloads and shows the plot ripe.
 */
public class CountdownTextView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from seconds, replacing a running count.
     */
    public void init(final String prefix, long seconds) {
        // The running timer is cancelled first, so two timers never write the label.
        stop();
        setText(prefix + format(seconds));
        // With 0 seconds the timer finishes at once and posts FramEvent right away.
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 1500 ms left shows 00:00:02 and 00:00:00 appears only in
                // onFinish.
                setText(prefix + format((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before posting, so an event handler that calls init or stop sees no
                // running timer.
                mTimer = null;
                setText(prefix + format(0));
                EventBus.getDefault().post(new FramEvent(true));
            }
        }.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach, so a label that is no longer shown never posts FramEvent.
        stop();
        super.onDetachedFromWindow();
    }

    private static String format(long sec) {
        // Hours are not wrapped into days: 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }
}
