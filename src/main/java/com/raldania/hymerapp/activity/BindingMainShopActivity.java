/*
 * Screen for binding the user's shop to a main shop, with links to shop choice, sub-shop
 * application, location and an SMS code request. onCreate inflates the layout, lets ButterKnife
 * fill the view fields, then sets up the title bar. The clickable rows and the send-code text all
 * go to onClick, which dispatches by view id. Location works as a loop: initPermissions asks
 * PermissionUtil, onRequestPermissionsResult opens the location screen or a settings prompt, and
 * returning from settings under LOCATION_CODE runs initPermissions again. getMerInfo and
 * initMerType post JSON through RetrofitCreateHelper and cache results in SPUtils.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingMainShopActivity extends BaseActivity {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;

    /**
     * Merchant detail parsed by getMerInfo; each successful response replaces it.
     */
    private MerInfoBean merInfoBean;
    /**
     * Merchant type from the detail's base info; the value "3" is passed on to HyHelper as the
     * enterprise flag.
     */
    private String merType;
    Button mBtnBindingApply;
    TextView mTvSendVerify;
    /**
     * Serves as the request code for both the permission request and the app settings screen, so
     * both result callbacks key on it; the location screen is started with 100, which neither
     * switch handles.
     */
    private static final int LOCATION_CODE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_main_shop);
        // inject must come after setContentView so the ids can be found, and before initView,
        // which uses the injected fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageContent.setText("绑定总店");
        titleImageLeft.setOnClickListener(view -> finish());
        // INVISIBLE rather than GONE keeps the right icon's space in the title bar layout.
        titleImageRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a loading dialog, then posts the bare protocol body to /merchantNew/detail and parses
     * the JSON reply into merInfoBean.
     */
    private void getMerInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", RequestUtil.RequestProtocol(),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String data) {
                        merInfoBean = new Gson().fromJson(data, MerInfoBean.class);
                        if (EmptyUtil.isNotEmpty(merInfoBean)) {
                            MerInfoBean.StatusMapBean statusMap = merInfoBean.getStatusMap();
                            // The check status is cached in SPUtils under
                            // "sp_mer_info_check_status" before the other fields are read.
                            SPUtils.getInstance().putString("sp_mer_info_check_status", statusMap.getCheckStatus());
                            if (EmptyUtil.isNotEmpty(merInfoBean.getDetailMap().getBaseInfoMap())) {
                                merType = merInfoBean.getDetailMap().getBaseInfoMap().getMerctype();
                                HyHelper.setEnterpriseMer(merType.equals("3"));
                            }
                            // The apply button is enabled only when all four statuses equal 2. For
                            // example, base 2, settle 2, contract 1 and identify 2 leaves it
                            // disabled.
                            if (statusMap.getBaseStatus() == 2 && statusMap.getSettleStatus() == 2 && statusMap.getContractStatus() == 2 && statusMap.getIdentifyStatus() == 2) {
                                mBtnBindingApply.setEnabled(true);
                            } else {
                                mBtnBindingApply.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }

    /**
     * ll_main_shop and ll_sub_shop open the same ChoiceShopActivity and differ only in the
     * is_main_shop extra, true or false. An id not listed here does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_location) {
            //定位权限
            initPermissions();
        } else if (id == R.id.ll_main_shop) {
            //选择总店
            startActivity(new Intent(this, ChoiceShopActivity.class).putExtra("is_main_shop", true));
        } else if (id == R.id.ll_sub_shop) {
            //选择分店
            startActivity(new Intent(this, ChoiceShopActivity.class).putExtra("is_main_shop", false));
        } else if (id == R.id.ll_sub_shop_apply) {
            //分店申请
            startActivity(new Intent(this, SubShopApplyActivity.class));
        } else if (id == R.id.tv_send_verify) {
            //发送验证码
            sendVerifyCode();
        }
    }

    /**
     * Sends {"mobile": the user's mobile from HyHelper, "smsType": "2"}. A JSONException returns
     * before any dialog or request.
     */
    private void sendVerifyCode() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("mobile", HyHelper.getUserInfo().getMobile());
            parameter.put("smsType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(parameter);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The timer is built here but started only from onSuccess through startCountDown, so a
        // failed request leaves the text clickable. It runs 60000 ms in 1000 ms ticks, and integer
        // division sets the label: 45300 ms left shows "45秒".
        CountDownTimer cdt = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the text unclickable for the whole countdown;
                // onFinish enables it again and changes the label.
                mTvSendVerify.setEnabled(false);
                mTvSendVerify.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mTvSendVerify.setEnabled(true);
                mTvSendVerify.setText("重新发送");
            }
        };
        RetrofitCreateHelper.getInstance().postJson("/smsCode/fetch", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showShort(mContext, "验证码下发成功");
                //发送成功后开始倒计时，倒计时期间按钮不可点击
                startCountDown(cdt);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * Location counts as granted only if every entry in grantResults is PERMISSION_GRANTED. An
     * empty grantResults counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_CODE:
                // An example of the check: [GRANTED, DENIED] sets granted to false at the second
                // entry and shows the settings prompt instead of the location screen.
                boolean granted = grantResults.length > 0;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    startActivityForResult(new Intent(mContext, FullScreenLocationActivity.class), 100);
                } else {
                    settingPermissions();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The left button only dismisses the popup. The right one opens this app's details page in
     * system settings, started for result with LOCATION_CODE so that returning lands in
     * onActivityResult.
     */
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
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme plus getPackageName() points the settings screen at this
                // app rather than at the app list.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, LOCATION_CODE);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings runs initPermissions again whatever the resultCode, so the
        // current grant state is checked afresh.
        switch (requestCode) {
            case LOCATION_CODE:
                initPermissions();
                break;
            default:
                break;
        }
    }

    /**
     * When checkPermission returns true, the location screen opens at once with request code 100.
     * A false return leaves the next step to PermissionUtil's handling of LOCATION_CODE, whose
     * result arrives in onRequestPermissionsResult.
     */
    public void initPermissions() {
        String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionUtil permissionUtil = new PermissionUtil();
        if (permissionUtil.checkPermission(permissions, BindingMainShopActivity.this, LOCATION_CODE)) {
            startActivityForResult(new Intent(mContext, FullScreenLocationActivity.class), 100);
        }
    }

    /**
     * Posts type MERCHANT_MAC_CODE to /dictionary/list and stores the raw response string under
     * "merType" in SPUtils. onError is empty, so a failure leaves the earlier stored value in
     * place.
     */
    private void initMerType() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("type", "MERCHANT_MAC_CODE");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(parameter);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                SPUtils.getInstance().putString("merType", data);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

}
