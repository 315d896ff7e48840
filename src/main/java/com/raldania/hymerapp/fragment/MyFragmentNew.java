/*
 * Runs the "my account" tab of the main screen: it shows the user's name, store type and
 * verification labels, and routes taps on its rows to the matching screens. Every label and
 * visibility decision reads flags from HyHelper.getUserInfo(), once in initView and again in
 * onResume. onClick is the single listener for all rows. Entries that need a runtime permission go
 * through PermissionUtil with their own request code. onRequestPermissionsResult repeats the same
 * navigation for codes 99 to 102 when the grant arrives later. When location is denied,
 * settingPermissions offers a jump to the system app settings.
 */
package com.raldania.hymerapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.AboutUsActivity;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.BranchApprovalActivity;
import com.raldania.hymerapp.activity.ElectronicsContractActivity;
import com.raldania.hymerapp.activity.FaceLivenessExpActivity;
import com.raldania.hymerapp.activity.HelpActivity;
import com.raldania.hymerapp.activity.InviteCodeActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.MerAuthActivity;
import com.raldania.hymerapp.activity.MerAuthSplashActivity;
import com.raldania.hymerapp.activity.MerInfoActivity;
import com.raldania.hymerapp.activity.MyTeamActivity;
import com.raldania.hymerapp.activity.SetActivity;
import com.raldania.hymerapp.activity.StoreAddBranchActivity;
import com.raldania.hymerapp.activity.StoreBindingCreateActivity;
import com.raldania.hymerapp.activity.StoreBranchStateActivity;
import com.raldania.hymerapp.activity.TaskActivity;
import com.raldania.hymerapp.activity.UserAuthSuccessActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.dialog.DialogFragentSelectedStoreCA;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.Util;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;
import com.umeng.socialize.utils.ContextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MyFragmentNew extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private and without modifiers so the view injector in this package can assign them.
     * They stay null before injection and after reset, and they must keep the exact widget types
     * the injector casts to.
     */
    TextView tvPhoneNumber;
    TextView tvAuthentication;//认证状态
    TextView tvPersonalData;
    ImageView tvMyHead;
    TextView tvAuthUser;
    ImageView ivAuthUser;
    LinearLayout llMyAuthUser;
    ImageView ivPerosanlData;
    LinearLayout llPersonaltask;
    LinearLayout llMyQiandao;//我的签到
    LinearLayout llMyWallet;//我的钱包
    LinearLayout llMyBank;//我的银行卡
    TextView tvMerUser;
    ImageView imageView3;
    LinearLayout llBrandApproval;//品牌审核
    LinearLayout llBrandAdd;//品牌新增
    LinearLayout llMyAuthentication;
    ImageView imageView4;
    LinearLayout llMyQianyue;//我的签约
    LinearLayout llMyMerInfo;
    LinearLayout llMyInvite;
    LinearLayout llMyMerExpand;//我的团队
    LinearLayout llMyHelp;
    TextView tvCallService;
    ImageView ivServiceRight;
    LinearLayout llMyServiceCall;
    TextView tvVersion;
    ImageView ivAboutUs;
    LinearLayout llMyAboutUs;
    ImageView ivSetting;
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Set by casting the host in initView, so this fragment must be hosted by MainActivity; any
     * other host fails with ClassCastException. It is the Context used for most of the intents
     * below.
     */
    private MainActivity activity;
    TextView mTvMerName;
    TextView mTvStoreType;
    TextView mTvStoreState;
    LinearLayout mLlStoreState;
    ImageView mIvBranchApproval;
    ImageView mIvBranchAdd;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    protected int getContentViewId() {
        // Every id the injector looks up must exist in this layout, or binding fails before
        // initView runs.
        return R.layout.fragment_my_new;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        // Each registered row shares this fragment as its listener, so every tap lands in
        // onClick's switch. A row missing from this list can never reach its case there.
        ivSetting.setOnClickListener(this);
        llMyMerInfo.setOnClickListener(this);
        llMyHelp.setOnClickListener(this);
        llMyServiceCall.setOnClickListener(this);
        llMyAboutUs.setOnClickListener(this);
        llMyMerExpand.setOnClickListener(this);
        tvCallService.setOnClickListener(this);
        llMyWallet.setOnClickListener(this);
        llMyAuthentication.setOnClickListener(this);
        llMyInvite.setOnClickListener(this);
        llMyAuthUser.setOnClickListener(this);
        llMyQianyue.setOnClickListener(this);
        llMyQiandao.setOnClickListener(this);
        llMyBank.setOnClickListener(this);
        llBrandAdd.setOnClickListener(this);
        llBrandApproval.setOnClickListener(this);
        llPersonaltask.setOnClickListener(this);
        // getSelfAuthFlag() must be non-null because equals is called on it. "1" writes the
        // not-verified text and "2" the verified text. Any other value leaves the layout's text
        // untouched.
        if (HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
            tvAuthUser.setText("未认证");
            tvAuthentication.setText("未认证");
        } else if (HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
            tvAuthUser.setText("已认证");
            tvAuthentication.setText("已认证");
        }
        // Runs after the self-auth check and writes tvAuthentication again, so the enterprise flag
        // decides that label. For example, self flag "2" with enterprise flag "1" ends with 未认证
        // (not verified) there.
        if (HyHelper.getUserInfo().getEntAuthFlag().equals("1")) {
            tvMerUser.setText("未认证");
            tvAuthentication.setText("未认证");
        } else if (HyHelper.getUserInfo().getEntAuthFlag().equals("2")) {
            tvMerUser.setText("已认证");
            tvAuthentication.setText("已认证");
        }
        //不用商家认证
        if (HyHelper.isImportBranchStoreAccount()) {
            llMyAuthentication.setVisibility(View.GONE);
            llMyQianyue.setVisibility(View.GONE);
        }
        //业务员无钱包、签约、认证入口
        if (!TextUtils.isEmpty(HyHelper.getUserInfo().getAdminRole()) && HyHelper.getUserInfo().getAdminRole().equals("3")) {
            // The isEmpty check comes first so a null admin role skips this block instead of
            // throwing. Role "3" hides the wallet, signing and both verification rows.
            llMyWallet.setVisibility(View.GONE);
            llMyQianyue.setVisibility(View.GONE);
            llMyAuthUser.setVisibility(View.GONE);
            llMyAuthentication.setVisibility(View.GONE);
        }
        //有imel码的账户才显示签到入口
        if (TextUtils.equals("2", HyHelper.getUserInfo().getImeiFlag())) {
            llMyQiandao.setVisibility(View.VISIBLE);
        } else {
            llMyQiandao.setVisibility(View.GONE);
        }
        // Null-checked here, unlike the flags above. "2" shows both brand rows. "1" or "3" hides
        // them and makes llMyAuthentication visible again, overriding any hide from the
        // import-account or role checks above.
        if (HyHelper.getUserInfo().getJinjianFlag() != null && HyHelper.getUserInfo().getJinjianFlag().equals("2")) {
            llBrandApproval.setVisibility(View.VISIBLE);
            llBrandAdd.setVisibility(View.VISIBLE);
        } else {
            llBrandApproval.setVisibility(View.GONE);
            llBrandAdd.setVisibility(View.GONE);
            if ("1".equals(HyHelper.getUserInfo().getJinjianFlag()) || "3".equals(HyHelper.getUserInfo().getJinjianFlag())) {
                llMyAuthentication.setVisibility(View.VISIBLE);
            }
        }
        // Runs last, so these four rows end up GONE whatever the checks above decided. Their
        // onClick cases only run if something else makes them visible.
        llMyQiandao.setVisibility(View.GONE);
        llMyAuthUser.setVisibility(View.GONE);
        llMyBank.setVisibility(View.GONE);
        llMyWallet.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // A view whose id has no case falls through and nothing happens.
        switch (view.getId()) {
            //设置
            case R.id.iv_setting:
                intent = new Intent(activity, SetActivity.class);
                startActivity(intent);
                break;
            //我的钱包
            case R.id.ll_my_wallet:
                // The loading dialog appears before the request is sent. The response must be
                // JSON. optString does not throw when "url" is absent, so the web page still
                // opens. Only unparseable JSON is caught, and it is just logged.
                LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
                RetrofitCreateHelper.getInstance().postJson("/dkLoader/walletIndexUrl", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String url = new JSONObject(result).optString("url");
                            Intent intent = new Intent(activity, ActiveWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "我的钱包");
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show only the message as a short toast; no navigation
                        // happens.
                        ToastUtil.showShort(getContext(), msg);
                    }
                });
                break;
            case R.id.ll_personaltask:
                intent = new Intent(activity, TaskActivity.class);
                startActivity(intent);
                break;
            //拨打电话
            case R.id.tv_call_service:
                callServicePhone();
                break;
            //品牌新增
            case R.id.ll_brand_add:
                addBranch();
                break;
            case R.id.ll_brand_approval:
                intent = new Intent(activity, BranchApprovalActivity.class);
                startActivity(intent);
                break;
            //关于我们
            case R.id.ll_my_about_us:
                intent = new Intent(activity, AboutUsActivity.class);
                startActivity(intent);
                break;
            //个人认证
            case R.id.ll_my_auth_user:
                // For flag "1", the camera permission is checked with request code 99. If it is
                // already granted, the face SDK is initialised and configured before the liveness
                // screen opens. Otherwise the same three steps run from onRequestPermissionsResult
                // once the grant arrives. Flag "2" skips the camera and opens the success screen.
                if (HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    if (new PermissionUtil().checkPermission(permissions, activity, 99)) {
                        //初始化
                        FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID, ArgConstant.licenseFileName);
                        Util.setFaceConfig();
                        intent = new Intent(activity, FaceLivenessExpActivity.class);
                        startActivity(intent);
                    }
                } else if (HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
                    intent = new Intent(activity, UserAuthSuccessActivity.class);
                    startActivity(intent);
                }
                break;
            //商家认证
            case R.id.ll_my_authentication:
                showStoreCA();
                break;
            //我的银行卡
            case R.id.ll_my_bank:
                // Same request and response handling as the wallet case, against the bank-card
                // endpoint and with a different page title.
                LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
                RetrofitCreateHelper.getInstance().postJson("/dkLoader/bankCardIndexUrl", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String url = new JSONObject(result).optString("url");
                            Intent intent = new Intent(activity, ActiveWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "我的银行卡");
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(getContext(), msg);
                    }
                });
                break;
            //我的邀请码
            case R.id.ll_my_invite:
                intent = new Intent(activity, InviteCodeActivity.class);
                startActivity(intent);
                break;
            //我的签约
            case R.id.ll_my_qianyue:
                intent = new Intent(activity, ElectronicsContractActivity.class);
                startActivity(intent);
                break;
            //商户信息
            case R.id.ll_my_mer_info:
                intent = new Intent(activity, MerInfoActivity.class);
                startActivity(intent);
                break;
            //我的签到
            case R.id.ll_my_qiandao:
                // Reading the device code through Tools.getImel needs READ_PHONE_STATE, so the
                // sign-in page opens only when PermissionUtil reports it granted under request
                // code 100. The page's query string is built by concatenating the mobile number
                // and device code. Request code 100 reopens the same page after a later grant.
                String[] permissionReadState = new String[]{Manifest.permission.READ_PHONE_STATE};
                if (new PermissionUtil().checkPermission(permissionReadState, getActivity(), 100)) {
                    intent = new Intent(activity, ActiveWebActivity.class);
                    intent.putExtra("title", "签到");
                    intent.putExtra("url", "https://h5.merchant.example/signInDesk/signInMobile.html" +
                            "?phone=" + HyHelper.getUserInfo().getMobile() +
                            "&hardcode=" + Tools.getImel(getContext()));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getActivity(), "请开启权限");
                }
                break;
            //我的团队
            case R.id.ll_my_mer_expand:
                intent = new Intent(activity, MyTeamActivity.class);
                startActivity(intent);
                break;
            //帮助与反馈
            case R.id.ll_my_help:
                intent = new Intent(activity, HelpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Chooses by the store flag, which must be non-null because equals is called on it. "0" opens
     * a chooser dialog. "1" shows the success state with the head store's name. "3" shows the
     * awaiting-confirmation state. Any other value does nothing.
     */
    public void showStoreCA() {
        if (HyHelper.getUserInfo().getJinjianFlag().equals("0")) {//未认证
            DialogFragentSelectedStoreCA dialogFragentSelectedStoreCA = new DialogFragentSelectedStoreCA();
            dialogFragentSelectedStoreCA.setListener(new DialogFragentSelectedStoreCA.IonViewClickedListener() {
                @Override
                public void onViewClicked(int type) {
                    // The dialog reports 1 or 2. Type 1 goes through the location permission check
                    // before branch binding. Type 2 opens the head-store flow, and other values
                    // are ignored.
                    if (type == 1) { //分店
                        requestBranchStore();
                    } else if (type == 2) {// 总店
                        // When the preference has never been set it reads false, so the splash
                        // screen opens instead of going straight to MerAuthActivity.
                        if (SPUtils.getInstance().getBoolean("isMerAuthSplash", false)) {
                            startActivity(new Intent(activity, MerAuthActivity.class));
                        } else {
                            startActivity(new Intent(activity, MerAuthSplashActivity.class));
                        }

                    }
                }
            });
            dialogFragentSelectedStoreCA.show(getFragmentManager(), "DialogFragentSelectedStoreCA");
        } else if (HyHelper.getUserInfo().getJinjianFlag().equals("1")) {//已认证 - 分店逻辑
            // Both state screens receive the same two extras, TYPE and NAME. Only their values
            // differ between flag "1" and flag "3".
            Intent intent = new Intent();
            intent.setClass(getContext(), StoreBranchStateActivity.class);
            intent.putExtra("TYPE", StoreBranchStateActivity.TYPE_SUCCESS);
            intent.putExtra("NAME", "总店：" + HyHelper.getUserInfo().getMerName());
            startActivity(intent);

        } else if (HyHelper.getUserInfo().getJinjianFlag().equals("3")) {//审核中 -  等待确认信息
            Intent intent = new Intent();
            intent.setClass(getContext(), StoreBranchStateActivity.class);
            intent.putExtra("TYPE", StoreBranchStateActivity.TYPE_APPROVAL);
            intent.putExtra("NAME", "等待总店确认信息");
            startActivity(intent);
        }
    }

    //判断权限
    public void addBranch() {
        // Uses request code 102, so a later grant also opens StoreAddBranchActivity with TYPE 1
        // from onRequestPermissionsResult. The extra is an int, unlike the constants passed to
        // StoreBranchStateActivity.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (new PermissionUtil().checkPermission(permissions, this, 102)) {
            Intent intent = new Intent(activity, StoreAddBranchActivity.class);
            intent.putExtra("TYPE", 1);
            startActivity(intent);
        } else {
            settingPermissions();
        }
    }

    //判断权限
    public void requestBranchStore() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Uses request code 101, whose result handler calls branchStore() on a grant and shows the
        // settings prompt again on a denial.
        if (new PermissionUtil().checkPermission(permissions, this, 101)) {
            branchStore();
        } else {
            settingPermissions();
        }
    }

    //去设置
    public void settingPermissions() {
        // A modal prompt with two buttons. Both dismiss it first. The right button then opens this
        // app's page in system settings, where the user can enable location by hand.
        ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(getContext());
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
                // ACTION_APPLICATION_DETAILS_SETTINGS needs a package-scheme Uri carrying the
                // app's package name to pick which app's page to show.
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                intent.setData(uri);
                // Started with request code 102, the same code as the add-branch permission
                // request, so both share one code number.
                startActivityForResult(intent, 102);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    /*品牌认证*/
    public void branchStore() {
        Intent intent = new Intent();
        intent.setClass(getContext(), StoreBindingCreateActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so labels refresh after returning from the auth or store screens.
        // Flag "1" shows the child merchant name as a branch. Flag "2" shows the merchant name as
        // a head store. Other values leave the store views as they were.
        super.onResume();
        tvPhoneNumber.setText(HyHelper.getUserInfo().getUserName());
        if ("1".equals(HyHelper.getUserInfo().getJinjianFlag())) {
            mTvMerName.setVisibility(View.VISIBLE);
            mLlStoreState.setVisibility(View.VISIBLE);
            mTvMerName.setText(HyHelper.getUserInfo().getChildMerName());
            mTvStoreType.setText("分店");
            tvPhoneNumber.setText(HyHelper.getUserInfo().getUserName());
        } else if ("2".equals(HyHelper.getUserInfo().getJinjianFlag())) {
            mLlStoreState.setVisibility(View.VISIBLE);
            mTvMerName.setVisibility(View.VISIBLE);
            mTvStoreType.setText("总店");
            mTvMerName.setText(HyHelper.getUserInfo().getMerName());
            tvPhoneNumber.setText(HyHelper.getUserInfo().getUserName());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 means an empty result array, as when the request is cancelled,
        // counts as denied. Otherwise any single non-granted entry also ends in denied.
        if (requestCode == 99) {
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID, ArgConstant.licenseFileName);
                Util.setFaceConfig();
                Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showShort(activity, "请在应用里开启权限");
            }
        }
        // Mirrors the sign-in path in onClick. A grant opens the page with the same query
        // parameters, and a denial only shows a toast.
        if (requestCode == 100) {
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                Intent intent = new Intent(activity, ActiveWebActivity.class);
                intent.putExtra("title", "签到");
                intent.putExtra("url", "https://h5.merchant.example/signInDesk/signInMobile.html" +
                        "?phone=" + HyHelper.getUserInfo().getMobile() +
                        "&hardcode=" + Tools.getImel(getContext()));
                startActivity(intent);
            } else {
                ToastUtil.showShort(activity, "请在应用里开启权限");
            }
        }
        // Declared outside the branches and shared by codes 101 and 102. For 101 it starts from
        // the non-empty check, so an empty array leads to settingPermissions().
        boolean isAllGranted = grantResults.length > 0;
        if (requestCode == 101) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                branchStore();
            } else {
                settingPermissions();
            }

        }
        if (requestCode == 102) {
            // Reset to true, so for code 102 an empty result array counts as granted and
            // StoreAddBranchActivity opens. Code 101 treats the same array as denied.
            isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                Intent intent = new Intent(activity, StoreAddBranchActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
            } else {
                settingPermissions();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the superclass; visibility changes trigger no refresh here, so labels
        // update only in onResume.
        super.onHiddenChanged(hidden);
    }
}
