/*
 * Stand-in for ValueBar's com.philjay.valuebar.ValueTextFormatter: the texts drawn for the
 * minimum, the maximum and the value.
 */
package com.philjay.valuebar;

public interface ValueTextFormatter {
    String getMinVal(float value);

    String getMaxVal(float value);

    String getValueText(float value, float minVal, float maxVal);
}
