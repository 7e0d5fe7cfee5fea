// Replacement for TextBannerView (com.superluo.textbannerlibrary), which is not available: a one-line text banner that
// rolls upwards through its texts, one every 3 s, while startViewAnimator() is in force.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

public class TextBannerView extends ViewAnimator {
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 300;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes of the library, such as its interval, are not read; the interval is
        // always 3 s.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Texts with an icon of iconSize dp on the side given by gravity (Gravity.LEFT, TOP, RIGHT or BOTTOM).
     */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int iconSize, int gravity) {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, getResources().getDisplayMetrics());
        for (String text : datas) {
            TextView view = textView(text);
            Drawable d = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
            d.setBounds(0, 0, size, size);
            view.setCompoundDrawables(gravity == Gravity.LEFT ? d : null, gravity == Gravity.TOP ? d : null,
                    gravity == Gravity.RIGHT ? d : null, gravity == Gravity.BOTTOM ? d : null);
            view.setCompoundDrawablePadding(size / 2);
            addView(view);
        }
    }

    /**
     * Texts without an icon. The int of this form is not documented anywhere the app shows; it is taken and not used.
     */
    public void setDatasWithDrawableIcon(List<String> datas, int unused) {
        removeAllViews();
        for (String text : datas) {
            addView(textView(text));
        }
    }

    public void startViewAnimator() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stopViewAnimator() {
        removeCallbacks(next);
    }

    private TextView textView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }
}
