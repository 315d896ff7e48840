/*
 * Stand-in for MPAndroidChart 3.0's YAxis, which no package registry serves. The line chart draws
 * the left one with its labels outside the plot; the right one only bounds the plot.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
