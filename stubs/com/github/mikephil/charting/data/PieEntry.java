/*
 * Stand-in for MPAndroidChart 3.0's PieEntry, which no package registry serves: one slice's
 * value. The data object the app passes along is not used by the drawing.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0, value);
    }

    public float getValue() {
        return getY();
    }
}
