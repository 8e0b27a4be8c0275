/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served here): a
 * view drawing the PieData set on it as a pie, from the top clockwise, with a hole and a
 * half-transparent ring around it (radii in percent of the pie's), centre text, each slice's value
 * (as a percentage of the total when percent values are on) written by the data's formatter, a
 * description and an optional legend. animateY grows the slices from nothing along the easing.
 * Touch rotation is not drawn (setRotationEnabled only keeps the flag).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * No touch handling is drawn or handled here, so a tap highlights no slice and a drag turns
 * nothing; MPAndroidChart's PieChart highlights a tapped slice and, with rotation on, turns with a
 * drag.
 */
public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private String centerText = "";
    private String description = "";
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    /** How far the slices have grown, 0 to 1 (animateY). */
    private float phase = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = easing.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4 * density;
        if (radius <= 0) {
            return;
        }
        // With no data this stub still draws the centre text and the description, while
        // MPAndroidChart writes its no-data message in the middle of the view and draws nothing
        // else.
        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<Entry> entries = set.getYVals();
            float total = 0f;
            for (Entry e : entries) {
                total += e.getVal();
            }
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270f;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float sweep = entries.get(i).getVal() / total * 360f * phase;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
                angle += sweep;
            }

            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);

            textPaint.setTypeface(data.getValueTypeface());
            textPaint.setTextSize(data.getValueTextSize() * density);
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float valueRadius = radius * (1f + holeRadiusPercent / 100f) / 2f;
            angle = 270f;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float val = entries.get(i).getVal();
                float sweep = val / total * 360f * phase;
                double middle = Math.toRadians(angle + sweep / 2);
                float shown = usePercentValues ? val / total * 100f : val;
                String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                canvas.drawText(text, cx + (float) Math.cos(middle) * valueRadius, cy + (float) Math.sin(middle) * valueRadius, textPaint);
                angle += sweep;
            }

            if (legend.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(11 * density);
                textPaint.setColor(Color.BLACK);
                textPaint.setTypeface(null);
                float x = 4 * density;
                float y = getHeight() - 4 * density;
                List<String> labels = data.getXVals();
                for (int i = 0; i < labels.size(); i++) {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(x, y - 8 * density, x + 8 * density, y, paint);
                    x += 10 * density;
                    canvas.drawText(labels.get(i), x, y, textPaint);
                    x += textPaint.measureText(labels.get(i)) + 8 * density;
                }
            }
        }

        if (centerText != null && centerText.length() > 0) {
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setTextSize(centerTextSize * density);
            textPaint.setColor(centerTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (description != null && description.length() > 0) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(9 * density);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, textPaint);
        }
    }
}
