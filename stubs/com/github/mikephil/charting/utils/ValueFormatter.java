/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ValueFormatter: writes a value
 * drawn on the chart.
 */
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
