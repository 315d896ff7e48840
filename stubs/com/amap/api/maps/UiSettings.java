/*
 * Stand-in for AMap map SDK's UiSettings (outside service and renderer; not served by any
 * registry). The plain MapView has no zoom or location buttons, so the flags are only kept.
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
