/*
 * Shows a web page inside the fragment. It loads a login URL carrying the mobile number from
 * HyHelper's user info and keeps followed links inside the WebView. Page alerts become native
 * dialogs, and the title's left image steps back through the web history.
 */
package com.raldania.hymerapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.HyHelper;

public class TaskFragment extends BaseFragment {

    WebView wbTaskFragment;
    ImageView titleImageLeft;

    @Override
    protected int getContentViewId() {
        return R.layout.task_fragment;
    }

    @Override
    protected void initView(View rootView) {
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wbTaskFragment.goBack();

            }
        });

        // JavaScript is enabled before loadUrl, so scripts on the first page run.
        wbTaskFragment.getSettings().setJavaScriptEnabled(true);
        String mobile = HyHelper.getUserInfo().getMobile();
        // If getMobile returns null, string concatenation puts the text null into the query.
        String url = "https://h5.payapp.example/distribution/access/login.do?memMobile=" + mobile;
        wbTaskFragment.loadUrl(url);
        wbTaskFragment.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same view and returning true keeps followed links in this
            // WebView instead of handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        wbTaskFragment.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });


                localBuilder.setCancelable(false);
                localBuilder.create();
                localBuilder.show();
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
