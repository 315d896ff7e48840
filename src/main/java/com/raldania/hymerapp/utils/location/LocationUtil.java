/*
 * Wraps the AMap location client. Either createLocate overload lazily builds the client and a
 * shared option object, registers this instance as the listener, applies high-accuracy settings
 * and starts locating. Results arrive in onLocationChanged, which passes successful fixes to the
 * callback set through setLocationCallBack and logs failures. stopLocate pauses updates, while
 * destroyLocate releases the client so that the next createLocate builds a fresh one.
 * setupLocationStyle separately supplies a map location style whose accuracy circle is drawn fully
 * transparent.
 */
package com.raldania.hymerapp.utils.location;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * @Description 定位工具类
 */
public class LocationUtil implements AMapLocationListener {
    /** 透明 **/
    private static final int FILL_COLOR = Color.argb(0, 0, 0, 0);
    /** 透明 **/
    private static final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private AMapLocationClient aMapLocationClient;//高德地图客户端
    private AMapLocationClientOption clientOption;//地图客户端参数
    /**
     * Must be set before a successful fix arrives, since onLocationChanged calls it without a null
     * check.
     */
    private ILocationCallBack callBack;

    /**
     * 创建定位
     * @param context
     * @param ONCE 单次定位
     */
    public void createLocate(Context context,Boolean ONCE){
        // The client is created once and reused until destroyed, so the context only matters when it is built.
        if(aMapLocationClient==null){
            aMapLocationClient = new AMapLocationClient(context);
            Log.i("aMap-Locate",aMapLocationClient+"--Create--AMapLocationClient");
        }
        // The listener is registered again on every call, whether or not the client was just
        // built.
        aMapLocationClient.setLocationListener(this);//声明定位回调监听器

        // The option object survives destroyLocate and is reused for the next client. Both
        // overloads rewrite each of the same settings below, so nothing from an earlier call
        // carries over.
        if(clientOption==null){
            clientOption = new AMapLocationClientOption();
            Log.i("aMap-Locate",clientOption+"--Create--AMapLocationClientOption");
        }
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式（Hight_Accuracy高精度，Battery_Saving低功耗，Device_Sensors 仅设备）
        clientOption.setNeedAddress(true);//设置返回地址信息
        // ONCE is unboxed here, so passing null throws NullPointerException.
        clientOption.setOnceLocation(ONCE);//true单次定位.false持续定位
        clientOption.setWifiActiveScan(true);//设置强制刷新WiFi
        clientOption.setMockEnable(false);//设置不允许模拟位置
        // This overload fixes the interval at 5000 ms, whatever ONCE is.
        clientOption.setInterval(5000);//连续定位间隔5000 ms 即5秒

        aMapLocationClient.setLocationOption(clientOption);//给定位客户端对象设置定位参数
        // Locating starts inside createLocate itself, so a separate startLocate call is only
        // needed after stopLocate.
        startLocate();
    }

    /**
     * 创建持续定位
     * @param context
     * @param INTERVAL 定位间隔(ms)
     */
    public void createLocate(Context context,long INTERVAL){
        // Same lazy creation as the single-shot overload: the context is used only when no client
        // exists yet.
        if(aMapLocationClient==null){
            aMapLocationClient = new AMapLocationClient(context);
            Log.i("aMap-Locate",aMapLocationClient+"--Create--AMapLocationClient");
        }
        aMapLocationClient.setLocationListener(this);//声明定位回调监听器

        if(clientOption==null){
            clientOption = new AMapLocationClientOption();
            Log.i("aMap-Locate",clientOption+"--Create--AMapLocationClientOption");
        }
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式（Hight_Accuracy高精度，Battery_Saving低功耗，Device_Sensors 仅设备）
        clientOption.setNeedAddress(true);//设置返回地址信息
        // This overload always requests continuous updates, spaced by the caller's INTERVAL in
        // milliseconds; for example, 10000 gives one fix every ten seconds.
        clientOption.setOnceLocation(false);//true单次定位.false持续定位
        clientOption.setWifiActiveScan(true);//设置强制刷新WiFi
        clientOption.setMockEnable(false);//设置不允许模拟位置
        clientOption.setInterval(INTERVAL);//连续定位间隔

        aMapLocationClient.setLocationOption(clientOption);//给定位客户端对象设置定位参数
        startLocate();
    }

    /**
     * 开启定位
     */
    public void startLocate(){
        // Does nothing before the first createLocate or after destroyLocate, because the client is
        // null then.
        if (null != aMapLocationClient) {
            aMapLocationClient.startLocation();
            Log.i("aMap-Locate",aMapLocationClient+"--Start--AMapLocationClient");
        }
    }

    /**
     * 关闭定位
     */
    public void stopLocate(){
        // Stops updates but keeps the client and its options, so startLocate can resume with the
        // same settings.
        if (null != aMapLocationClient) {
            aMapLocationClient.stopLocation();
            Log.i("aMap-Locate",aMapLocationClient+"--Stop--AMapLocationClient");
        }
    }

    public void destroyLocate(){
        if (null != aMapLocationClient) {
            aMapLocationClient.onDestroy();
            Log.i("aMap-Locate",aMapLocationClient+"--Destroy--AMapLocationClient");
            // Clearing the field turns later start and stop calls into no-ops and lets
            // createLocate build a new client.
            aMapLocationClient = null;
        }
    }

    /**
     * 定位回调方法
     * @param aMapLocation 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a usable fix; for any other code the error is only logged
            // and the callback is not called.
            if (aMapLocation.getErrorCode() == 0) {
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String AoiName = aMapLocation.getAoiName();
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                // The address parts are joined without separators, and only for the log.
                Log.i("aMap-Locate","aMap-LocateInfo："+country+province+city+district+street+AoiName);
                // Latitude and longitude are passed on their own, together with the full location
                // object for callers that need more fields.
                callBack.callBack(lat,lng,aMapLocation);
            } else {
                    Log.e("aMapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                    + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 绘制定位点setupLocationStyle
     */
    public MyLocationStyle setupLocationStyle() {
        // Both colors have alpha 0, so the accuracy circle stays invisible even though the stroke
        // width is 5.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(STROKE_COLOR);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(5);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(FILL_COLOR);//设置定位蓝点精度圆圈的填充颜色的方法。
        return myLocationStyle;
    }

    /**
     * Receives each successful fix forwarded by onLocationChanged.
     */
    public interface ILocationCallBack{
        void callBack(double lat, double lng, AMapLocation aMapLocation);
    }

    public void setLocationCallBack(ILocationCallBack callBack){
        this.callBack = callBack;
    }
}
