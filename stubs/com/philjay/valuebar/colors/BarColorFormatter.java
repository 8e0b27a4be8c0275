/*
 * Stand-in for ValueBar's com.philjay.valuebar.colors.BarColorFormatter: picks the bar's colour
 * for its value.
 */
package com.philjay.valuebar.colors;

public interface BarColorFormatter {
    int getColor(float value, float maxVal, float minVal);
}
