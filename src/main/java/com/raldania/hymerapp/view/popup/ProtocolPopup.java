/*
 * Bottom sheet that shows the bundled service agreement in a TermsWebView and makes the confirm
 * button usable only after the reader reaches the end. Scroll callbacks from the web view enable
 * and restyle tv_confirm, and a tap then calls onConfirm on the listener. The close icon dismisses
 * the popup directly. initWebView runs last in initView, after the listeners are attached, and
 * loads the page from the app's assets.
 */
package com.raldania.hymerapp.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.TermsWebView;

import razerdp.basepopup.BasePopupWindow;

public class ProtocolPopup extends BasePopupWindow {
    private TermsWebView webView;
    private TextView tvConfirm;
    private OnPopupClickListener popupClickListener;

    public void setPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public ProtocolPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_protocol_detail);
    }

    public void initView() {
        webView = findViewById(R.id.wb_protocol);
        tvConfirm = findViewById(R.id.tv_confirm);
        // Each scroll event re-checks the position. The button is never disabled again here, so
        // repeated hits at the bottom just reapply the same state.
        webView.setOnCustomScrollChangeListener(new TermsWebView.ScrollInterface() {
            @Override
            public void onSChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // enable confirm once the agreement has been scrolled to the bottom
                if (!webView.canScrollVertically(1)) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setText("确认");
                    tvConfirm.setBackgroundColor(Color.parseColor("#487AFF"));
                }
            }
        });
        // Confirm only notifies the listener and does not dismiss; closing is left to the caller.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onConfirm();
                }
            }
        });
        ImageView imageView = findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode scales the page to the screen width. Pinch zoom stays
        // on, while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets this WebView load any tapped link itself instead of handing
                // it to another app.
                return false;
            }
        });
        webView.loadUrl("file:////android_asset/servicesAgreement.html");
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    public interface OnPopupClickListener {
        void onConfirm();
    }

}
