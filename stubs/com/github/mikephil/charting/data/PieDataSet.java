/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet: the slices' entries
 * and how they are drawn (gap between slices in degrees, colours used in turn).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> yVals;
    private final String label;
    private float sliceSpace;
    private float selectionShift = 12f;
    private boolean highlightEnabled = true;
    private int[] colors = {Color.rgb(140, 234, 255)};

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = new ArrayList<>(yVals);
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
    }

    /** The colour of the slice at the given index; the colours are used in turn. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
