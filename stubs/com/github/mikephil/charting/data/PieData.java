/*
 * Stand-in for MPAndroidChart 3.0's PieData, which no package registry serves: the one data set
 * of a pie chart.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }
}
