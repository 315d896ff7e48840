package com.raldania.hymerapp.utils.location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * @Description 地图设置工具类
 */
public class MapSettingUtils {
    /**
     * Default zoom used by setMapKeyUIFalse. setMapKeyUI takes its own ZOOM parameter, which hides
     * this constant.
     */
    private final static float ZOOM = 17f;//地图比例
    /**
     * 自定义地图设置
     * @param aMap 地图
     * @param ZOOM 地图比例
     * @param ZoomControlsEnabled 是否显示缩放控件
     * @param MyLocationButtonEnabled 是否显示定位按钮
     * @param MyLocationEnabled 是否显示定位点
     */
    public static void setMapKeyUI(AMap aMap,float ZOOM,boolean ZoomControlsEnabled,boolean MyLocationButtonEnabled,boolean MyLocationEnabled){
        //初始化地图视野,地图比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM));
        //启用定位图层
        aMap.setMyLocationEnabled(true);
        //是否显示缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(ZoomControlsEnabled);
        //是否启用默认定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(MyLocationButtonEnabled);
        //显示或隐藏定位点（用户位置）
        aMap.getMyLocationStyle().showMyLocation(MyLocationEnabled);
    }

    /**
     * 自定义地图设置false
     * @param aMap
     */
    public static void setMapKeyUIFalse(AMap aMap){
        // Zooms to 17 and hides the zoom controls, location button and location dot. The location
        // layer is still enabled.
        setMapKeyUI(aMap,ZOOM,false,false,false);
    }
}
