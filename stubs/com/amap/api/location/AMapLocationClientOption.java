/*
 * Stand-in for AMap location SDK's AMapLocationClientOption (outside service; not served by any
 * registry).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Only high accuracy is asked for; every provider's last fix is considered. */
    public enum AMapLocationMode { Hight_Accuracy }

    boolean needAddress = true;
    boolean onceLocation;
    boolean mockEnable = true;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Wi-Fi scanning plays no part in reading the last known fix. */
    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
