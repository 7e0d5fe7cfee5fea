package mivador.teward.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up from 0 in a TextView.
 */
public class NumAnim {

    /**
     * Animates tv from 0 to number over duration ms, written with the given number of decimals.
     */
    public static void startAnim(final TextView tv, final double number, long duration, final int decimals) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction follows the animator's interpolator and reaches exactly number on
                // the last frame. For example, 12.5 with 2 decimals ends at "12.50".
                double value = number * animation.getAnimatedFraction();
                // Locale.US keeps the decimal point a dot whatever the phone's language.
                tv.setText(String.format(Locale.US, "%." + decimals + "f", value));
            }
        });
        animator.start();
    }
}
