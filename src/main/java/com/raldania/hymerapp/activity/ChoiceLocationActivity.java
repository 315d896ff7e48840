/*
 * Lets the user pick a place in a named city on an AMap map and returns it as a PoiItem. onCreate
 * geocodes the cityName extra, and onGeocodeSearched centers the map on the first match and starts
 * an empty-keyword POI search within 500 m of it. Keyword searches from the search box cover the
 * whole city with no bound. onPoiSearched fills the list and selects and marks the first result,
 * rows move the selection, and the toolbar's right text returns the selected item or cancels when
 * none is held.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.LocationListAdapter;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.MyToolBar;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    MyToolBar toolBar;
    RecyclerView rcLocationList;
    EditText etSearch;
    TextView tvCancel;
    MapView mvAMap;
    private AMap aMap;
    private LocationListAdapter locationListAdapter;
    /**
     * Latest successful result list, in the same order as the adapter rows; null until the first
     * search returns.
     */
    private List<PoiItem> poiItems;
    private String city;
    /**
     * The geocoded city center; null until geocoding succeeds, after which the cancel reset
     * searches around it.
     */
    private LatLonPoint centerPoint;
    /**
     * The item returned on confirm; null after an empty search, which makes confirm cancel.
     */
    private PoiItem locationPoiItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_location);
        ButterKnife.inject(this);
        mvAMap.onCreate(savedInstanceState);
        city = getIntent().getStringExtra("cityName");
        initView();
        initListener();
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The city string serves as both the address to locate and the city to search in; the
        // answer arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(city, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    public void initView() {
        if (aMap == null) {
            aMap = mvAMap.getMap();
        }
        mapSetting();
        rcLocationList.setHasFixedSize(true);
        rcLocationList.setLayoutManager(new LinearLayoutManager(this));
        locationListAdapter = new LocationListAdapter();
        rcLocationList.setAdapter(locationListAdapter);
        locationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes poiItems because the adapter was given that same list. Clearing
                // the map first leaves only the tapped item's marker.
                locationListAdapter.setCheckList(position);
                locationPoiItem = poiItems.get(position);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(latLng));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                setTitleBarShow(true);
            }
        });
    }

    /**
     * Turns the location layer on with its dot hidden and its stroke and fill at alpha 0, so
     * nothing of it is drawn. It also removes the location and zoom buttons and sets zoom level
     * 17.
     */
    public void mapSetting() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置放大缩小按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);    // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationStyle(myLocationStyle);  //设置定位蓝点的Style
    }

    public void initListener() {
        // All three clicks go to onClick, which tells them apart by view identity.
        toolBar.tvRightText.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before searching. Passing a null center makes
                    // doSearchQuery skip the bound, so the keyword search covers the city.
                    KeyboardUtil.hideSoftInput(ChoiceLocationActivity.this);
                    doSearchQuery(null, etSearch.getText().toString(), city);
                    return true;
                }
                return false;
            }
        });
    }

    // Searches POIs by keyword in the city, limited to 500 m around centerPoint when given
    private void doSearchQuery(LatLonPoint centerPoint, String keyWord, String city) {
        // First page of at most 20 results, with an empty category; results arrive in
        // onPoiSearched.
        com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (centerPoint != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 500, true));//设置周边搜索的中心点以及区域
        }
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // On failure only a toast is shown; the list, map and selection stay as they were.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            aMap.clear();
            if (result != null && result.getPois().size() > 0) {
                // Row 0 is checked before setNewData hands over the new list, which matches the
                // locationPoiItem set just below.
                locationListAdapter.setCheckList(0);
                toolBar.setRightButtonText("确定");
                setTitleBarShow(true);
                poiItems = result.getPois();
                locationPoiItem = poiItems.get(0);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.addMarker(new MarkerOptions().position(latLng));   //在地图上标记出定位的点
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                // An empty list clears the adapter and the previous selection.
                poiItems = new ArrayList<>();
                locationPoiItem = null;
                toolBar.setRightButtonText("取消");
                ToastUtil.showShort(mContext, "无搜索结果");
            }
            // Both branches give the adapter a non-null list, so poiItems is non-null after any
            // successful search.
            locationListAdapter.setNewData(poiItems);
        } else {
            ToastUtil.showShort(mContext, "搜索失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(View view) {
        if (view == toolBar.tvRightText) {
            // With no selected location the screen is cancelled.
            if (locationPoiItem == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("locationPoiItem", locationPoiItem);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view == etSearch) {
            setTitleBarShow(false);
        } else if (view == tvCancel) {
            setTitleBarShow(true);
            KeyboardUtil.hideSoftInput(this);
            etSearch.setText("");
            // Reruns the empty nearby search around the geocoded center. If geocoding never
            // succeeded, centerPoint is null and this search covers the city without a bound.
            doSearchQuery(centerPoint, "", city);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvAMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the map is paused; this screen runs no location utility of its own.
        mvAMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvAMap.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvAMap.onSaveInstanceState(outState);
    }

    /**
     * Shows exactly one of the toolbar and the cancel text: true shows the toolbar, false shows
     * the cancel text.
     */
    private void setTitleBarShow(Boolean isShow) {
        if (isShow) {
            toolBar.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else {
            toolBar.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This class never requests reverse geocoding, so this callback does nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // A failed or empty geocode leaves the map and list as they are and starts no search.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first match is used; its position becomes both the camera target and
                // the stored center.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longitude = address.getLatLonPoint().getLongitude();
                String adcode = address.getAdcode();
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                centerPoint = new LatLonPoint(latitude, longitude);
                doSearchQuery(centerPoint, "", city);
            }
        }
    }
}
