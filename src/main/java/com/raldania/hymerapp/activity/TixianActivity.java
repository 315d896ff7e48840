/*
 * Shows the wallet balance and withdraws an entered amount to the Alipay or WeChat account
 * selected by payWay. Every onResume reloads /admin/myWallet, which stores the balance in
 * hundredths (shown divided by 100), the bound account ids and the bind info, then redraws the
 * target account for the current payWay. The withdraw button posts the amount to /admin/deposit
 * when the chosen account is bound; otherwise it opens TiXianWayActivity with request code 10, as
 * tapping the account row also does. A result code of 10 from that screen replaces payWay, and the
 * onResume that follows refreshes the display.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.WalletBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.Base64;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    TextView titleTextRight;
    ImageView ivAmountForward;
    TextView tvAmountForward;
    EditText tvAmountForwardMoney;
    Button btAmountForward;
    LinearLayout llTixianWay;
    TextView tvAmountForwardName;
    TextView tvAmountAll;
    /**
     * Balance string from the wallet, in hundredths of the displayed unit. It stays null until the
     * first wallet load succeeds, and the withdraw button ignores taps until then.
     */
    private String amount;
    private WalletBean walletBean;
    private String aliUserId;
    private String wxOpenId;
    /**
     * Selected withdrawal target, ali by default. Only ali and wechat are acted on, and
     * onActivityResult is the only place that changes it.
     */
    private String payWay = "ali";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("账户提现");
        btAmountForward.setOnClickListener(this);
        llTixianWay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_amount_forward:
                // amount and walletBean are set in the same success callback, so a non-null amount
                // also means walletBean is loaded for the getBindInfo calls below.
                if (amount == null) {
                    return;
                }
                // A balance of 0 divides to 0.0 and stops here with a toast; any positive balance
                // goes on.
                if ((Float.parseFloat(amount) / 100) == 0) {
                    ToastUtil.showShort(TixianActivity.this, "该账户无余额可以提现");
                    return;
                }
                // If the account for the chosen way is unbound, the user goes to TiXianWayActivity
                // instead of withdrawing. A payWay other than wechat or ali also ends up there.
                if (payWay.equals("wechat")) {
                    if (TextUtils.isEmpty(wxOpenId)) {
                        Intent intent = new Intent(TixianActivity.this, TiXianWayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bindInfo", walletBean.getBindInfo());
                        intent.putExtra("bindInfo", bundle);
                        startActivityForResult(intent, 10);
                    } else {
                        forwordAmount("WEIXIN");
                    }
                } else if (payWay.equals("ali")) {
                    if (TextUtils.isEmpty(aliUserId)) {
                        Intent intent = new Intent(TixianActivity.this, TiXianWayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bindInfo", walletBean.getBindInfo());
                        intent.putExtra("bindInfo", bundle);
                        startActivityForResult(intent, 10);
                    } else {
                        forwordAmount("ALIPAY");
                    }
                } else {
                    Intent intent = new Intent(TixianActivity.this, TiXianWayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bindInfo", walletBean.getBindInfo());
                    intent.putExtra("bindInfo", bundle);
                    startActivityForResult(intent, 10);
                }
                break;

            case R.id.ll_tixian_way:
                // Without a loaded wallet there is no bind info to pass, so the tap is ignored.
                if (walletBean == null) {
                    return;
                }
                Intent intent = new Intent(this, TiXianWayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bindInfo", walletBean.getBindInfo());
                intent.putExtra("bindInfo", bundle);
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * Converts the typed amount to hundredths and posts it with bindType to /admin/deposit; for
     * example, 12.34 becomes 1234, with the rounding absorbing float error. Text that does not
     * parse, including an empty field, shows a toast and sends nothing. Success shows a toast and
     * closes the screen; failure shows the server message and stays.
     */
    public void forwordAmount(String bindType) {
        String depositAmt;
        try {
            depositAmt = String.valueOf(Math.round(Float.parseFloat(tvAmountForwardMoney.getText().toString()) * 100));
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext, "请输入正确的提现金额");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("depositAmt", depositAmt);
            jsonObject.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/deposit", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(mContext, "提现成功");
                finish();

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void initData() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/myWallet", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                walletBean = new Gson().fromJson(s, WalletBean.class);

                aliUserId = TixianActivity.this.walletBean.getBindInfo().getAliUserId();
                wxOpenId = TixianActivity.this.walletBean.getBindInfo().getWxOpenId();

                amount = walletBean.getDepositAmt();
                // For wechat, the display falls back to Alipay when only Alipay is bound, and
                // prompts the user to bind when neither is. For ali, the Alipay row is always
                // shown. Any other payWay leaves the labels as they were.
                if (payWay.equals("wechat")) {
                    if (TextUtils.isEmpty(aliUserId) && TextUtils.isEmpty(wxOpenId)) {
                        ivAmountForward.setVisibility(View.GONE);
                        tvAmountForward.setText("暂未绑定提现账号，请绑定");
                        tvAmountForwardName.setVisibility(View.GONE);
                    } else if ((TextUtils.isEmpty(wxOpenId) && !TextUtils.isEmpty(aliUserId))) {
                        ivAmountForward.setVisibility(View.VISIBLE);
                        ivAmountForward.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
                        tvAmountForward.setText("提现到支付宝");
                        tvAmountForwardName.setVisibility(View.VISIBLE);
                        tvAmountForwardName.setText(Base64.getDecodeStr(TixianActivity.this.walletBean.getBindInfo().getAliNickName()));
                    } else {
                        ivAmountForward.setVisibility(View.VISIBLE);
                        ivAmountForward.setImageDrawable(getResources().getDrawable(R.drawable.wx));
                        tvAmountForward.setText("提现到微信");
                        tvAmountForwardName.setVisibility(View.VISIBLE);
                        tvAmountForwardName.setText(Base64.getDecodeStr(TixianActivity.this.walletBean.getBindInfo().getWxNickName()));
                    }
                } else if (payWay.equals("ali")) {
                    ivAmountForward.setVisibility(View.VISIBLE);
                    ivAmountForward.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
                    tvAmountForward.setText("提现到支付宝");
                    tvAmountForwardName.setVisibility(View.VISIBLE);
                    Log.i("123","支付宝昵称："+TixianActivity.this.walletBean.getBindInfo().getAliNickName());
                    tvAmountForwardName.setText(  TixianActivity.this.walletBean.getBindInfo().getAliNickName());
                }
                // Example: an amount of 1250 shows 12.5, the cursor is placed after its 4
                // characters, and the maximum hint shows the same 12.5 followed by the currency
                // unit.
                tvAmountForwardMoney.setText(String.valueOf(Float.parseFloat(amount) / 100));
                tvAmountForwardMoney.setSelection(String.valueOf(Float.parseFloat(amount) / 100).length());
                tvAmountAll.setText("最高可以提现" + String.valueOf(Float.parseFloat(amount) / 100 + "元"));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, picks up accounts bound in TiXianWayActivity when
        // the user comes back.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are 10 only when TiXianWayActivity finished with a chosen account. A back
        // press gives RESULT_CANCELED and keeps the previous payWay. Android calls this before
        // onResume, so the reload there already uses the new value.
        if (requestCode == 10 && resultCode == 10) {
            payWay = data.getStringExtra("payWay");
        }
    }
}
