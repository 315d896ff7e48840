/*
 * Shows the help center page in a WebView, with a back button and a call button. onCreate sets the
 * layout and binds the views before initView, which wires both buttons and then sets up the
 * WebView in initWeb. Every link followed from the page loads in the same WebView. JavaScript
 * alert() calls appear as a native dialog, while confirm and prompt keep the WebChromeClient
 * defaults.
 */
package com.raldania.hymerapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    ImageView ivHelpCall;
    WebView wbHelp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        ivHelpCall.setOnClickListener(this);
        initWeb();
    }

    private void initWeb() {
        //支持javascript
        wbHelp.getSettings().setJavaScriptEnabled(true);

        wbHelp.loadUrl("https://image.market-app.example/app/helpCenter/helpCenter.html");
        wbHelp.setWebViewClient(new WebViewClient() {
            // Unlike the market screen, there is no host check here: every url, whatever its
            // scheme, is loaded in this WebView, and returning true stops the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });

        wbHelp.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so the page script stays blocked until OK calls
                // result.confirm(). Returning true tells the WebView that the alert has been
                // handled here.
                new AlertDialog.Builder(HelpActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("ok",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.confirm();

                                    }
                                }).setCancelable(false).create().show();


                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                // Passing to super keeps the WebView's default behaviour for confirm() and
                // prompt().
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help_call:
                // callServicePhone is inherited from BaseActivity; this screen only routes the tap
                // to it.
                callServicePhone();
                break;
        }
    }
}
