/*
 * Settings screen that shows the stored user name and mobile number, the cache size and the app
 * version, and routes taps to password change, version check, cache clearing, logout and two web
 * documents. On creation it binds views, wires click listeners and fires two independent "/page"
 * requests. Their results fill mAgreementRec and mPrivacyPolicyRec and decide whether a dot marks
 * a document version newer than the one stored in mUserInfo. Tapping a document row records the
 * shown version, hides its dot and opens WebViewActivity. updateAppVersion runs when
 * PermissionUtil.checkPermission returns true, or later from onRequestPermissionsResult once every
 * requested permission comes back granted.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.AppVersionBean;
import com.raldania.hymerapp.bean.H5Config;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.dialog.AppVersionNoticeDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DataCleanManager;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.inject in onCreate through the generated injector and
     * are null before that call.
     */
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
    @InjectView(R.id.ll_set_password)
    LinearLayout llSetPassword;
    @InjectView(R.id.ll_set_version)
    LinearLayout llSetVersion;
    @InjectView(R.id.ll_set_clear_cache)
    LinearLayout llSetClearCache;
    @InjectView(R.id.bt_set_login_out)
    Button btSetLoginOut;
    @InjectView(R.id.tv_version_manager)
    TextView tvVersionManager;
    @InjectView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.ll_user_protocol)
    LinearLayout llUserProtocol;
    @InjectView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @InjectView(R.id.iv_user_protocol_point)
    ImageView mIvUserProtocolPoint;
    @InjectView(R.id.iv_privacy_policy_point)
    ImageView mIvPrivacyPolicyPoint;
    /**
     * Passed to checkPermission and matched again in onRequestPermissionsResult, which is how a
     * permission result is tied back to the version check.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    private H5Config mAgreementRec; //用户协议
    private H5Config mPrivacyPolicyRec;  //隐私协议
    /**
     * Captured in loadProtocol and shared by both network callbacks and onClick, so they all read
     * and update the same user-info object.
     */
    private UserInfoBean mUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must come after setContentView, because the views are looked up in the inflated layout,
        // and before initView, which dereferences every bound field.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("设置");
        titleImageRight.setVisibility(View.INVISIBLE);
        llSetPassword.setOnClickListener(this);
        llSetVersion.setOnClickListener(this);
        llSetClearCache.setOnClickListener(this);
        btSetLoginOut.setOnClickListener(this);
        llUserProtocol.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        tvVersionManager.setText(Tools.getVersionName(this));
        // When no user info is stored, the name and mobile views keep whatever text the layout
        // gives them.
        UserInfoBean infoBean = HyHelper.getUserInfo();
        if (infoBean != null) {
            tvUserName.setText(infoBean.getUserName());
            tvMobile.setText(infoBean.getMobile());
        }
        loadProtocol();
    }

    /**
     * 加载协议
     */
    private void loadProtocol() {
        // Read once before either request is sent, so both callbacks compare against the same
        // object. When it is null, neither callback changes the dots' visibility.
        mUserInfo = HyHelper.getUserInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageAlias", "agreement");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // Sends pageAlias "agreement" to "/page", and the observer registers with
        // mCompositeDisposable. The response is parsed into H5Config and stored in mAgreementRec,
        // which gates the user-protocol row in onClick.
        RetrofitCreateHelper.getInstance().postJson("/page", RequestUtil.RequestProtocol(jsonObject),
            new BaseObserver(mCompositeDisposable) {
                @Override public void onSuccess(String t) {
                    mAgreementRec = new Gson().fromJson(t, H5Config.class);
                    // Versions are compared as plain strings, character by character. For example,
                    // server "2.0" against stored "1.5" gives a positive result and shows the dot,
                    // while equal strings give 0 and hide it.
                    if (mUserInfo != null) {
                        mIvUserProtocolPoint.setVisibility(
                            mAgreementRec.version.compareTo(mUserInfo.getAgreement()) > 0 ? View.VISIBLE
                                : View.GONE);
                    }
                }

                @Override public void onError(int resultCode, String message) {
                    ToastUtil.showShort(mContext, message);
                }
            });

        // Sent without waiting for the agreement request, so the two callbacks can finish in
        // either order. Each writes only its own field and its own dot.
        JSONObject privacyObj = new JSONObject();
        try {
            privacyObj.put("pageAlias", "privacyPolicy");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance()
            .postJson("/page", RequestUtil.RequestProtocol(privacyObj),
                new BaseObserver(mCompositeDisposable) {
                    @Override public void onSuccess(String t) {
                        mPrivacyPolicyRec = new Gson().fromJson(t, H5Config.class);
                        if (mUserInfo != null) {
                            mIvPrivacyPolicyPoint.setVisibility(
                                mPrivacyPolicyRec.version.compareTo(mUserInfo.getPrivacyPolicy()) > 0
                                    ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override public void onError(int resultCode, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Every clickable view wired in initView shares this listener, and the view ID picks the
        // action.
        switch (v.getId()) {
            case R.id.title_image_left://返回
                finish();
                break;
            case R.id.ll_set_password://修改密码
                startActivity(new Intent(SetActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.ll_set_version://版本管理
                // The version check is gated on storage write permission. If checkPermission
                // returns false, the request continues through onRequestPermissionsResult.
                String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                if (new PermissionUtil().checkPermission(permissions, this, MY_PERMISSION_REQUEST_CODE)) {
                    updateAppVersion();
                }
                break;
            case R.id.ll_set_clear_cache://清除缓存
                // Clears first and then reads the size again, so the label shows the size left
                // after clearing instead of the figure computed at startup.
                DataCleanManager.clearAllCache(this);
                ToastUtil.showShort(this, "清除缓存成功");
                tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
                break;
            case R.id.bt_set_login_out://退出登录
                HyHelper.logout();
                break;
            case R.id.ll_user_protocol://用户协议
                // Until the agreement request succeeds with a non-empty path, tapping this row
                // does nothing.
                if (mAgreementRec != null && !TextUtils.isEmpty(mAgreementRec.path)) {
                    //记录已查看的版本
                    if (mIvUserProtocolPoint.getVisibility() == View.VISIBLE) {
                        mUserInfo.setAgreement(mAgreementRec.version);
                        mIvUserProtocolPoint.setVisibility(View.GONE);
                    }
                    showAppProtocol(mAgreementRec.pageName, mAgreementRec.path);
                }
                break;
            case R.id.ll_privacy_policy://隐私协议
                // Mirrors the agreement branch using the privacy-policy record, dot and stored
                // version.
                if (mPrivacyPolicyRec != null && !TextUtils.isEmpty(mPrivacyPolicyRec.path)) {
                    //记录已查看的版本
                    if (mIvPrivacyPolicyPoint.getVisibility() == View.VISIBLE) {
                        mUserInfo.setPrivacyPolicy(mPrivacyPolicyRec.version);
                        mIvPrivacyPolicyPoint.setVisibility(View.GONE);
                    }
                    showAppProtocol(mPrivacyPolicyRec.pageName, mPrivacyPolicyRec.path);
                }
                break;
        }
    }

    /**
     * Opens WebViewActivity with the page name as its title extra and the path as its URL extra,
     * under the keys defined in ArgConstant.
     */
    private void showAppProtocol(String pageName, String path) {
        Intent protocol = new Intent(SetActivity.this, WebViewActivity.class);
        protocol.putExtra(ArgConstant.WEB_TITLE, pageName);
        protocol.putExtra(ArgConstant.WEB_URL, path);
        startActivity(protocol);
    }

    /**
     * Posts the installed version name and appType "ANDROID" to "/app/newVersion". The reply
     * either confirms the app is current or opens AppVersionNoticeDialog with the parsed
     * AppVersionBean.
     */
    public void updateAppVersion() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", Tools.getVersionName(this));
            jsonObject.put("appType", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance()
            .postJson("/app/newVersion", RequestUtil.RequestProtocol(jsonObject),
                new BaseObserver(mCompositeDisposable) {

                    @Override
                    public void onSuccess(String s) {
                        AppVersionBean appVersionBean = new Gson().fromJson(s, AppVersionBean.class);
                        // Only a newFlag of exactly "2" counts as up to date. Any other value
                        // opens the update dialog.
                        if (appVersionBean.getNewFlag().equals("2")) {
                            ToastUtil.showShort(mContext, "当前是最新版本,不用更新");
                        } else {
                            AppVersionNoticeDialog dialog = new AppVersionNoticeDialog(SetActivity.this,
                                appVersionBean);
                            dialog.show();
                        }
                    }

                    @Override public void onError(int resultCode, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // Starts false when grantResults is empty, so an empty result counts as not granted.
            // For example, [GRANTED] leaves it true and runs the version check, while [DENIED]
            // sets it false and shows the hint toast.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                updateAppVersion();
            } else {
                // 提示用户手动开启权限
                ToastUtil.showShort(this, "请在应用里开启权限");
            }
        }
    }
}
