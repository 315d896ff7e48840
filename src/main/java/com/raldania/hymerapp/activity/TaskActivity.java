/*
 * Hosts a WebView that loads a distribution login page for the signed-in user and keeps all
 * navigation inside it. The title back icon steps back through the page history and leaves the
 * activity only when there is no history left. JavaScript alerts from the page are shown as native
 * dialogs that cannot be cancelled.
 */
package com.raldania.hymerapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.HyHelper;

public class TaskActivity extends BaseActivity {

    WebView wbTaskFragment;
    ImageView titleImageLeft;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_fragment);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wbTaskFragment.canGoBack()) {
                    wbTaskFragment.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        // JavaScript is enabled before loadUrl so the first page's scripts run.
        WebSettings webSettings=wbTaskFragment.getSettings();//获取设置属性
        webSettings.setJavaScriptEnabled(true);//支持js
        // The user's mobile number from HyHelper becomes the memMobile query parameter of the
        // login page.
        String mobile = HyHelper.getUserInfo().getMobile();
        String url="https://h5.payments.example/distribution/access/login.do?memMobile="+mobile;
        wbTaskFragment.loadUrl(url);//指定网页
        // Returning true after loading the url in this same WebView keeps every link click inside
        // this activity instead of passing it to another app.
        wbTaskFragment.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前的WebView加载新的url
                return true;
            }
        });
        wbTaskFragment.setWebChromeClient(new WebChromeClient() {
            //Webview 对于宿主页面用户而言 默认不会响应webview中嵌套网页点击事件, 所以如果想弹出alert或者confirm,就需要设置WebChromeClient
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog has only an OK button and cannot be cancelled, so the page's alert
                // stays blocked until result.confirm runs; returning true tells the WebView the
                // alert was handled.
                AlertDialog.Builder b = new AlertDialog.Builder(TaskActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

}
