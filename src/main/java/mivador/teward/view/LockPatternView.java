package mivador.teward.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 gesture pad. The drawn pattern is reported as the digits of the touched cells, 1-9 row by row.
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternComplete(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell indices 0-8 in the order touched, each at most once.
     */
    private final List<Integer> cells = new ArrayList<>();
    private OnPatternListener listener;
    private float touchX;
    private float touchY;
    private boolean drawing;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(2 * density);
        dotPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setColor(Color.parseColor("#468AFF"));
        linePaint.setStrokeWidth(4 * density);
        linePaint.setColor(Color.parseColor("#468AFF"));
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        cells.clear();
        drawing = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts a fresh pattern.
                cells.clear();
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A touch that hits no cell reports nothing.
                if (!cells.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int cell : cells) {
                        // Index 0-8 becomes digit 1-9: cells 0, 1, 2 and 4 give "1235".
                        pattern.append(cell + 1);
                    }
                    listener.onPatternComplete(pattern.toString());
                }
                break;
        }
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    private void hit() {
        for (int cell = 0; cell < 9; cell++) {
            // Hit circles cannot overlap, since the radius is a tenth of the smaller side and
            // centres are a third apart. A cell passed between two move samples is not added.
            if (!cells.contains(cell) && Math.hypot(touchX - centerX(cell), touchY - centerY(cell)) < radius()) {
                cells.add(cell);
            }
        }
    }

    private float centerX(int cell) {
        // Centres sit at 1/6, 3/6 and 5/6 of the width: 50, 150 and 250 on a 300 px view.
        return getWidth() / 6f * (cell % 3 * 2 + 1);
    }

    private float centerY(int cell) {
        return getHeight() / 6f * (cell / 3 * 2 + 1);
    }

    private float radius() {
        // On a 300×300 view the radius is 30 px.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)), centerX(cells.get(i)), centerY(cells.get(i)), linePaint);
        }
        // The line to the finger is drawn only while the finger is down.
        if (drawing && !cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int cell = 0; cell < 9; cell++) {
            canvas.drawCircle(centerX(cell), centerY(cell), radius(), dotPaint);
            if (cells.contains(cell)) {
                canvas.drawCircle(centerX(cell), centerY(cell), radius() / 2, selectedPaint);
            }
        }
    }
}
