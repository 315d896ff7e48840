/*
 * Screen for entering and saving a WeChat merchant number and key. onCreate binds the views and
 * shows the current state from the intent, then initData loads the saved merchant number. save
 * validates the two inputs and posts them with the shop id from shopBody, closing the screen on
 * success. Both requests go through RetrofitCreateHelper with a BaseObserver tied to
 * mCompositeDisposable.
 */
package com.raldania.hymerapp.shopPay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the shop's payment method: the WeChat merchant number and key that the shop page collects
 * with. Started with the int extra ArgConstant.PAY_SETTING, the shop's current setPay (0 = not set).
 * Saving makes the backend's setPay non-zero, which opens the shop page and sharing.
 */
public class PayOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private because PayOneActivity$$ViewInjector assigns them directly.
     */
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvPayState;
    EditText etMchId;
    EditText etMchKey;
    Button btPaySave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_one);
        // Must follow setContentView, because the view lookups search the layout just set; every
        // field below is null before this line.
        ButterKnife.inject(this);
        titleImageContent.setText("支付设置");
        titleImageRight.setVisibility(View.GONE);
        titleImageLeft.setOnClickListener(this);
        btPaySave.setOnClickListener(this);
        // A missing extra reads as 0, so the screen then shows the not-set state.
        int paySetting = getIntent().getIntExtra(ArgConstant.PAY_SETTING, 0);
        tvPayState.setText(paySetting == 0 ? "当前状态：未设置" : "当前状态：已设置");
        initData();
    }

    /**
     * Fills the merchant number already saved. The key is not shown; it is entered again to change.
     */
    private void initData() {
        // The load request body carries only the shop id.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson(OkNetUrl.MERCAHNT_PAY_GET, RequestUtil.RequestProtocol(shopBody()),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // optString gives an empty string when mchId is absent, which leaves
                            // the field blank; only a reply that is not a JSON object reaches the
                            // catch.
                            etMchId.setText(new JSONObject(json).optString("mchId"));
                        } catch (JSONException e) {
                            // Nothing saved yet.
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only show a toast; the field stays as it was, and the user can
                        // still type and save.
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    private void save() {
        // Inputs are trimmed, so whitespace-only entries count as empty and the saved values never
        // carry leading or trailing spaces.
        String mchId = etMchId.getText().toString().trim();
        String mchKey = etMchKey.getText().toString().trim();
        if (mchId.isEmpty()) {
            ToastUtil.showShort(mContext, "请输入微信商户号");
            return;
        }
        if (mchKey.isEmpty()) {
            ToastUtil.showShort(mContext, "请输入商户密钥");
            return;
        }
        // Starting from shopBody makes the save target the same shopId as the load; the two
        // credentials are added beside it.
        JSONObject body = shopBody();
        try {
            body.put("mchId", mchId);
            body.put("mchKey", mchKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson(OkNetUrl.MERCAHNT_PAY_SAVE, RequestUtil.RequestProtocol(body),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtil.showShort(mContext, "保存成功");
                        // The screen closes only after the backend accepts the values; on error it
                        // stays open with the entries kept.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    /**
     * The shop is addressed by the logged-in user's id, as the shop page is.
     */
    private JSONObject shopBody() {
        JSONObject body = new JSONObject();
        try {
            // If the id is null, put leaves shopId out of the body entirely.
            body.put("shopId", HyHelper.getUserInfo().getLoginUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the save button have this listener, so no other ids arrive here.
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_pay_save:
                save();
                break;
        }
    }
}
