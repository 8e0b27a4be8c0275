/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate: a ready set of
 * slice colours.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(214, 39, 40), Color.rgb(255, 127, 14), Color.rgb(240, 200, 30),
            Color.rgb(44, 160, 44), Color.rgb(31, 119, 180), Color.rgb(148, 103, 189)
    };
}
