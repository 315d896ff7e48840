/*
 * Screen for applying to add a branch store: it collects a name and an address, then posts them
 * with coordinates to "/childMerchant/apply". The address and coordinates come either from a
 * device fix delivered through LocationUtil's callback or from a place picked in
 * ChoiceLocation2Activity. Both paths write mAddress, mLatitude and mLongitude, and storeBind
 * reads them. The TYPE and ID intent extras decide whether a parent id is required and sent.
 * Location updates stop in onPause, and the helper is destroyed in onDestroy.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.location.LocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreAddBranchActivity extends BaseActivity {

    /**
     * Filled by the view injector. These are null before ButterKnife.inject and after reset.
     */
    TextView mTitleImageContent;
    EditText mEtName;
    TextView mTvLcation;
    Button mBtnApply;

    /**
     * Read from the "TYPE" extra and defaults to 0 when absent. At 0, storeBind requires mParentId
     * and sends it as parentMerchantId.
     */
    int mType;
    String mParentId;
    private LocationUtil locationUtil;
    /**
     * Null until a fix or a pick arrives. Both paths set the address and the coordinates together,
     * so a non-empty mAddress means the coordinates were set too.
     */
    String mAddress;
    String mLatitude;
    String mLongitude;
    /**
     * Request code that marks results from ChoiceLocation2Activity in onActivityResult.
     */
    public static int TYPE_LOCATION = 10003;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_add_commit);
        // Injection must come before initView, which writes to mTitleImageContent.
        ButterKnife.inject(this);
        mType = getIntent().getIntExtra("TYPE", 0);
        mParentId = getIntent().getStringExtra("ID");
        initView();
        // Comes after injection because the callback writes the fix's address into mTvLcation.
        setLocationCallBack();
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        // Coordinates are taken from aMapLocation rather than from the lng and lat parameters. If
        // another fix arrives after a pick, it overwrites the picked address and coordinates.
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(double lng, double lat, AMapLocation aMapLocation) {
                mAddress = aMapLocation.getAddress();
                mTvLcation.setText(mAddress);
                mLatitude = String.valueOf(aMapLocation.getLatitude());
                mLongitude = String.valueOf(aMapLocation.getLongitude());

            }
        });
        locationUtil.createLocate(getApplicationContext(), true);
    }

    public void initView() {
        mTitleImageContent.setText("添加分店");
    }

    /**
     * Only the three ids wired by the injector are handled. Any other view falls through without
     * effect.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_location) {
            startActivityForResult(new Intent(this, ChoiceLocation2Activity.class),
                    TYPE_LOCATION);
        } else if (view.getId() == R.id.btn_apply) {
            // Passes the type as text, for example mType 0 becomes "0", which triggers the
            // parent-id check.
            storeBind(String.valueOf(mType));
        } else if (view.getId() == R.id.title_image_left) {
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationUtil.destroyLocate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_LOCATION) {
                // A RESULT_OK result is assumed to carry a non-null intent with a
                // "locationPoiItem" extra.
                PoiItem poiItem = data.getParcelableExtra("locationPoiItem");
                // The address joins province, city, district and snippet with no separators. The
                // picked place's latitude and longitude replace the last fix's.
                mAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() +
                        poiItem.getSnippet();
                mLatitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                mLongitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                mTvLcation.setText(mAddress);
            }
        }
    }

    public void storeBind(String type) {
        // Checks run in order and stop at the first failure. For example, with type "0" and no
        // parent id, the parent toast shows even if the name and address are filled. The name is
        // checked after trimming, so all-space input is rejected.
        if (type.equals("0") && TextUtils.isEmpty(mParentId)) {
            ToastUtil.showShort(this, "请选择总店");
            return;
        } else if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.showShort(this, "请填写分店名称,请选择");
            return;
        } else if (TextUtils.isEmpty(mAddress)) {
            ToastUtil.showShort(this, "没获取到用户定位信息,请选择");
            return;
        }
        // A JSONException is only printed, and the request still goes out with whatever keys were
        // added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            if (mType == 0)
                jsonObject.put("parentMerchantId", mParentId);
            jsonObject.put("type", type);
            // Sent untrimmed, so "  East " keeps its spaces even though the check trimmed them.
            jsonObject.put("merchantName", mEtName.getText().toString());
            jsonObject.put("latitude", mLatitude);
            jsonObject.put("longitude", mLongitude);
            jsonObject.put("addr", mAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is wrapped by RequestUtil.RequestProtocol. The observer is given
        // mCompositeDisposable, which it receives from the activity.
        RetrofitCreateHelper.getInstance().postJson("/childMerchant/apply", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonObject) {
                // On success the screen closes through onBackPressed, so the user returns to the
                // previous screen.
                ToastUtil.showShort(StoreAddBranchActivity.this.mContext, "申请成功");
                StoreAddBranchActivity.this.onBackPressed();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the message is shown and the screen stays open with its input, so the
                // user can retry.
                ToastUtil.showShort(StoreAddBranchActivity.this.mContext, msg);
            }
        });
    }
}
