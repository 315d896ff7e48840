/*
 * Stand-in for AMap map SDK's CameraUpdate (outside service and renderer; not served by any
 * registry): a new centre or a new zoom level.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
