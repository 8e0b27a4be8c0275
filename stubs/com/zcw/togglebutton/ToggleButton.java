/*
 * Stand-in for com.zcw.togglebutton.ToggleButton (not served here): an on/off slider drawn as a
 * rounded track with a round knob. A click toggles it and calls the OnToggleChanged listener with
 * the new state; with setAnimate(true) the knob slides across.
 */
package com.zcw.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the on state and a knob position from 0 to 1, which a click sets at once or animates over
 * 200 ms; drawing colours the track by which half the knob is in and places the knob between the
 * track's two rounded ends.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_COLOR = Color.parseColor("#dadbda");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private boolean animate;
    /** Knob position, 0 = off (left) to 1 = on (right). */
    private float knob;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        on = !on;
        moveKnob();
        if (listener != null) {
            listener.onToggle(on);
        }
        return super.performClick();
    }

    private void moveKnob() {
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        if (!animate) {
            knob = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(knob, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                knob = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        paint.setColor(knob >= 0.5f ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = radius + knob * (w - 2 * radius);
        canvas.drawCircle(cx, radius, radius * 0.85f, paint);
    }
}
