// Replacement for the LuckyPanelView library (com.lwang.library), which is not available: a 3x3 lucky-draw panel,
// 8 prize slots around a centre start button. startGame() moves the highlight round the slots clockwise from the
// top-left; tryToStop(slot) slows it down over one more lap and stops on that slot; the game listener is told once
// the stop animation has ended (looked up then, so it may be set after tryToStop).
package com.lwang.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class LuckyPanelView extends View {
    /** grid cell (row * 3 + column) of each slot, clockwise from the top-left */
    private static final int[] SLOT_CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int CENTRE_CELL = 4;
    private static final long FAST_STEP_MS = 80;

    private final ItemDataBean[] items = new ItemDataBean[8];
    private final Drawable[] icons = new Drawable[8];
    private Drawable startButton;
    private Drawable itemNormalBg;
    private Drawable itemFocusedBg;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();

    private int current = -1;
    private boolean running;
    private int stepsLeft = -1;
    private long stepDelay;
    private OnStartClickListener onStartClickListener;
    private LuckyMonkeyAnimationListener gameListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % 8;
            invalidate();
            if (stepsLeft > 0) {
                stepsLeft--;
                stepDelay += 25;
            }
            if (stepsLeft == 0) {
                running = false;
                stepsLeft = -1;
                if (gameListener != null) {
                    gameListener.onAnimationEnd();
                }
                return;
            }
            postDelayed(this, stepDelay);
        }
    };

    public LuckyPanelView(Context context) {
        this(context, null);
    }

    public LuckyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setItemData(List<ItemDataBean> list, Drawable startButton, Drawable itemNormalBg, Drawable itemFocusedBg) {
        this.startButton = startButton;
        this.itemNormalBg = itemNormalBg;
        this.itemFocusedBg = itemFocusedBg;
        for (int i = 0; i < 8; i++) {
            items[i] = i < list.size() ? list.get(i) : null;
            icons[i] = null;
            if (items[i] != null) {
                final int slot = i;
                Glide.with(getContext()).load(items[i].getImageUrl()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        icons[slot] = resource;
                        invalidate();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        icons[slot] = null;
                    }
                });
            }
        }
        invalidate();
    }

    public void startGame() {
        removeCallbacks(step);
        running = true;
        stepsLeft = -1;
        stepDelay = FAST_STEP_MS;
        post(step);
    }

    public void tryToStop(int position) {
        // one more full lap, then on to the slot
        stepsLeft = 8 + ((position - current) % 8 + 8) % 8;
    }

    public boolean isGameRunning() {
        return running;
    }

    public void reset() {
        removeCallbacks(step);
        running = false;
        stepsLeft = -1;
        current = -1;
        invalidate();
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        this.onStartClickListener = listener;
    }

    public void setGameListener(LuckyMonkeyAnimationListener listener) {
        this.gameListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 8; i++) {
            cellBounds(SLOT_CELLS[i]);
            Drawable bg = i == current ? itemFocusedBg : itemNormalBg;
            if (bg != null) {
                bg.setBounds(cell);
                bg.draw(canvas);
            }
            int iconSize = cell.width() / 2;
            if (icons[i] != null) {
                int left = cell.centerX() - iconSize / 2;
                int top = cell.top + cell.height() / 8;
                icons[i].setBounds(left, top, left + iconSize, top + iconSize);
                icons[i].draw(canvas);
            }
            if (items[i] != null && items[i].getTitle() != null) {
                canvas.drawText(items[i].getTitle(), cell.centerX(), cell.bottom - cell.height() / 8f, textPaint);
            }
        }
        if (startButton != null) {
            cellBounds(CENTRE_CELL);
            startButton.setBounds(cell);
            startButton.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        cellBounds(CENTRE_CELL);
        boolean inStart = cell.contains((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP && inStart) {
            performClick();
        }
        return inStart;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onStartClickListener != null) {
            onStartClickListener.onStartClick();
            return true;
        }
        return handled;
    }

    private void cellBounds(int index) {
        int size = getWidth() / 3;
        int gap = size / 20;
        int left = (index % 3) * size;
        int top = (index / 3) * size;
        cell.set(left + gap, top + gap, left + size - gap, top + size - gap);
    }

    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface LuckyMonkeyAnimationListener {
        void onAnimationEnd();
    }
}
