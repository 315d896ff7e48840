/*
 * Stand-in for AMap map SDK's MyLocationStyle (outside service and renderer; not served by any
 * registry). The accuracy circle's colours are kept; the plain MapView draws no circle.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int strokeColor = 0xff3f8ce8;
    private float strokeWidth = 1;
    private int radiusFillColor = 0x223f8ce8;
    private boolean showMyLocation = true;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
