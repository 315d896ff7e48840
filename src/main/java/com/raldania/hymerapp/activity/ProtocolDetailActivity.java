/*
 * Shows an agreement's HTML text and returns the user's choice to the calling screen. The HTML
 * comes from the PROTOCOL_CONTENT extra, and the agreement object from the protocol_detail extra.
 * Either button finishes with result code 1 and an intent carrying that object's id and an isAgree
 * flag.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;

public class ProtocolDetailActivity extends BaseActivity implements View.OnClickListener{

    public static final String PROTOCOL_CONTENT = "protocol_content";

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvProtocolDis;
    TextView tvProtocolAgree;
    WebView wbProtocol;
    private ProtocolRnBean.ProtocolBean.ProtocolDetailBean protocolDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_detail);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("聚合营销协议");

        String content = getIntent().getStringExtra(PROTOCOL_CONTENT);
        protocolDetailBean = (ProtocolRnBean.ProtocolBean.ProtocolDetailBean) getIntent().getSerializableExtra("protocol_detail");
        // The HTML string is loaded with a null base URL, so relative links in it have no base to
        // resolve against.
        wbProtocol.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
        tvProtocolDis.setOnClickListener(this);
        tvProtocolAgree.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The title bar's back icon finishes without setResult, so the caller receives the
            // default canceled result.
            case R.id.title_image_left:
                finish();
                break;
            case R.id.tv_protocol_dis:
                intent = new Intent();
                intent.putExtra("id", protocolDetailBean.getId());
                intent.putExtra("isAgree", false);
                // Both choices use result code 1, so the caller must read isAgree to tell
                // agreement from refusal.
                setResult(1 ,intent);
                finish();
                break;
            case R.id.tv_protocol_agree:
                intent = new Intent();
                intent.putExtra("id", protocolDetailBean.getId());
                intent.putExtra("isAgree", true);
                setResult(1 ,intent);
                finish();
                break;
        }
    }
}
