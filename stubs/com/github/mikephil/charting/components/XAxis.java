/*
 * Stand-in for MPAndroidChart 3.0's XAxis, which no package registry serves. The line chart draws
 * it along the bottom.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
