/*
 * Shows a map centred on the device's position and lists nearby points of interest found by a
 * keyword search within 500 metres of that position. A location fix from LocationUtil stores the
 * centre point and the city, then starts a search with an empty keyword. The search key on the
 * keyboard reruns the search with the typed text, and the cancel label reruns it with no keyword.
 * Each successful result replaces the list, clears the map, marks the first item and pans to it;
 * tapping a row moves the marker and camera to that row instead. Location updates are started,
 * stopped and released along with the activity lifecycle.
 */
package com.raldania.hymerapp.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.LocationListAdapter;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.location.LocationUtil;
import com.raldania.hymerapp.utils.location.MapSettingUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.InputMethodUtils;

public class FullScreenLocationActivity extends BaseActivity implements
        LocationSource,
        PoiSearch.OnPoiSearchListener {

    MapView mMap;
    RecyclerView rcLocationList;
    TextView mTvCancel;
    EditText etSearch;
    private AMap aMap;
    private LocationUtil locationUtil;
    private LocationListAdapter locationListAdapter;
    private PoiItem locationPoiItem;
    //当前经纬度
    private LatLonPoint centerPoint;
    private String city;
    private List<PoiItem> poiItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_location);
        ButterKnife.inject(this);
        // Passing the saved state lets the map view restore itself; the resume, pause and destroy
        // overrides below forward the rest of the lifecycle in the same way.
        mMap.onCreate(savedInstanceState); //地图视图需跟随Activity创建
        initViews();
        initListener();
    }

    private void initListener() {
        // Returning true for the search action consumes it, so the keyboard's default handling is
        // skipped; any other action returns false and passes through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 修改回车键功能
                InputMethodUtils.close(FullScreenLocationActivity.this);//隐藏软键盘
                // Reuses the centre point and city from the last location fix; both are null until
                // the first fix arrives.
                doSearchQuery(centerPoint, etSearch.getText().toString(), city);
                return true;
            }
            return false;
        });

        /**
         * 获取键盘的高度
         */
        etSearch.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Compares the bottom of the visible window frame with the root view height. For
            // example, a 2000 px root with the visible bottom at 1200 gives 800 px covered by the
            // keyboard; the value is only logged.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - (r.bottom);
            Log.d("Keyboard Size", "Size: " + heightDifference);
        });
    }

    /**
     * 初始化
     */
    private void initViews() {
        //设置地图
        if (aMap == null) {
            // The AMap is fetched once and then reused by the location callback, the markers and
            // the search results.
            aMap = mMap.getMap();
        }
        //设置定位回调
        setLocationCallBack();
        //设置定位源
        aMap.setLocationSource(this);
        //设置比例尺、地图手势、定位按钮，指南针、缩放控件
        MapSettingUtils.setMapKeyUI(aMap, 17, false, false, false);

        // Row positions index straight into poiItems, so the adapter's rows and poiItems have to
        // stay in step; onPoiSearched sets both from the same list.
        rcLocationList.setHasFixedSize(true);
        rcLocationList.setLayoutManager(new LinearLayoutManager(this));
        locationListAdapter = new LocationListAdapter();
        rcLocationList.setAdapter(locationListAdapter);

        locationListAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Marks the tapped row and clears every map overlay so only one marker shows. The
            // camera then pans to the item without changing the zoom.
            locationListAdapter.setCheckList(position);
            locationPoiItem = poiItems.get(position);
            LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

        });

    }

    /**
     * Cancel empties the box and searches again around the same point with no keyword, which
     * brings back the list of nearby places; submit only shows a toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //隐藏软键盘
                InputMethodUtils.close(FullScreenLocationActivity.this);
                etSearch.setText("");
                doSearchQuery(centerPoint, "", city);
                break;
            case R.id.btn_summit:
                ToastUtil.showShort(getBaseContext(), "提交");
                break;
        }
    }

    /**
     * 定位的回调
     */
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.createLocate(getBaseContext(), true);
        // Each fix delivered here recentres the map and redoes the empty-keyword search, replacing
        // the current list and marker.
        locationUtil.setLocationCallBack((latitude, longitude, aMapLocation) -> {
            //系统指到当前位置
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
            centerPoint = new LatLonPoint(latitude, longitude);
            city = aMapLocation.getCity();
            doSearchQuery(centerPoint, "", city);
        });
    }

    /**
     * 搜索
     *
     * @param centerPoint 经纬度
     * @param keyWord     关键词
     * @param city        搜索城市
     */
    private void doSearchQuery(LatLonPoint centerPoint, String keyWord, String city) {
        // 构造检索类对象PoiSearch.Query   第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查第一页
        query.setPageNum(0);
        // A new PoiSearch is built on every call, and its results arrive asynchronously in
        // onPoiSearched on this activity. With a page size of 20 and page 0, only the first 20
        // hits are ever requested.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域(点的经纬度，范围大小单位米)
        poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 500, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
        // Locating stopped on pause starts again while no fix has come.
        if (centerPoint == null) {
            locationUtil.startLocate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
        // Location is stopped on pause, started again on resume and fully released on destroy.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is torn down with the activity, and the location client is released through
        // destroyLocate.
        mMap.onDestroy();
        locationUtil.destroyLocate();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only a success code changes the map and the list; on failure the previous rows and
        // marker stay as they were.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) { // 搜索poi的结果
            aMap.clear();
            // When there are hits, the first item is preselected and marked, matching row 0 of the
            // list set below.
            if (result != null && result.getPois().size()>0) { // 搜索到poiitem数据
                locationListAdapter.setCheckList(0);
                poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                locationPoiItem = poiItems.get(0);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.addMarker(new MarkerOptions().position(latLng));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

            } else {
                // An empty list still replaces the adapter data, so a search with no hits clears
                // the old rows, and the marker was already removed by clear above.
                poiItems = new ArrayList<>();
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
            locationListAdapter.setNewData(poiItems);
        } else { // 如果搜索失败
            Toast.makeText(this, "搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
