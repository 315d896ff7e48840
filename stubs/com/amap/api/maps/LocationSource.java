/*
 * Stand-in for AMap map SDK's LocationSource (outside service and renderer; not served by any
 * registry).
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
