/*
 * Stand-in for AMap location SDK's AMapLocationListener (outside service; not served by any
 * registry).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
