/*
 * Lets the user pick a place near their current position on an AMap map and returns it as a
 * PoiItem. Each location fix recenters the map, goes to the map's location layer through the
 * listener held while this LocationSource is active, and starts an empty-keyword POI search within
 * 500 m. onPoiSearched fills the list and selects and marks the first result, and a row tap moves
 * the selection and the marker. The right title text returns the selected item, or cancels when
 * the list is empty, and lifecycle calls are forwarded to the MapView.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.LocationListAdapter;
import com.raldania.hymerapp.utils.location.LocationUtil;
import com.raldania.hymerapp.utils.location.MapSettingUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLocation2Activity extends BaseActivity implements LocationSource,
        PoiSearch.OnPoiSearchListener {
    TextView mTvBack;
    TextView mTvToolbarTitle;
    TextView mTvMore;
    ImageView mIvBack;
    LinearLayout mLlBack;
    RelativeLayout mRlTitleBar;
    MapView mMvAMap;
    RecyclerView mRcLocationList;
    EditText mEtSearch;
    TextView mTvCancel;
    private AMap aMap;
    private LocationUtil locationUtil;
    /**
     * Set by activate and cleared by deactivate; the location callback passes each fix to it so
     * the map can draw the position.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    private LocationListAdapter locationListAdapter;
    /**
     * Results of the latest successful search, in the same order as the adapter rows, so a row
     * position indexes this list; null until the first search returns.
     */
    private List<PoiItem> poiItems;
    /**
     * Starts from the cityName extra and is replaced by the city of each location fix.
     */
    private String city;
    /**
     * Set only by the location callback; every search from this screen is centered on it.
     */
    private LatLonPoint centerPoint;
    /**
     * The item sent back on submit: the first result of each non-empty search, or the last tapped
     * row.
     */
    private PoiItem locationPoiItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice2_location);
        ButterKnife.inject(this);
        // The MapView needs the activity's lifecycle calls, starting with this one, before
        // initView reads its map.
        mMvAMap.onCreate(savedInstanceState);
        city = getIntent().getStringExtra("cityName");
        initView();
        initListener();
    }

    public void initView() {
        // The right text reads submit until a search result changes it to confirm or cancel.
        mTvMore.setText("提交");
        if (aMap == null) {
            aMap = mMvAMap.getMap();
        }
        // The location utility is built before setLocationSource so that activate, which calls
        // createLocate on it, finds it in place.
        setLocationCallBack();
        aMap.setLocationSource(this);
        MapSettingUtils.setMapKeyUI(aMap, 17, false, true, false);
        mRcLocationList.setHasFixedSize(true);
        mRcLocationList.setLayoutManager(new LinearLayoutManager(this));
        locationListAdapter = new LocationListAdapter();
        mRcLocationList.setAdapter(locationListAdapter);
        locationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes poiItems because the adapter was given that same list. The map
                // is cleared first so that only the tapped item's marker remains.
                locationListAdapter.setCheckList(position);
                locationPoiItem = poiItems.get(position);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(latLng));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                // Brings the title bar back in case tapping the search box had hidden it.
                setTitleBarShow(true);
            }
        });
    }

    public void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Keyword search in the same city and around the same last fix as the
                    // automatic nearby search.
                    doSearchQuery(centerPoint, mEtSearch.getText().toString(), city);
                    return true;
                }
                return false;
            }
        });
        // Only logs the gap between the root view's height and the bottom of the visible frame on
        // each layout pass. For example, 2000 minus 1200 gives 800 while the keyboard covers the
        // lower part. Nothing reads the value.
        mEtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDiff);
            }
        });
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.createLocate(getBaseContext(), true);
        // Each fix recenters the map, updates centerPoint and city, and starts a fresh
        // empty-keyword search, so every new fix replaces the list and the selection.
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(double latitude, double longitude, AMapLocation aMapLocation) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                mListener.onLocationChanged(aMapLocation);
                centerPoint = new LatLonPoint(latitude, longitude);
                city = aMapLocation.getCity();
                doSearchQuery(centerPoint, "", city);
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Called when the map's location layer starts; createLocate runs again here, this time
        // with the application context.
        locationUtil.createLocate(getApplicationContext(), true);
    }

    @Override
    public void deactivate() {
        mListener = null;
    }


    /**
     * Builds a first-page query of up to 20 POIs for the keyword in the city with an empty
     * category. It bounds the query to a 500 m circle around centerPoint and runs it
     * asynchronously, and the answer comes back in onPoiSearched on this activity.
     */
    private void doSearchQuery(LatLonPoint centerPoint, String keyWord, String city) {
        com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 500, true));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // On failure only a toast is shown; the list, the map and the selection stay as they were.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // The map is cleared before either branch, so an empty result leaves no marker.
            aMap.clear();
            if (result != null && result.getPois().size() > 0) {
                // Row 0 is checked before setNewData hands over the new list, which matches the
                // locationPoiItem set just below.
                locationListAdapter.setCheckList(0);
                mTvMore.setText("确定");
                setTitleBarShow(true);
                poiItems = result.getPois();
                locationPoiItem = poiItems.get(0);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.addMarker(new MarkerOptions().position(latLng));   //在地图上标记出定位的点
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                // An empty list clears the adapter. locationPoiItem keeps its previous value, but
                // the right button then cancels.
                poiItems = new ArrayList<>();
                mTvMore.setText("取消");
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
            // Both branches give the adapter a non-null list, so poiItems is non-null after any
            // successful search.
            locationListAdapter.setNewData(poiItems);
        } else {
            Toast.makeText(this, "搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_more) {
            // poiItems is null before the first successful search and empty after one with no
            // results; in both cases the screen returns RESULT_CANCELED.
            if (poiItems == null || poiItems.isEmpty()) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            // The PoiItem travels in the result intent as a Parcelable under the key
            // locationPoiItem.
            intent.putExtra("locationPoiItem", locationPoiItem);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.et_search) {
            // Tapping the search box swaps the title bar for the cancel text.
            setTitleBarShow(false);
        } else if (view.getId() == R.id.tv_cancel) {
            setTitleBarShow(true);
            mEtSearch.setText("");
            // Clears the keyword and reruns the empty nearby search around the last fix.
            doSearchQuery(centerPoint, "", city);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMvAMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMvAMap.onPause();
        // Locating stops when the screen leaves the foreground; onResume resumes only the map.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMvAMap.onDestroy();
        // The location utility is torn down together with the map.
        locationUtil.destroyLocate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvAMap.onSaveInstanceState(outState);
    }

    /**
     * Shows exactly one of the title bar and the cancel text: true shows the title bar, false
     * shows the cancel text.
     */
    private void setTitleBarShow(Boolean isShow) {
        if (isShow) {
            mRlTitleBar.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.GONE);
        } else {
            mRlTitleBar.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);
        }
    }
}
