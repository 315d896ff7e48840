/*
 * Stand-in for AMap location SDK's AMapLocationClient (outside service; not served by any
 * registry): reports Android's newest last known fix over all providers, with the address of the
 * nearest place of the place list within 5 km, posted on the main looper after startLocation;
 * without a fix it reports a non-zero error code. Continuous mode repeats every interval.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    public void stopLocation() {
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
        if (!option.onceLocation) {
            main.postDelayed(deliver, option.interval);
        }
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getAllProviders()) {
                Location fix = lm.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (best == null) {
            return new AMapLocation(13, "定位失败，没有可用的定位结果");
        }
        if (!option.mockEnable && best.isFromMockProvider()) {
            return new AMapLocation(15, "定位结果被模拟");
        }
        AMapLocation location = new AMapLocation(best);
        PoiItem place = option.needAddress ? PlaceList.nearest(best.getLatitude(), best.getLongitude(), 5000) : null;
        if (place != null) {
            location.country = "中国";
            location.province = place.getProvinceName();
            location.city = place.getCityName();
            location.district = place.getAdName();
            location.street = place.getSnippet();
            location.aoiName = place.getTitle();
            // A municipality's province and city are the same name, written once.
            location.address = (place.getProvinceName().equals(place.getCityName()) ? "" : place.getProvinceName())
                    + place.getCityName() + place.getAdName() + place.getSnippet() + place.getTitle();
        }
        return location;
    }
}
