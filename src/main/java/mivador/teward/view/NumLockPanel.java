package mivador.teward.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keypad for a 4-digit password: the dots above show how many digits are in; the 4th reports the whole.
 */
public class NumLockPanel extends LinearLayout {

    public interface OnInputListener {
        void onInputComplete(String password);
    }

    private static final int LENGTH = 4;
    private final StringBuilder input = new StringBuilder();
    private final TextView dots;
    private OnInputListener listener;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextColor(Color.parseColor("#468AFF"));
        dots.setTextSize(20);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.parseColor("#222222"));
            key.setTextSize(22);
            key.setText(keys[i]);
            if (!keys[i].isEmpty()) {
                final String digit = keys[i];
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        append(digit);
                    }
                });
            }
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showDots();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void deleteLast() {
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            showDots();
        }
    }

    public void clear() {
        input.setLength(0);
        showDots();
    }

    private void append(String digit) {
        if (input.length() == LENGTH) {
            return;
        }
        input.append(digit);
        showDots();
        if (input.length() == LENGTH && listener != null) {
            listener.onInputComplete(input.toString());
        }
    }

    private void showDots() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            text.append(i < input.length() ? "●" : "○");
        }
        dots.setText(text);
    }
}
