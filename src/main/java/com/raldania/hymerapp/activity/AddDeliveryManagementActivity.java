/*
 * Adds a new pickup point, or edits the one passed in the address_info extra. A location picker,
 * opened once location permission is granted, supplies the address text and coordinates. Contact
 * name, phone, spot name and an optional detail line are read from the form, checked, and posted
 * as JSON to the updateTakeSpot endpoint. If permission is refused, a popup offers the app's
 * settings screen, and coming back from it runs the permission check again.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.DeliveryManagementRec;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeliveryManagementActivity extends BaseActivity {
    ImageView mTitleImageLeft;
    TextView mTitleImageContent;
    TextView mTvLcation;
    EditText mEtContactsName;
    EditText mEtContactsPhone;
    EditText mEtSpotName;
    EditText mEtAddressDetail;
    /**
     * Picked area text and coordinates as strings, filled from the picker or from the spot being
     * edited, and posted unchanged.
     */
    private String mAddress;
    private String mLongitude;
    private String mLatitude;
    public static int TYPE_LOCATION = 0x2713;
    /**
     * Null when adding a spot and set when editing; it decides the title, whether the form is
     * prefilled, and whether an id is posted.
     */
    private DeliveryManagementRec.ListTakeSpot mDeliveryAddress;
    /**
     * Shared by the location permission request and the app settings launch; returning from
     * settings triggers initPermissions again.
     */
    private static final int LOCATION_CODE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery_management);
        ButterKnife.inject(this);
        // initData must come first, because initView reads mDeliveryAddress.
        initData();
        initView();
    }

    private void initData() {
        mDeliveryAddress = (DeliveryManagementRec.ListTakeSpot) getIntent().getSerializableExtra("address_info");
    }


    public void initView() {
        if (mDeliveryAddress != null) {
            mTitleImageContent.setText("编辑提货点");
        } else {
            mTitleImageContent.setText("添加提货点");
        }
        if (EmptyUtil.isNotEmpty(mDeliveryAddress)) {
            mEtContactsName.setText(mDeliveryAddress.contactPerson);
            mEtContactsPhone.setText(mDeliveryAddress.telephone);
            mEtSpotName.setText(mDeliveryAddress.spotName);
            // The stored address is the area and the detail joined by a semicolon. "Area;Room 2"
            // shows Area as the location and Room 2 as the detail, while text with no semicolon
            // fills only the location.
            String[] split = mDeliveryAddress.spotAddress.split(";");
            mTvLcation.setText(split[0]);
            mAddress = split[0];
            // 详细地址可能未填写
            if (split.length > 1) {
                mEtAddressDetail.setText(split[1]);
            }
            mLongitude = mDeliveryAddress.longitude;
            mLatitude = mDeliveryAddress.latitude;
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                initPermissions();
                break;
            case R.id.title_text_right:
                addDeliveryManagementAddress();
                break;
            case R.id.title_image_left:
                onBackPressed();
                break;
        }
    }

    public void initPermissions() {
        String[] Permission = {Manifest.permission.ACCESS_FINE_LOCATION};
        // When the check passes, the picker opens at once. Otherwise it opens from
        // onRequestPermissionsResult once the LOCATION_CODE results show every permission granted.
        if (new PermissionUtil().checkPermission(Permission, this, LOCATION_CODE)) {
            startActivityForResult(new Intent(mContext, ChoiceLocation2Activity.class), TYPE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_CODE:
                // Starts true only if results exist, so an empty result array, as from an
                // interrupted request, counts as refused; any single denial also fails.
                boolean isAllGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    startActivityForResult(new Intent(mContext, ChoiceLocation2Activity.class), TYPE_LOCATION);
                } else {
                    settingPermissions();
                }
                break;
            default:
                break;
        }
    }

    public void settingPermissions() {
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
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Returns under LOCATION_CODE, so onActivityResult runs the permission check again
                // once the user leaves settings.
                startActivityForResult(intent, LOCATION_CODE);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are taken only with RESULT_OK. The address joins province, city, district
        // and snippet with no separator, and the coordinates are stored as decimal strings.
        if (resultCode == RESULT_OK && requestCode == TYPE_LOCATION) {
            PoiItem locationPoiItem = data.getParcelableExtra("locationPoiItem");
            mAddress = locationPoiItem.getProvinceName() + locationPoiItem.getCityName() +
                    locationPoiItem.getAdName() + locationPoiItem.getSnippet();
            mLongitude = String.valueOf(locationPoiItem.getLatLonPoint().getLongitude());
            mLatitude = String.valueOf(locationPoiItem.getLatLonPoint().getLatitude());
            mTvLcation.setText(mAddress);
        }
        // Checked regardless of resultCode, since leaving the settings screen is how this request
        // returns.
        if (requestCode == LOCATION_CODE) {
            initPermissions();
        }
    }


    /**
     * Fields are checked in the order name, phone, spot name, location; the first empty one shows
     * a toast and stops the submit. The detail line is optional.
     */
    public void addDeliveryManagementAddress() {
        String contactName = mEtContactsName.getText().toString().trim();
        String contactsPhone = mEtContactsPhone.getText().toString().trim();
        String spotName = mEtSpotName.getText().toString().trim();
        String addressDetail = mEtAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showShort(this, "请输入联系人名称~");
            return;
        }
        if (TextUtils.isEmpty(contactsPhone)) {
            ToastUtil.showShort(this, "请输入联系人手机号码~");
            return;
        }
        if (TextUtils.isEmpty(spotName)) {
            ToastUtil.showShort(this, "请输入自提点名称信息~");
            return;
        }
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtil.showShort(this, "没获取到用户定位信息,请选择");
            return;
        }
        String spotAddress = mAddress;
        // The detail is appended after a semicolon only when present, which is the format initView
        // splits when editing; for example, Area plus Room 2 gives Area;Room 2.
        if (!TextUtils.isEmpty(addressDetail)) {
            spotAddress = mAddress + ";" + addressDetail;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent only when editing; a new spot is posted to the same endpoint without
            // one.
            if (mDeliveryAddress != null) {
                jsonObject.put("id", mDeliveryAddress.id);
            }
            jsonObject.put("contactPerson", contactName);
            jsonObject.put("telephone", contactsPhone);
            jsonObject.put("spotName", spotName);
            jsonObject.put("spotAddress", spotAddress);
            jsonObject.put("longitude", mLongitude);
            jsonObject.put("latitude", mLatitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success a toast is shown and the screen closes through onBackPressed; on error the
        // returned message is shown in a toast and the form stays open.
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/updateTakeSpot",
                (RequestUtil.RequestProtocol(jsonObject)), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShort(mContext, "提交成功~");
                        onBackPressed();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtil.showShort(mContext, errorMsg);
                    }
                });
    }
}
