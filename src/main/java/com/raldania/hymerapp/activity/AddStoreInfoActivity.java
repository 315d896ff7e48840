/*
 * Lets the user create a store record, or edit one passed in under the storeInfo extra, and posts
 * it to a save or update endpoint. The form collects a name, a province and city, a map location
 * and a list of labels. City data is read on a background thread and handed back through
 * MyHandler, which calls initStoreInfo on the main thread so a passed-in store can be matched
 * against that list. Location picking goes through ChoiceLocationActivity under request code 100.
 * LOCATION_CODE covers the permission request and the settings screen shown after a refusal.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.StoreLabelAdapter;
import com.raldania.hymerapp.bean.CityAddressBean;
import com.raldania.hymerapp.bean.StoreInfoBean;
import com.raldania.hymerapp.dialog.AddressSelectDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.EmojiInputFilter;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyToolBar;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加店铺信息
 */
public class AddStoreInfoActivity extends BaseActivity {

    /**
     * Assigned by AddStoreInfoActivity$$ViewInjector during ButterKnife.inject, so these stay null
     * until onCreate has called it.
     */
    EditText etStoreName;
    TextView tvProvinceValue;
    TextView tvAddressValue;
    TextView tvLocation;
    TextView tvAddLabel;
    TextView tvEditLabel;
    MyToolBar myToolBar;
    RecyclerView recyclerView;

    private StoreLabelAdapter mAdapter;
    /**
     * Province entries, each holding its cities in getChildDictList; empty until the background
     * load in onCreate replaces it.
     */
    private List<CityAddressBean> cityList = new ArrayList<>();
    /**
     * provinceName and cityName carry the 省 and 市 suffixes sent to the server; lat and lng are
     * kept as strings; shopLabel is the dash-joined text built by getLabelText.
     */
    private String provinceName,cityName,lat,lng,shopLabel;
    /**
     * Positions in cityList of the chosen province and of the city within it, or -1 when not
     * known; the province dialog preselects only when both are set.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private StoreInfoBean storeInfoBean;
    private MyHandler mHandler;
    /**
     * Backing list of StoreLabelAdapter with one entry per label row; an empty string is a blank
     * row awaiting input.
     */
    private List<String> labelList = new ArrayList<>();

