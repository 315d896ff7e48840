/*
 * Shows the user's rebate amount, with an eye icon that hides or reveals it. The amount is fetched
 * again on every onResume and kept in mRec. showEyeData either masks the text or formats mRec,
 * depending on the show flag. The rows open the withdrawal screen, which is given the amount, and
 * the withdrawal history.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MyCommissionRec;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

public class MyCommissionActivity extends BaseActivity {


    /**
     * True while the amount is masked as "****". It starts false, so the first load shows the
     * amount.
     */
    private boolean show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_commission);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the amount each time the screen returns to
        // the foreground, for example after DrawCommissionActivity finishes.
        getCommission();
    }

    private void getCommission() {
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");


        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/myRebateAmount",
                RequestUtil.RequestProtocol("1.1"), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        mRec = new Gson().fromJson(result, MyCommissionRec.class);
                        // Reapplies the current mask state, so a reload while the amount is hidden
                        // keeps it hidden.
                        showEyeData(show);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void setRebateMoney() {
        if (mRec != null) {
            // Does nothing before the first successful response, so the text keeps its layout
            // value until then.
            mTvTotalMoney.setText(Tools.formatFenToYuan(mRec.rebateAmount));
        }
    }


    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_draw_commission)
    TextView mTvDrawCommission;
    @InjectView(R.id.iv_eye)
    ImageView mIvEye;

    private void initView() {
        mTvTitle.setText("我的佣金");
    }


    @InjectView(R.id.tv_total_money)
    TextView mTvTotalMoney;

    private MyCommissionRec mRec;

    @OnClick({R.id.iv_back, R.id.iv_eye, R.id.rl_draw_commission, R.id.rl_draw_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_eye:
                // Toggles the mask. Starting from false, a click masks the amount and sets show to
                // true; the next click shows the amount and sets it back to false.
                if (!show) {
                    showEyeData(true);
                } else {
                    showEyeData(false);
                }
                show = !show;

                break;
            case R.id.rl_draw_commission:
                // 佣金数据未加载时不跳转
                if (mRec != null) {
                    // The raw rebateAmount is passed under "draw_commission_amount", not the
                    // formatted text on screen.
                    startActivity(new Intent(this, DrawCommissionActivity.class).putExtra("draw_commission_amount",mRec.rebateAmount));
                }

                break;
            case R.id.rl_draw_record:
                startActivity(new Intent(this, CommissionDrawRecordActivity.class));

                break;

        }
    }

    /**
     * true masks the amount with "****" and the biyan icon; false shows the eye_white icon and the
     * formatted amount, if one has been loaded.
     */
    private void showEyeData(boolean b) {
        if (b) {
            mIvEye.setImageResource(R.drawable.biyan);
            mTvTotalMoney.setText("****");
        } else {
            mIvEye.setImageResource(R.drawable.eye_white);
            setRebateMoney();
        }
    }
}
