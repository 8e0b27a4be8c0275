/*
 * Stand-in for com.philjay.valuebar.ValueBar (not served here): a horizontal bar filled from the
 * left in proportion to its value between 0 and 100. When touch is enabled, touching or dragging
 * sets the value from the touch's x position (the overlay colour is laid over the bar meanwhile).
 * The bar's colour comes from the BarColorFormatter; the value text and the min/max texts come
 * from the ValueTextFormatter; each can be switched off, like the border.
 */
package com.philjay.valuebar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.philjay.valuebar.colors.BarColorFormatter;

public class ValueBar extends View {

    /**
     * This stub fixes the range at 0 to 100, while the library's setMinMax can change it.
     */
    private final float minVal = 0f;
    private final float maxVal = 100f;
    private float value;

    private boolean drawMinMaxText = true;
    private boolean drawValueText = true;
    private boolean drawBorder = true;
    private boolean touchEnabled = true;
    private boolean touching;
    private int overlayColor = Color.argb(80, 255, 255, 255);
    private BarColorFormatter colorFormatter;
    private ValueTextFormatter valueTextFormatter;
    private GestureDetector gestureDetector;
    private ValueAnimator animator;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueBar(Context context) {
        this(context, null);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.DKGRAY);
    }

    public void setDrawMinMaxText(boolean enabled) {
        drawMinMaxText = enabled;
        invalidate();
    }

    public void setDrawValueText(boolean enabled) {
        drawValueText = enabled;
        invalidate();
    }

    public void setDrawBorder(boolean enabled) {
        drawBorder = enabled;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setGestureDetector(GestureDetector detector) {
        gestureDetector = detector;
    }

    public void setColorFormatter(BarColorFormatter formatter) {
        colorFormatter = formatter;
        invalidate();
    }

    public void setValueTextFormatter(ValueTextFormatter formatter) {
        valueTextFormatter = formatter;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    public void setValue(float value) {
        if (animator != null) {
            animator.cancel();
        }
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** Moves the value from one number to another over the given milliseconds. */
    public void animate(float from, float to, int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        touching = false;
        animator = ValueAnimator.ofFloat(clamp(from), clamp(to));
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        value = clamp(from);
        animator.start();
    }

    /** Grows the bar from its value to the given one. */
    public void animateUp(float to, int durationMillis) {
        animate(value, to, durationMillis);
    }

    /** Shrinks the bar from its value to the given one. */
    public void animateDown(float to, int durationMillis) {
        animate(value, to, durationMillis);
    }

    private float clamp(float v) {
        return Math.max(minVal, Math.min(maxVal, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled()) {
            return false;
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0) {
                    setValue(minVal + (event.getX() - getPaddingLeft()) / width * (maxVal - minVal));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float fillRight = left + (right - left) * (value - minVal) / (maxVal - minVal);

        barPaint.setColor(colorFormatter != null ? colorFormatter.getColor(value, maxVal, minVal) : Color.rgb(33, 104, 188));
        canvas.drawRect(left, top, fillRight, bottom, barPaint);
        if (touching) {
            barPaint.setColor(overlayColor);
            canvas.drawRect(left, top, fillRight, bottom, barPaint);
        }
        if (drawBorder) {
            canvas.drawRect(left, top, right, bottom, borderPaint);
        }

        float baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        float margin = textPaint.getTextSize() / 2;
        if (drawMinMaxText) {
            String min = valueTextFormatter != null ? valueTextFormatter.getMinVal(minVal) : String.valueOf((int) minVal);
            String max = valueTextFormatter != null ? valueTextFormatter.getMaxVal(maxVal) : String.valueOf((int) maxVal);
            canvas.drawText(min, left + margin, baseline, textPaint);
            canvas.drawText(max, right - margin - textPaint.measureText(max), baseline, textPaint);
        }
        if (drawValueText) {
            String text = valueTextFormatter != null ? valueTextFormatter.getValueText(value, minVal, maxVal) : String.valueOf((int) value);
            canvas.drawText(text, Math.max(left, fillRight - margin - textPaint.measureText(text)), baseline, textPaint);
        }
    }
}
