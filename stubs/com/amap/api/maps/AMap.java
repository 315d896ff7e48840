/*
 * Stand-in for AMap map SDK's AMap (outside service and renderer; not served by any registry):
 * keeps the camera, the markers and the user's location, and has the plain MapView show them.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LatLng target = new LatLng(39.903740, 116.397827);
    private float zoom = 10;

    AMap(MapView view) {
        this.view = view;
        refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style != null ? style : new MyLocationStyle();
        refresh();
    }

    /** While my-location is enabled, the source is active and reports to this map. */
    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(this::onMyLocation);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(this::onMyLocation);
            } else {
                locationSource.deactivate();
            }
        }
        refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        refresh();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        refresh();
    }

    /** Moves at once: the plain view has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void deactivate() {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
    }

    private void onMyLocation(Location location) {
        myLocation = location;
        refresh();
    }

    /**
     * Every change rewrites the view's whole text, where AMap draws the camera, markers and
     * location dot on its map; the style's colours never reach this output.
     */
    private void refresh() {
        StringBuilder s = new StringBuilder(String.format("中心 %.5f, %.5f  缩放 %.0f",
                target.latitude, target.longitude, zoom));
        for (Marker m : markers) {
            s.append(String.format("\n标记 %.5f, %.5f", m.getPosition().latitude, m.getPosition().longitude));
        }
        if (myLocationEnabled && myLocationStyle.isMyLocationShowing() && myLocation != null) {
            s.append(String.format("\n我的位置 %.5f, %.5f", myLocation.getLatitude(), myLocation.getLongitude()));
        }
        view.show(s.toString());
    }
}
