/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: whether the chart
 * draws its legend (a colour box and label per slice).
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
