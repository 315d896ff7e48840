/*
 * Screen for withdrawing commission. It shows the available amount passed in by the caller, reads
 * an amount typed by the user and posts it as a withdrawal request. onCreate sets the layout,
 * binds the views, then reads the intent extra before initView uses it, so that order must hold.
 * On submit, the amount is converted by Tools.changeY2F, wrapped by RequestUtil and posted through
 * RetrofitCreateHelper. Success closes the screen, and an error shows the server's message.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawCommissionActivity extends BaseActivity {


    TextView mTvTitle;
    TextView mTvRight;
    RelativeLayout mToolbarContainer;
    EditText mEtMoney;
    TextView mTvDrawMoney;

    /**
     * Available amount read from the "draw_commission_amount" extra and handed to
     * Tools.formatFenToYuan as a string; it is null if the caller left the extra out.
     */
    private String mRebateAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_commission);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        mRebateAmount = getIntent().getStringExtra("draw_commission_amount");
    }

    private void initView() {
        mTvTitle.setText("佣金提现");
        mTvRight.setText("提现记录");
        mToolbarContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F3F3F3));
        mTvDrawMoney.setText("可提现金额 ¥" + Tools.formatFenToYuan(mRebateAmount));
    }

    @SuppressWarnings("unused")
    public void onClick(View view) {
        // The ids match the three listeners set by the view injector; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this,CommissionDrawRecordActivity.class));
                break;
            case R.id.btn_summit:
                checkDraw();
                break;
        }
    }

    private void checkDraw() {
        // The text is trimmed, so input of only spaces counts as empty and shows the prompt
        // instead of sending a request.
        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(getBaseContext(),"请输入提现金额~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds this one field, applyRebateAmount, set to whatever
            // Tools.changeY2F returns for the typed text.
            jsonObject.put("applyRebateAmount", Tools.changeY2F(money));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The observer is built with mCompositeDisposable from BaseActivity, which ties the
        // request's subscription to the activity's disposable set.
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(),"请稍等");
        // 发起提现
        RetrofitCreateHelper.getInstance()
                .postJson("/app/sqds_leader/applyRebateAmount", RequestUtil.RequestProtocol(jsonObject), new BaseObserver
                        (mCompositeDisposable) {
                    @Override
                    public void onSuccess(String s) {
                        // On success the screen closes and the user returns to the caller.
                        ToastUtil.showShort(getBaseContext(),"提现成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        // On error the screen stays open with the typed amount still in place, so
                        // the user can submit again.
                        ToastUtil.showShort(getBaseContext(), error);
                    }
                });
    }
}
