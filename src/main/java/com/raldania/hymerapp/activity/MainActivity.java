/*
 * Hosts the main tabbed screen, where four radio buttons are paired with four fragments through
 * the TabActivity helpers. Creating the screen starts several background POST requests: a session
 * check, three dictionary lookups cached as raw JSON in SPUtils, and a version check. A successful
 * session check can lead to a merchant detail fetch. That fetch may show an authentication prompt,
 * then a choice dialog, then the location permission path. Back presses go through an exit
 * confirmation popup, and the isExit flag decides whether the activity really closes.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.AppVersionBean;
import com.raldania.hymerapp.bean.MerInfoBean;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.bean.event.UserInfoEventBean;
import com.raldania.hymerapp.dialog.AppVersionNoticeDialog;
import com.raldania.hymerapp.dialog.DialogFragentSelectedStoreCA;
import com.raldania.hymerapp.fragment.ChannelFragment;
import com.raldania.hymerapp.fragment.MainHomeFragmentNew;
import com.raldania.hymerapp.fragment.MyFragmentNew;
import com.raldania.hymerapp.fragment.ShopFragmentNew;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.NotificationsUtils;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */

public class MainActivity extends TabActivity {

    private static final int GO_SETTING_NOFITY = 1234;
    private RadioButton homeRB;
    private RadioButton shopRB;
    private RadioButton taskRB;
    private RadioButton myRB;
    private List<Fragment> fragmentList = new ArrayList<>();
    private static final int READ_EXTERNAL_STORAGE_CODE = 1200;
    private ConfirmPopupWindow confirmPopupWindow;  //退出弹窗

    @Override
    protected void initViewNew(Bundle savedInstanceState) {
        // The session check runs first but only queues a request and returns, so the tab setup
        // below goes ahead before any response arrives.
        userInfo();
        homeRB = (RadioButton) findViewById(R.id.rb_main_home);
        shopRB = (RadioButton) findViewById(R.id.rb_main_shop);
        taskRB = (RadioButton) findViewById(R.id.rb_main_task);
        myRB = (RadioButton) findViewById(R.id.rb_main_my);
        // Each radio button is paired with the fragment class that TabActivity shows when that
        // button is selected.
        bingViewWithFragment(homeRB, MainHomeFragmentNew.class);
        bingViewWithFragment(shopRB, ShopFragmentNew.class);
        bingViewWithFragment(taskRB, ChannelFragment.class);
        bingViewWithFragment(myRB, MyFragmentNew.class);
        // On recreation savedInstanceState is non-null, so this is skipped and the restored tab is
        // not overridden by home.
        if (savedInstanceState == null) {
            setCurrentFragmet(homeRB, MainHomeFragmentNew.class);
            homeRB.setChecked(true);
        }
        initPushPermission();
        initArea();  //字典表地区
        initAccountType();  //字典表到帐类型
        initBusinessType();  //字典表经营类型
        updateAppVersion();  //app版本升级
        // Built here because onBackPressed calls showPopupWindow on this field with no null check.
        initExitDialog();
    }

    /**
     * Builds the single exit popup that is reused on every back press; its two buttons set isExit
     * before any further back handling.
     */
    public void initExitDialog() {
        confirmPopupWindow = new ConfirmPopupWindow(this);
        confirmPopupWindow.setTitle("是否退出星和联盟OS?");
        confirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                confirmPopupWindow.dismiss();
                // Cancelling resets the flag, so the next back press asks again instead of
                // closing.
                isExit = false;
            }

