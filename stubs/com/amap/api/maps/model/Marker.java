/*
 * Stand-in for AMap map SDK's Marker (outside service and renderer; not served by any registry).
 */
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
