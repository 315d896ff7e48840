/*
 * Hosts a web page in a WebView and lets that page call back into the app. initView takes the
 * address from the cached user info, or asks the login endpoint for it when that address is empty.
 * It then enables JavaScript, keeps navigation in the same view, passes the stored user name to
 * the page once loading finishes, shows page alerts as native dialogs and exposes AndroidToJs
 * under the name android. Through that bridge the page can open identity verification or the
 * electronic contract screen.
 */
package com.raldania.hymerapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ElectronicsContractActivity;
import com.raldania.hymerapp.activity.FaceLivenessExpActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.UserAuthSuccessActivity;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.Util;

import org.json.JSONObject;

public class FinanceFragment extends BaseFragment {

    private MainActivity activity;

    WebView wbActive;
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_finance;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        // The address starts from the cached user info; an empty value triggers the fetch below.
        url = HyHelper.getUserInfo().getSkipUrl();
        if(TextUtils.isEmpty(url)) {
            // On success, the returned user info supplies the address and the page loads at that
            // point; on failure, the user is sent to the login screen and MainActivity is
            // finished.
            RetrofitCreateHelper.getInstance().postJson("/admin/login", RequestUtil.RequestProtocol("1.1", true, null), new BaseObserver(mCompositeDisposable) {
                @Override
                public void onSuccess(String responseInfo) {
                    UserInfoBean userInfoBean = new Gson().fromJson(responseInfo, UserInfoBean.class);
                     url = userInfoBean.getSkipUrl();
                    wbActive.loadUrl(url);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Intent intent = new Intent(activity, AccountLoginActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            });
        }
        // JavaScript is needed both by the page itself and by the javascript: call made in
        // onPageFinished.
        wbActive.getSettings().setJavaScriptEnabled(true);
        // Runs straight away with the current url, before the fetch above has answered; the
        // success callback loads the fetched address afterwards.
        wbActive.loadUrl(url);
        wbActive.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // String.valueOf turns a missing name into the text null before quoting, so
                // getAndroidParams always receives a string.
                String name = SPUtils.getInstance().getString("userName");  //取出缓存用户名称

                // pass the name as a properly escaped JS string literal
                view.loadUrl("javascript:getAndroidParams(" + JSONObject.quote(String.valueOf(name)) + ")");
            }
        });
        wbActive.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the page's alert with a native dialog; the page's script waits until
                // result.confirm is called.
                AlertDialog.Builder b2 = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // The dialog cannot be cancelled, so the ok button is the only way to confirm the
                // result and release the page.
                b2.setCancelable(false);
                b2.create();
                b2.show();
                // Returning true tells the WebView the alert was handled here.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirm and prompt keep the WebView's default handling.
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Page scripts reach the methods below as android.gotoUserAuth() and
        // android.gotoContract().
        wbActive.addJavascriptInterface(new AndroidToJs(),
                "android");
    }

    class AndroidToJs{
        /**
         * Called by page script on a thread other than the main thread.
         */
        @JavascriptInterface
        public void gotoUserAuth() {
            // Flag 1 starts face liveness capture once camera access is granted; flag 2 opens the
            // already-verified screen; any other value does nothing.
            if(HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
                String[] permission = {"android.permission.CAMERA"};
                // Request code 99; when checkPermission returns false, nothing is started here.
                if (new PermissionUtil().checkPermission(permission, activity, 99)) {
                    // The face SDK is initialized and configured before its activity starts.
                    FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID, ArgConstant.licenseFileName);
                    Util.setFaceConfig();
                    Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
                    startActivity(intent);
                }
            } else if(HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
                Intent intent = new Intent(activity, UserAuthSuccessActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void gotoContract() {
            // Opens the contract screen with no extras.
            Intent intent = new Intent(activity, ElectronicsContractActivity.class);
            startActivity(intent);
        }
    }
}
