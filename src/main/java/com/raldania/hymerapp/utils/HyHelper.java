/*
 * Keeps the login session: the token and user info are cached in static fields and persisted
 * through SPUtils. The getters reload from storage when the cache is empty, so the session
 * survives process restarts. logout clears both stores, resets related flags and restarts at the
 * login screen.
 */
package com.raldania.hymerapp.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.eguan.monitor.EguanMonitorAgent;
import com.raldania.hymerapp.MyApplication;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.login.AccountLoginActivity;

public class HyHelper {
    private static String mToken;
    private static UserInfoBean mUserInfo;

    public static void setToken(String token) {
        mToken = token;
        // Writes both the memory cache and persistent storage; a null token clears both.
        SPUtils.getInstance().putString("token", token);
    }

    public static String getToken() {
        // An empty cached token triggers a storage read on every call until a non-empty value is
        // found.
        if (!TextUtils.isEmpty(mToken)) {
            return mToken;
        }
        mToken = SPUtils.getInstance().getString("token");
        return mToken;
    }

    public static boolean isLogin() {
        // Being logged in requires both a non-empty token and stored user info.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }


    // 是否是总管理员 adminFlag = 1 才是总管理人员
    public static boolean isImportBranchStoreAccount() {
        // Requires non-null user info with a non-null adminFlag, otherwise this throws
        // NullPointerException; only the exact string "1" counts.
        return getUserInfo().getAdminFlag().equals("1");
    }

    //商户类型 isEnterpriseMer  true:企业商户
    public static boolean isEnterpriseMer() {
        return SPUtils.getInstance().getBoolean("isEnterpriseMer", false);
    }


    /**
     * 设置商户类型
     **/
    public static void setEnterpriseMer(boolean isEnterPriseMer) {
        SPUtils.getInstance().putBoolean("isEnterpriseMer", isEnterPriseMer);
    }


    /**
     * 注销相关
     */
    public static void logout() {
        // The session is cleared before the login activity starts, so the new screen sees a
        // logged-out state.
        setToken(null);
        setUserInfo(null);
        setEnterpriseMer(false);
        SPUtils.getInstance().remove("sp_show_auth_main");
        SPUtils.getInstance().remove("sp_show_auth_shop");
        EguanMonitorAgent.getInstance().onProfileSignOff(MyApplication.getApplication());
        Intent intent = new Intent(MyApplication.getApplication(), AccountLoginActivity.class);
        // NEW_TASK is required when starting from the application context; CLEAR_TASK removes all
        // existing activities so the user cannot navigate back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        mUserInfo = userInfo;
        // The user name is also stored under its own key, and null clears it.
        SPUtils.getInstance().putString("userName", userInfo == null ? null : userInfo.getUserName());
        SPUtils.getInstance().saveInfo("SP_USER_INFO", userInfo);
    }

    public static UserInfoBean getUserInfo() {
        if (mUserInfo != null) {
            return mUserInfo;
        }

        // Lazily restores the stored bean; it stays null, and is reread on the next call, when
        // nothing was saved.
        mUserInfo = (UserInfoBean) SPUtils.getInstance().getInfo("SP_USER_INFO", UserInfoBean.class);

        return mUserInfo;
    }

}
