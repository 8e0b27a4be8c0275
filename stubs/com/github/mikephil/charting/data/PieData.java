/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the slice labels and the
 * data set of a pie chart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }
}