            @Override
            public void onRightClick() {
                confirmPopupWindow.dismiss();
                // The flag must be set before re-entering onBackPressed; the second call then
                // reaches super and closes the activity instead of showing the popup again.
                isExit = true;
                onBackPressed();
            }
        });
    }

    @Override
    protected int fragmentViewID() {
        return R.id.ifragment;
    }

    @Override
    protected int setShowViewID() {
        return R.layout.activity_main;
    }

    /**
     * 推送权限
     */
    private void initPushPermission() {
        // Only logs the notification state; nothing is requested and no settings page is opened
        // from here.
        if (NotificationsUtils.isNotificationEnabled(MainActivity.this)) {
            Log.i("123", "开启了权限");
        } else {
            Log.i("123", "去系统开启权限");
        }
    }

    /**
     * 推送权限
     */
    protected void requestPermission(int requestCode) {
        // Both branches send the user to the general system settings page, because the intent
        // carries no package data; requestCode is not read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent localIntent = new Intent(Settings.ACTION_SETTINGS);//不写data，直接跳转到系统设置页面
            startActivity(localIntent);
        }

    }

    /**
     * 经营类型
     */
    private void initBusinessType() {
        // Asks the dictionary endpoint for the BUSINESS list; if building the body fails, the
        // method returns before any request is made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "BUSINESS");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                // The response is cached as an unparsed string under "businessType", so readers
                // have to parse it themselves.
                SPUtils.getInstance().putString("businessType", json);
            }

            // Failures are ignored, so any value cached by an earlier launch stays under the key.
            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    /**
     * 字典表到帐类型
     */
    private void initAccountType() {
        // Same pattern as initBusinessType, with type ACCOUNT and the cache key "accountType".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "ACCOUNT");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                SPUtils.getInstance().putString("accountType", json);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    /**
     * 字典表地区
     */
    private void initArea() {
        // Same pattern again, with type TELECOM_AREA and the cache key "area"; errors leave the
        // old cached value in place.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "TELECOM_AREA");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/dictionary/list", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                SPUtils.getInstance().putString("area", json);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    /**
     * app版本升级
     */
    public void updateAppVersion() {
        // Sends the installed versionName with platform ANDROID so the server can compare
        // versions.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", Tools.getVersionName(mContext));
            jsonObject.put("appType", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/newVersion", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                AppVersionBean appVersionBean = new Gson().fromJson(json, AppVersionBean.class);
                // A newFlag of "2" marks the installed build as the latest, and no dialog appears.
                if (appVersionBean.getNewFlag().equals("2")) {  //最新版本
                    return;
                }
                // A forced update ("1") shows the notice every time this check runs.
                if (appVersionBean.getForceUpdate().equals("1")) {  //强制更新
                    new AppVersionNoticeDialog(MainActivity.this, appVersionBean).show();
                } else{  //不是强制更新，有概率升级
                    //随机权率 50%
                    Random random = new Random();
                    // nextBoolean is true about half the time, so an optional update is offered on
                    // roughly one in two launches; a new Random is created on each call.
                    if (random.nextBoolean()) {
                        if (appVersionBean.getNewFlag().equals("2")) {

                        } else {
                            new AppVersionNoticeDialog(MainActivity.this, appVersionBean).show();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    /**
     * 登录成功的时候检测一次认证
     */
    public void userInfo() {
        LoadingDialog.getLoadingDialog().showDialog(mContext);
        // Posts to the login endpoint to recheck the current session when the main screen opens.
        RequestBody jsonBody = RequestUtil.RequestProtocol("1.1", true, null);
        RetrofitCreateHelper.getInstance().postJson("/admin/login", jsonBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String json) {
                UserInfoBean userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
                // User info is stored first, because the isImportBranchStoreAccount check on the
                // next line reads the data just saved.
                HyHelper.setUserInfo(userInfoBean);

                // Only non-import accounts go on, and only while "sp_show_auth_main" is still true
                // (it defaults to true). getMerInfo clears the flag on success, so the merchant
                // check runs at most until one fetch succeeds.
                if (!HyHelper.isImportBranchStoreAccount()) {
                    boolean isShowNotifyAuth = SPUtils.getInstance().getBoolean("sp_show_auth_main", true);
                    if (isShowNotifyAuth) {
                        getMerInfo();
                    }
                }

                UserInfoEventBean userInfoEventBean = new UserInfoEventBean();
                // Posted whichever branch ran above, so subscribers can refresh with the new user
                // info.
                EventBus.getDefault().post(userInfoEventBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Any failure of the session check logs the user out.
                HyHelper.logout();
            }
        });
    }

    /**
     * Starts false, so the first back press shows the confirmation popup instead of closing.
     */
    private boolean isExit; //用来判断是否退出

    @Override
    public void onBackPressed() {
        if (isExit) {
            super.onBackPressed();
        } else {
            confirmPopupWindow.showPopupWindow();
        }
    }

    /**
     * 获取商户资料
     */
    private void getMerInfo() {
        // Fetches merchant details; this runs only from userInfo, after a successful session
        // check.
        RequestBody jsonBody = RequestUtil.RequestProtocol("1.1");
        RetrofitCreateHelper.getInstance().postJson("/merchantNew/detail", jsonBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                MerInfoBean merInfoBean = new Gson().fromJson(json, MerInfoBean.class);
                //商户审核状态 YES通过
                SPUtils.getInstance().putString("sp_mer_info_check_status", merInfoBean.getStatusMap().getCheckStatus());

                //启动显示
                SPUtils.getInstance().putBoolean("sp_show_auth_main", false);

                // Null or any value other than "YES" (for example "NO") shows the prompt; only
                // "YES" skips it.
                if (merInfoBean.getStatusMap().getCheckStatus() == null || !merInfoBean.getStatusMap().getCheckStatus().equals("YES")) {
                    showAuthDialog();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * 认证弹窗
     */
    private void showAuthDialog() {
        // The response can arrive after the user has left, so no popup is shown on a finishing
        // activity.
        if (((MainActivity) mContext).isFinishing()) {
            return;
        }
        // This local variable shadows the exit-popup field, and the listener below refers to this
        // local popup.
        ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(mContext);
        confirmPopupWindow.setTitle("提示");
        confirmPopupWindow.setContent("您还没有认证商户，为更好使用应用，建议您先认证商户！");
        confirmPopupWindow.setLeftText("取消");
        confirmPopupWindow.setRightText("去认证");
        confirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                confirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                confirmPopupWindow.dismiss();

                DialogFragentSelectedStoreCA newFragment = new DialogFragentSelectedStoreCA();
                newFragment.setListener(new DialogFragentSelectedStoreCA.IonViewClickedListener() {
                    @Override
                    public void onViewClicked(int what) {
                        // A value of 1 takes the store-binding path behind the location permission
                        // check. A value of 2 opens merchant authentication: the splash page
                        // unless "isMerAuthSplash" is already true. Any other value does nothing.
                        if (what == 1) {
                            requestBranchStore();
                        } else if (what == 2) {
                            boolean isMerAuthSplash = SPUtils.getInstance().getBoolean("isMerAuthSplash", false);
                            if (isMerAuthSplash) {
                                startActivity(new Intent(MainActivity.this, MerAuthActivity.class));
                            } else {
                                startActivity(new Intent(MainActivity.this, MerAuthSplashActivity.class));
                            }
                        }
                    }
                });
                newFragment.show(getSupportFragmentManager(), "DialogFragentSelectedStoreCA");
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    /**
     * 支行关联ca
     */
    public void requestBranchStore() {
        // The request code 101 matches the case handled in onRequestPermissionsResult, which leads
        // to the same two outcomes as the branch below.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean pass = new PermissionUtil().checkPermission(perms, MainActivity.this, 101);
        if (pass) {
            branchStore();
        } else {
            settingPermissions();
        }
    }

    public void branchStore() {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, StoreBindingCreateActivity.class);
        startActivity(intent);
    }

    /**
     * 去设置
     */
    public void settingPermissions() {
        ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(MainActivity.this);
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

                // Opens this app's own details page, built from getPackageName, so the user can
                // turn location on there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 102);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Every result must be granted. An empty grantResults array, which Android can
                // deliver for an interrupted request, counts as not granted.
                boolean isAllGranted = grantResults.length > 0;

                // Stops at the first denied result; a single denial is enough to go to the
                // settings prompt.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                // A grant goes straight to store binding; a denial shows the settings prompt
                // again.
                if (isAllGranted) {
                    branchStore();
                } else {
                    settingPermissions();
                }
                break;
        }
    }
}
