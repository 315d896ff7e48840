package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.config.ArgConstant;

/**
 * Shows a web page (the agreements, the shop page) under a title bar. Extras: the title under
 * ArgConstant.WEB_TITLE and the address under ArgConstant.WEB_URL. Back walks the page history
 * before it closes the screen.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    WebView wbContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageRight.setVisibility(View.GONE);
        titleImageContent.setText(getIntent().getStringExtra(ArgConstant.WEB_TITLE));
        WebSettings settings = wbContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen, so back can return to the page before.
        wbContent.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(ArgConstant.WEB_URL);
        if (url != null) {
            wbContent.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (wbContent.canGoBack()) {
            wbContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        wbContent.destroy();
        super.onDestroy();
    }
}
