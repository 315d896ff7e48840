/*
 * Stand-in for AMap map SDK's MarkerOptions (outside service and renderer; not served by any
 * registry).
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