    /**
     * Request code shared by the permission request and the app-settings screen, so both returns
     * lead back to a location-permission check.
     */
    private static final int LOCATION_CODE = 0x65;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store_info);
        ButterKnife.inject(this);
        // Null when adding a new store; when present, initStoreInfo prefills the form and
        // addShopInfo uses the update endpoint.
        storeInfoBean = getIntent().getParcelableExtra("storeInfo");
        // initView runs before the loader starts, so mAdapter exists when initStoreInfo later
        // notifies it.
        initView();
        // The handler must be assigned before the thread starts, because the thread posts to it.
        // Created here on the main thread, it delivers to that thread's looper.
        mHandler = new MyHandler(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the city data off the main thread, then sends message 0 so initStoreInfo
                // runs on the main thread once cityList is filled.
                cityList = Tools.getCityData(mContext);
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    public void initView() {
        // The toolbar's right text acts as submit. Labels are collected first, then name, province
        // and address are checked in that order, stopping with a toast at the first blank one.
        myToolBar.tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLabelText();
                if (EmptyUtil.isEmpty(etStoreName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入店铺名称");
                    return;
                }
                if (EmptyUtil.isEmpty(tvProvinceValue.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请选择省份城市");
                    return;
                }
                if (EmptyUtil.isEmpty(tvAddressValue.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请获取位置信息");
                    return;
                }
                addShopInfo();
            }
        });

        etStoreName.setFilters(new InputFilter[]{new EmojiInputFilter()});

        // Starts with one blank label row for the user to fill in.
        labelList.add("");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreLabelAdapter(labelList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // When the last row is removed, the form leaves edit mode, hides the edit button
                // and shows the add button again.
                if(view.getId() == R.id.iv_delete) {
                    mAdapter.remove(position);
                    if (mAdapter.getData().isEmpty()) {
                        mAdapter.setEdit(false);
                        tvEditLabel.setText(mAdapter.isEdit() ? "完成" : "编辑");
                        tvEditLabel.setVisibility(View.GONE);
                        tvAddLabel.setVisibility(mAdapter.isEdit() ? View.GONE : View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Prefills the form from storeInfoBean and works out provinceIndex and cityIndex for the
     * dialog. It needs cityList loaded, so MyHandler calls it. List names carry no suffix, so a
     * stored province X省 matches an entry named X, and a city Y市 matches a child named Y.
     */
    public void initStoreInfo() {
        if (EmptyUtil.isNotEmpty(storeInfoBean)) {
            etStoreName.setText(storeInfoBean.getShopName());
            tvProvinceValue.setText(storeInfoBean.getShopProvince() + storeInfoBean.getShopCity());
            tvAddressValue.setText(storeInfoBean.getShopAddress());
            lat = storeInfoBean.getLatitude();
            lng = storeInfoBean.getLongitude();

            if(EmptyUtil.isNotEmpty(storeInfoBean.getShopLabel())) {
                // Removes the first blank placeholder row before adding the stored labels; a
                // stored value a-b splits into rows a and b.
                labelList.remove("");
                String [] shopLabels = storeInfoBean.getShopLabel().split("-");
                Collections.addAll(labelList, shopLabels);
                mAdapter.notifyDataSetChanged();
            }

            provinceName = storeInfoBean.getShopProvince();
            cityName = storeInfoBean.getShopCity();
            // The outer loop keeps going after a match, so provinceIndex ends at the last matching
            // entry; the inner loop stops at the first matching city.
            for (int i = 0; i < cityList.size(); i++) {
                CityAddressBean cityAddressBean = cityList.get(i);
                if (storeInfoBean.getShopProvince().equals(cityAddressBean.getName() + "省")) {
                    provinceIndex = i;
                    List<CityAddressBean> childBeanList = cityAddressBean.getChildDictList();
                    for (int j = 0; j < childBeanList.size(); j++) {
                        CityAddressBean childAddressBean = childBeanList.get(j);
                        if (storeInfoBean.getShopCity().equals(childAddressBean.getName() + "市")) {
                            cityIndex = j;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Single click handler for the views wired by AddStoreInfoActivity$$ViewInjector, dispatched
     * on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_get_address:
                // The location picker is given the chosen city, so a city must be picked first;
                // its result arrives in onActivityResult under code 100.
                if (EmptyUtil.isEmpty(cityName)) {
                    ToastUtil.showShort(mContext, "请先选择省份城市");
                    return;
                }
                Intent locationIntent = new Intent(mContext, ChoiceLocationActivity.class);
                locationIntent.putExtra("cityName", cityName);
                startActivityForResult(locationIntent, 100);
                break;
            case R.id.tv_add_label:
                // Appends a blank row and shows the edit button, which the delete handler hides
                // again when the list empties.
                labelList.add("");
                mAdapter.notifyDataSetChanged();
                tvEditLabel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_edit_label:
                // Toggles edit mode; while editing, the add button is hidden and the edit button
                // reads 完成, otherwise 编辑.
                mAdapter.setEdit(!mAdapter.isEdit());
                tvEditLabel.setText(mAdapter.isEdit() ? "完成" : "编辑");
                tvAddLabel.setVisibility(mAdapter.isEdit() ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_province_value:
                AddressSelectDialog mDialog = new AddressSelectDialog(this, cityList);
                // Preselects the earlier choice only when both indexes are known, whether from a
                // previous pick or from initStoreInfo.
                if (provinceIndex != -1 && cityIndex != -1)
                    mDialog.selectInitData(provinceIndex, cityIndex, -1);

                // Only province and city are chosen here, so areaPosition is ignored.
                mDialog.setVisibleArea(false);
                mDialog.setListener(new AddressSelectDialog.SelectAddressListener() {
                    @Override
                    public void onSelectListener(int provincePosition, int cityPosition, int areaPosition) {
                        provinceIndex = provincePosition;
                        cityIndex = cityPosition;
                        // Suffixes are added so the names match the stored format that
                        // initStoreInfo compares against.
                        provinceName = cityList.get(provinceIndex).getName() + "省";
                        cityName = cityList.get(provinceIndex).getChildDictList().get(cityIndex).getName() + "市";
                        tvProvinceValue.setText(provinceName + cityName);
                    }
                });
                mDialog.show();
                break;
        }
    }

    /**
     * Joins the non-empty labels with dashes into shopLabel. For rows a, blank and b, the builder
     * holds a-b- and the trailing dash is removed to give a-b. With no non-empty rows the builder
     * stays empty and shopLabel keeps its previous value.
     */
    public void getLabelText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            String shopLabel = mAdapter.getData().get(i);
            if(EmptyUtil.isNotEmpty(shopLabel)) {
                stringBuilder.append(mAdapter.getData().get(i)).append("-");
            }
        }
        if(stringBuilder.length() > 1) {
            shopLabel = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
        }
    }

    /**
     * 添加或修改店铺信息
     */
    public void addShopInfo() {
        // Editing a passed-in store uses update and adds id and adminId; otherwise save is used.
        // The other fields go in both cases, and shopLabel only when non-empty.
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            if (EmptyUtil.isNotEmpty(storeInfoBean)) {
                url = "/app/shopInfo/update";
                jsonObject.put("id", storeInfoBean.getId());
                jsonObject.put("adminId", HyHelper.getUserInfo().getLoginUserId());
            } else {
                url = "/app/shopInfo/save";
            }
            jsonObject.put("shopName", etStoreName.getText().toString());
            jsonObject.put("shopAddress", tvAddressValue.getText().toString());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lng);
            jsonObject.put("shopProvince", provinceName);
            jsonObject.put("shopCity", cityName);
            if(EmptyUtil.isNotEmpty(shopLabel)) {
                jsonObject.put("shopLabel", shopLabel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure stops here, so no request is sent and no loading dialog appears.
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson(url, requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // On success the screen closes; on error the server message appears as a toast and
                // the form stays open.
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the location picker. A result without data or without a locationPoiItem
        // leaves lat, lng and the address unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (null == data) {
                return;
            }
            PoiItem locationPoiItem = data.getParcelableExtra("locationPoiItem");
            if (null != locationPoiItem) {
                lat = String.valueOf(locationPoiItem.getLatLonPoint().getLatitude());
                lng = String.valueOf(locationPoiItem.getLatLonPoint().getLongitude());
                tvAddressValue.setText(locationPoiItem.getTitle());
            }
        }else if(requestCode ==LOCATION_CODE) {
            initPermissions();
        }
    }

    /**
     * Opens the location picker directly when ACCESS_FINE_LOCATION passes the check.
     * checkPermission is given LOCATION_CODE, the code that onRequestPermissionsResult handles.
     */
    public void initPermissions() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (new PermissionUtil().checkPermission(permissions, this, LOCATION_CODE)) {
            Intent locationIntent = new Intent(mContext, ChoiceLocationActivity.class);
            startActivityForResult(locationIntent, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == LOCATION_CODE) {
            // An empty grantResults counts as not granted.
            boolean isGranted = grantResults.length > 0;
            // Any denied entry marks the request as refused, which shows the settings prompt
            // instead of the picker.
            for (int item : grantResults){
                if (item != PackageManager.PERMISSION_GRANTED){
                    isGranted = false;
                    break;
                }
            }
            if(isGranted){
                Intent locationIntent = new Intent(mContext, ChoiceLocationActivity.class);
                startActivityForResult(locationIntent, 100);
            }else{
                settingPermissions();
            }
        }
    }

    /**
     * Warns that no location can be obtained without the permission. The right button opens this
     * app's system details page under LOCATION_CODE, so the return checks the permission again.
     */
    public void settingPermissions(){
        ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(mContext);
        confirmPopupWindow.setTitle("提示");
        confirmPopupWindow.setContent("关闭定位权限，将无法获取位置，建议您在设置中开启定位权限");
        confirmPopupWindow.setLeftText("取消");
        confirmPopupWindow.setRightText("设置");
        confirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                confirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                confirmPopupWindow.dismiss();
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                mIntent.setData(uri);
                startActivityForResult(mIntent,LOCATION_CODE);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    /**
     * Holds the activity weakly so a late message from the loader thread does not keep a finished
     * activity in memory. Any message calls initStoreInfo if the activity is still reachable.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddStoreInfoActivity> mActivity;

        MyHandler(AddStoreInfoActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddStoreInfoActivity activity = mActivity.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.initStoreInfo();
            }
        }
    }
}
