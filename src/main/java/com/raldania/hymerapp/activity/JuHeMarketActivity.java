/*
 * Shows the aggregate-payment screen, using the type extra to decide whether the next button is
 * shown. Pressing next opens a protocol popup. Confirming in the popup posts a sign request with
 * the ids of all protocol details. On success it opens ExamineIngActivity and closes this screen.
 * onActivityResult marks a returned detail as checked when the result says the user agreed.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ProtocolPopup;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeMarketActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    Button btJuheNext;
    private ProtocolPopup protocolPopup;
    private ProtocolRnBean.ProtocolBean protocolBean;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juhe_market);
        ButterKnife.inject(this);
        initView();
        initPopup();
    }

    private void initView() {
        titleImageContent.setText("聚合支付");
        titleImageLeft.setOnClickListener(this);
        titleImageRight.setVisibility(View.INVISIBLE);
        // Type "2" hides the next button and type "1" shows it. For any other value the button
        // keeps its layout visibility.
        type = getIntent().getStringExtra("type");
        // The protocol bean comes in a nested bundle under the key "electronics", and the same key
        // is used inside that bundle. If the bundle is absent, protocolBean stays null and signing
        // does nothing.
        Bundle electronics = getIntent().getBundleExtra("electronics");
        if (electronics != null) {
            protocolBean = (ProtocolRnBean.ProtocolBean) electronics.getSerializable("electronics");
        }

        if (type.equals("2")) {
            btJuheNext.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            btJuheNext.setVisibility(View.VISIBLE);
        }
        btJuheNext.setOnClickListener(this);
    }

    public void initPopup() {
        protocolPopup = new ProtocolPopup(mContext);
        protocolPopup.setPopupClickListener(new ProtocolPopup.OnPopupClickListener() {
            @Override
            public void onConfirm() {
                protocolPopup.dismiss();
                signProtocol();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_juhe_next:
                protocolPopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    private void signProtocol() {
        if (protocolBean == null) {
            return;
        }
        List<ProtocolRnBean.ProtocolBean.ProtocolDetailBean> detailList = protocolBean.getDetailList();
        String protocolId = "";
        // Joins the detail ids with commas and then removes the final comma. For example, ids 3
        // and 7 give "3,7," and then "3,7". An empty list sends an empty string.
        for (ProtocolRnBean.ProtocolBean.ProtocolDetailBean detailBean : detailList) {
            protocolId = protocolId + detailBean.getId() + ",";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("protocolId", protocolId.isEmpty() ? protocolId : protocolId.substring(0, protocolId.length() - 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/signProtocol",
                RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        Intent intent = new Intent(mContext, ExamineIngActivity.class);
                        startActivity(intent);
                        // Finishing this screen after opening the review screen takes it off the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void onError(int errorType, String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the case where both the request code and the result code are 1. Every
        // detail whose id matches the returned id gets isCheck "1".
        if (requestCode == 1 && resultCode == 1) {
            String id = data.getStringExtra("id");
            Boolean isAgree = data.getBooleanExtra("isAgree", false);
            if (isAgree) {
                for (ProtocolRnBean.ProtocolBean.ProtocolDetailBean bean : protocolBean.getDetailList()) {
                    if (bean.getId().equals(id)) {
                        bean.setIsCheck("1");
                    }
                }
            }
        }
    }

    public void exchangeCheckBox(HashMap<Integer, Boolean> isSelected) {

    }
}
