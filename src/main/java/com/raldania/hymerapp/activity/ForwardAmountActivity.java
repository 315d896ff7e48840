/*
 * Shows the user's wallet: the balance, an authentication status in the title bar, and links to
 * record lists and a help page. Each time the screen resumes, initData posts to the wallet
 * endpoint, parses the reply into walletBean, and updates the balance and the status label. The
 * click handlers read that shared walletBean. As a result, the withdraw button and the status
 * label do nothing until the first successful load, and what they do depends on the authStatus it
 * holds.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.WalletBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

public class ForwardAmountActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.bt_forward_money)
    Button btForwardMoney;
    @InjectView(R.id.tv_shouzhimingxi)
    TextView tvShouzhimingxi;
    @InjectView(R.id.tv_tixianjilu)
    TextView tvTixianjilu;
    @InjectView(R.id.tv_usually_problem)
    TextView tvUsuallyProblem;
    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_text_right)
    TextView titleTextRight;
    @InjectView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    /**
     * This is null until the first successful wallet response and is replaced by each later one.
     */
    private WalletBean walletBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_amount);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("我的钱包");
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setOnClickListener(this);
        btForwardMoney.setOnClickListener(this);
        tvShouzhimingxi.setOnClickListener(this);
        tvTixianjilu.setOnClickListener(this);
        tvUsuallyProblem.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the balance and status whenever the
        // user comes back, for example after finishing authentication or a withdrawal.
        initData();
    }

    private void initData() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/admin/myWallet", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                walletBean = new Gson().fromJson(result, WalletBean.class);
                // amount is delivered in cents
                tvWalletMoney.setText(String.valueOf(Float.parseFloat(walletBean.getDepositAmt()) / 100));
                int authStatus = walletBean.getAuthStatus();
                // Statuses outside 1 to 4 match no case, so the label keeps whatever text it had
                // before.
                switch (authStatus) {
                    case 1:
                        titleTextRight.setText("未认证");
                        break;
                    case 2:
                        titleTextRight.setText("认证中");
                        break;
                    case 3:
                        titleTextRight.setText("提现账号");
                        break;
                    case 4:
                        titleTextRight.setText("认证失败");
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(ForwardAmountActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forward_money:
                // A click before the wallet has loaded is ignored rather than failing on a null
                // walletBean.
                if (walletBean == null) {
                    break;
                }
                // Only status 3 allows withdrawal. The raw depositAmt string is passed on
                // unchanged, still in cents, together with the account id from getBindInfo.
                if (walletBean.getAuthStatus() == 3) {
                    Intent intent = new Intent(this, TixianActivity.class);
                    intent.putExtra("aliUserId", walletBean.getBindInfo().getAliUserId());
                    intent.putExtra("amount", walletBean.getDepositAmt());
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(this, "请先完成认证");
                }
                break;
            case R.id.title_image_left:
                finish();
                break;
            case R.id.title_text_right:
                if (walletBean == null) {
                    break;
                }
                int authStatus = walletBean.getAuthStatus();
                // Status 1 opens UserAuthActivity and status 2 opens ExamineActivity. Statuses 3
                // and 4 only rewrite the label with the same text initData already set.
                switch (authStatus) {
                    case 1:
                        startActivity(new Intent(this, UserAuthActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, ExamineActivity.class));
                        break;
                    case 3:
                        titleTextRight.setText("提现账号");
                        break;
                    case 4:
                        titleTextRight.setText("认证失败");
                        break;
                }
                break;
            case R.id.tv_shouzhimingxi:
                Intent intent = new Intent(this, ShouZhiDetailActivity.class);
                // Both record links open ShouZhiDetailActivity and differ only in the type extra:
                // 1 here and 3 for tvTixianjilu below.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_tixianjilu:
                Intent intent1 = new Intent(this, ShouZhiDetailActivity.class);
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.tv_usually_problem:
                Intent intent2 = new Intent(this, ActiveWebActivity.class);
                // Opens the help page in ActiveWebActivity with a fixed address and the title 常见问题
                // (common questions).
                intent2.putExtra("url", "https://image.vendor.example/mall/adhtml/question.html");
                intent2.putExtra("title", "常见问题");
                startActivity(intent2);
                break;
        }
    }
}
