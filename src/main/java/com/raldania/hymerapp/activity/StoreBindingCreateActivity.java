/*
 * Screen for applying to bind a branch store under a parent store: it posts the parent id, child
 * id and address to "/bind/apply". The parent and the branch are picked in
 * StoreBindingSelectedStoreActivity, and onActivityResult tells the results apart by the
 * TYPE_TOTAL and TYPE_BRANCH request codes. A branch can only be picked after a parent, because
 * the parent id is passed to that picker. The address comes from LocationUtil's callback or from
 * ChoiceLocation2Activity. storeBind requires all three values before sending.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerchantBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.location.LocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBindingCreateActivity extends BaseActivity {

    ImageView mTitleImageLeft;
    TextView mTitleImageContent;
    TextView mTvTotalStoreValue;
    RelativeLayout mRlTotalStore;
    TextView mTvBranchStoreValue;
    RelativeLayout mRlBranchStore;
    TextView mTvMemberName;
    RelativeLayout mRlMemberMessage;
    TextView mTvGetCode;
    RelativeLayout mRlPhone;
    TextView mTvCodeTitle;
    RelativeLayout mRlCode;
    TextView mTvLcation;
    RelativeLayout mRlLocation;
    /**
     * Ids of the chosen branch and parent. Both stay null until picked, and a new parent clears
     * mChildren.
     */
    String mChildren;
    String mParentId;
    private LocationUtil locationUtil;
    /**
     * Only the location callback writes mLatitude and mLongitude, and storeBind sends only
     * mAddress.
     */
    String mAddress;
    String mLatitude;
    String mLongitude;

    /**
     * Must differ from TYPE_TOTAL and TYPE_BRANCH, since onActivityResult picks its branch by
     * request code alone.
     */
    public static int TYPE_LOCATION = 10003;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_bing_commit);
        // Must come before initView, which writes to injected text views.
        ButterKnife.inject(this);
        initView();
        setLocationCallBack();
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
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
        mTitleImageContent.setText("绑定总店");
        // Shows getMerName from the user info that HyHelper returns. This assumes that user info
        // is non-null.
        mTvMemberName.setText(HyHelper.getUserInfo().getMerName());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_location) {
            startActivityForResult(new Intent(this, ChoiceLocation2Activity.class),
                    TYPE_LOCATION);
        } else if (view.getId() == R.id.rl_total_store) {
            Intent intent = new Intent(this, StoreBindingSelectedStoreActivity.class);
            // The same constant serves as the picker's TYPE extra and as the request code, so the
            // result comes back under TYPE_TOTAL.
            intent.putExtra("TYPE", StoreBindingSelectedStoreActivity.TYPE_TOTAL);
            startActivityForResult(intent, StoreBindingSelectedStoreActivity.TYPE_TOTAL);
        } else if (view.getId() == R.id.rl_branch_store) {
            // Without a parent, the picker is never opened and a toast asks for the parent first.
            if (TextUtils.isEmpty(mParentId)) {
                ToastUtil.showShort(mContext, "请先选择总店");
                return;
            }
            Intent intent = new Intent(this, StoreBindingSelectedStoreActivity.class);
            intent.putExtra("TYPE", StoreBindingSelectedStoreActivity.TYPE_BRANCH);

            // The current parent id goes to the picker as the "ID" extra. The result returns under
            // TYPE_BRANCH.
            intent.putExtra("ID", mParentId);
            startActivityForResult(intent, StoreBindingSelectedStoreActivity.TYPE_BRANCH);
        } else if (view.getId() == R.id.btn_apply) {
            storeBind();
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
            // Choosing a different parent clears mChildren, so a branch chosen under the previous
            // parent is not kept.
            if (requestCode == StoreBindingSelectedStoreActivity.TYPE_TOTAL) {
                // The "BEAN" extra is cast to MerchantBean; its name is shown and its id kept.
                MerchantBean merchantDTO = (MerchantBean) data.getSerializableExtra("BEAN");
                mTvTotalStoreValue.setText(merchantDTO.name);
                // TextUtils.equals treats two nulls as equal. For example, after parent A and
                // branch B, picking A again keeps B, while picking C clears B and its label.
                if (!TextUtils.equals(mParentId, merchantDTO.id)) {
                    mChildren = null;
                    mTvBranchStoreValue.setText("");
                }
                mParentId = merchantDTO.id;
            } else if (requestCode == StoreBindingSelectedStoreActivity.TYPE_BRANCH) {
                MerchantBean merchantDTO = (MerchantBean) data.getSerializableExtra("BEAN");
                mTvBranchStoreValue.setText(merchantDTO.name);
                // Overwrites any earlier branch choice.
                mChildren = merchantDTO.id;
            } else if (requestCode == TYPE_LOCATION) {
                // Only the address and its label change here; the coordinates keep their last fix
                // values.
                PoiItem poiItem = data.getParcelableExtra("locationPoiItem");
                mAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() +
                        poiItem.getSnippet();
                mTvLcation.setText(mAddress);
            }
        }
    }

    public void storeBind() {
        // Checks stop at the first missing value, in this order: parent, branch, address. Each
        // failure shows its own toast.
        if (TextUtils.isEmpty(mParentId)) {
            ToastUtil.showShort(this, "请选择总店");
            return;
        } else if (TextUtils.isEmpty(mChildren)) {
            ToastUtil.showShort(this, "请选择分店");
            return;
        } else if (TextUtils.isEmpty(mAddress)) {
            ToastUtil.showShort(this, "没获取到用户定位信息,请选择");
            return;
        }
        // A JSONException is only printed, and the request still goes out with the keys added
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentId", mParentId);
            jsonObject.put("childId", mChildren);
            jsonObject.put("addr", mAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is wrapped by RequestUtil.RequestProtocol. The observer gets
        // mCompositeDisposable, which it receives from the activity.
        RetrofitCreateHelper.getInstance().postJson("/bind/apply", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String jsonObject) {
                // On success the screen closes through onBackPressed.
                ToastUtil.showShort(StoreBindingCreateActivity.this.mContext, "申请成功");
                StoreBindingCreateActivity.this.onBackPressed();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the server message is shown and the screen stays open, keeping the
                // choices for a retry.
                ToastUtil.showShort(StoreBindingCreateActivity.this.mContext, msg);
            }
        });
    }
}
