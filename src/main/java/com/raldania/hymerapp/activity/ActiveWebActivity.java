/*
 * Hosts a web page in a WebView and bridges it to native screens. The page address and title come
 * from intent extras. Page script can call the object registered as android to get the stored user
 * name, start a QR scan, or open the identity-check, contract and merchant screens. Scan results
 * come back through onActivityResult and go to the page's getCameraResult function; the user name
 * goes to getAndroidParams. Script alerts become native dialogs, and location requests from the
 * page are granted.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Util;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.json.JSONObject;

public class ActiveWebActivity extends BaseActivity implements View.OnClickListener {
    public static final String URL = "url";
    public static final String TITLE_VALUE = "title";
    public static final String SCAN_TYPE = "scan_type";
    public static final int COUPON_TYPE = 1;
    public static final int JUHE_TYPE = 2;
    private int type = COUPON_TYPE;
    private WebView wbActive;
    /**
     * Last scanned text, set in onActivityResult just before it is passed to the page.
     */
    private String content;
    /**
     * Request code that ties the scanner's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_web);
        initView();
    }

    protected void initView() {
        initTitle();
        wbActive = findViewById(R.id.wb_active);
        // Unlike the left title image, this cancel icon closes the screen without stepping back
        // through the page history.
        ImageView titleCancl = findViewById(R.id.title_image_cancel);
        titleCancl.setVisibility(View.VISIBLE);
        titleCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra(URL);
        Log.i("123", "活动页面url -- " + url);
        WebSettings settings = wbActive.getSettings();
        settings.setJavaScriptEnabled(true);
        wbActive.loadUrl(url);
        // Each link is loaded in the same view and true is returned, so every link the page
        // follows stays inside this WebView instead of going to another app.
        wbActive.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(getFilesDir().getPath());

        wbActive.setWebChromeClient(new WebChromeClient() {    //定位
            // Grants location access to every origin that asks and tells the WebView to remember
            // the grant, so the page is not asked again.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //这是位置的回调
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Replaces the script alert with a native dialog. Returning true tells the WebView the
            // alert is handled here, and the page's script waits until result.confirm runs from
            // the ok button.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //这是alert的弹窗
                AlertDialog.Builder b = new AlertDialog.Builder(ActiveWebActivity.this).setTitle("提示").setMessage(message)
                        .setPositiveButton("ok", new AlertDialog.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // Not cancelable, so the dialog can only close through ok, which always confirms
                // the pending result.
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }

            // Confirm and prompt dialogs keep the WebView's default handling.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                //这是confirm的弹窗
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Exposes AndroidToJs to page script as the global android object; only its methods marked
        // JavascriptInterface can be called.
        wbActive.addJavascriptInterface(new AndroidToJs(), "android");
        // Posted so it runs after initView returns, pushing the saved user name to the page's
        // getAndroidParams function. The page can ask for the same push again through getParams.
        wbActive.post(new Runnable() {
            @Override
            public void run() {
                String userName = SPUtils.getInstance().getString("userName");
                wbActive.loadUrl("javascript:getAndroidParams('" + userName + "')");
            }
        });
    }

    /**
     * Title bar: the right icon is hidden, the title text comes from the TITLE_VALUE extra, and
     * taps on the left icon go to onClick.
     */
    private void initTitle() {
        ImageView titleLeft = findViewById(R.id.title_image_left);
        ImageView titleRight = findViewById(R.id.title_image_right);
        TextView titleContent = findViewById(R.id.title_image_content);
        titleRight.setVisibility(View.GONE);
        titleLeft.setOnClickListener(this);
        String title = getIntent().getStringExtra(TITLE_VALUE);
        titleContent.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                // Steps back through the page history first, and closes the screen only when there
                // is no earlier page.
                if (wbActive.canGoBack()) {
                    wbActive.goBack();
                } else {
                    this.finish();
                }
                break;
        }
    }

    /**
     * Asks for camera and storage access. If granted, opens the scanner with bottom bar, beep,
     * vibration, album and flashlight enabled, and its result returns under REQUEST_CODE_SCAN. If
     * refused, only a toast is shown.
     */
    public void initScan() {
        String[] permisssions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        checkPermissions(permisssions, new PermissionBaseActivity.OnPermissionResultListener() {
            @Override
            public void onAllow() {
                Intent intent = new Intent(ActiveWebActivity.this, CaptureActivity.class);
                /*ZxingConfig是配置类
                 *设置是否显示底部布局，闪光灯，相册，
                 * 是否播放提示音  震动
                 * */
                ZxingConfig config = new ZxingConfig();
                config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
                config.setPlayBeep(true);//是否播放提示音
                config.setShake(true);//是否震动
                config.setShowAlbum(true);//是否显示相册
                config.setShowFlashLight(true);//是否显示闪光灯
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful scan that returned data; a cancelled scan leaves content and
        // the page unchanged.
        if (requestCode == REQUEST_CODE_SCAN && RESULT_OK == resultCode && data != null) {
            content = data.getStringExtra("codedContent");
            // WebView calls must be made on the main thread; runOnUiThread runs the block at once
            // when already on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 扫码内容作为JS字符串字面量转义后传入
                    wbActive.loadUrl("javascript:getCameraResult(" + JSONObject.quote(content) + ")");
                }
            });
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Bridge object whose JavascriptInterface methods the page calls. The WebView invokes them on
     * a background thread, not the main thread.
     */
    class AndroidToJs {
        @android.webkit.JavascriptInterface
        public void getParams() {
            Log.i("123", "H5获取参数");
            // Switches to the main thread because loadUrl on the WebView must not be called from
            // the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String userName = SPUtils.getInstance().getString("userName");
                    wbActive.loadUrl("javascript:getAndroidParams('" + userName + "')");
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void scan() {
            initScan();
        }

        @android.webkit.JavascriptInterface
        public void gotoUserAuth() {
            // Branches on the user's self-authentication flag. With 1 it asks for the camera,
            // initialises the face SDK with the configured license and opens the liveness check.
            // With 2 it opens the authentication-success screen. Any other value does nothing.
            if (HyHelper.getUserInfo().getSelfAuthFlag().equals("1")) {
                String[] permisssions = {Manifest.permission.CAMERA};
                checkPermissions(permisssions, new PermissionBaseActivity.OnPermissionResultListener() {
                    @Override
                    public void onAllow() {
                        // The face SDK is initialised only after the camera has been granted,
                        // right before the liveness screen starts.
                        FaceSDKManager.getInstance().initialize(ActiveWebActivity.this, ArgConstant.licenseID, ArgConstant.licenseFileName);
                        Util.setFaceConfig();
                        Intent intent = new Intent(ActiveWebActivity.this, FaceLivenessExpActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onReject() {
                        ToastUtil.showShort(mContext, "用户拒绝权限，部分功能无法正常使用");
                    }
                });

            } else if (HyHelper.getUserInfo().getSelfAuthFlag().equals("2")) {
                Intent intent = new Intent(ActiveWebActivity.this, UserAuthSuccessActivity.class);
                startActivity(intent);
            }
        }

        @android.webkit.JavascriptInterface
        public void gotoContract() {
            Intent intent = new Intent(ActiveWebActivity.this, ElectronicsContractActivity.class);
            startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void juhe() {
            // Same pattern on the enterprise flag: 1 opens merchant authentication, 2 opens the
            // contract screen, and any other value does nothing.
            if (HyHelper.getUserInfo().getEntAuthFlag().equals("1")) {
                Intent intent = new Intent(ActiveWebActivity.this, MerAuthActivity.class);
                startActivity(intent);
            } else if (HyHelper.getUserInfo().getEntAuthFlag().equals("2")) {
                Intent intent = new Intent(ActiveWebActivity.this, ElectronicsContractActivity.class);
                startActivity(intent);
            }
        }
    }
}
