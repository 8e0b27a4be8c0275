/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: a chart's x labels
 * and data set, and how its values are written (formatter, typeface, size in dp, colour).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one data set of type T, where MPAndroidChart's ChartData keeps a list of data sets.
 */
public abstract class ChartData<T> {

    private final List<String> xVals;
    private final T dataSet;
    private ValueFormatter valueFormatter;
    private Typeface valueTypeface;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;

    protected ChartData(List<String> xVals, T dataSet) {
        this.xVals = new ArrayList<>(xVals);
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
