/*
 * Community e-commerce dashboard whose entries and figures depend on the logged-in user's admin
 * type. Types "1" and "2" get the head-apply entry and today's amounts, while "3" gets commission,
 * withdrawable amount, turnover and delivery management. onCreate injects views and reads the user
 * once, and every onResume posts "/sqds/index" again; a successful response fills the figures and
 * mall title and is kept in mSocialIndexBean. The eye icon flips the shared show flag, which masks
 * or reveals the total amount. The scan entry checks camera and storage permissions and opens a QR
 * scanner for a result, and the decoded code is posted to "/app/sqds_leader/scanConfirm".
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.SocialIndexBean;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//社区电商
public class SocialMallActivity extends BaseActivity {
    TextView titleImageContent;

    ImageView ivEye;
    TextView tvTotalMoney;
    TextView mTvTitle;
    TextView mTvDrawMoney;
    TextView mTvTodayCommission;
    TextView mTvShopWaitSendOrderNum;
    TextView mTvTurnover;
    LinearLayout mLlTurnover;
    TextView mTvShopOrderNum;
    TextView mTvMallTitle;
    RelativeLayout mRlOrderManager;
    RelativeLayout mRlGoodsManager;
    RelativeLayout mRlHeadApply;
    RelativeLayout mRlStoreManager;
    RelativeLayout mRlMyCommission;
    RelativeLayout mRlScan;
    RelativeLayout mRlDeliveryManagement;

    /**
     * true while the total amount is masked as "****". It starts false, so the amount shows, and
     * each dashboard response reapplies it through showEyeData.
     */
    private boolean show;
    //核销
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Request code handed to PermissionUtil.checkPermission when scan permissions are checked.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Read once in initView and not reloaded on resume. While null, no role-specific layout is
     * applied, the goods entry does nothing and the scanner is never started.
     */
    private UserInfoBean mUserInfo;
    /**
     * Latest dashboard response. It is null until the first success, which is why the total amount
     * is only filled in once it exists.
     */
    private SocialIndexBean mSocialIndexBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_mall);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        titleImageContent.setText("社区电商");

        mUserInfo = HyHelper.getUserInfo();
        initAccountUi();
    }

    private void initAccountUi() {
        // Assumes getAdminType() is non-null whenever a user is present. Any type other than "1",
        // "2" or "3" leaves these entries as the layout defines them.
        if (mUserInfo != null && (mUserInfo.getAdminType().equals("1") || mUserInfo.getAdminType().equals("2"))) {
            mRlHeadApply.setVisibility(View.VISIBLE);
            mRlMyCommission.setVisibility(View.GONE);
            mRlDeliveryManagement.setVisibility(View.GONE);
        } else if (mUserInfo != null && mUserInfo.getAdminType().equals("3")) {
            mRlHeadApply.setVisibility(View.GONE);
            mRlMyCommission.setVisibility(View.VISIBLE);
            mRlDeliveryManagement.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures after the user returns from a sub-screen
        // such as order management.
        initAccountType();
    }

    private void initAccountType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "ACCOUNT");
        } catch (JSONException e) {
            e.printStackTrace();
            // If the body cannot be built, no request is sent and the screen keeps its current
            // figures.
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/sqds/index", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                mSocialIndexBean = new Gson().fromJson(response, SocialIndexBean.class);
                if (mSocialIndexBean != null) {
                    // Same role split as initAccountUi: types "1" and "2" hide the withdrawable
                    // and turnover views, and type "3" shows them.
                    if (mUserInfo != null && (mUserInfo.getAdminType().equals("1") || mUserInfo.getAdminType().equals("2"))) {
                        mTvTitle.setText("今日成交金额");
                        // Reapplies the current mask state now that totalAmount is available, so a
                        // masked amount stays masked after a reload.
                        showEyeData(show);
                        mTvDrawMoney.setVisibility(View.GONE);
                        // Amount fields are formatted through Tools.formatFenToYuan, while order
                        // counts are shown with String.valueOf.
                        mTvTodayCommission.setText(Tools.formatFenToYuan(mSocialIndexBean.rebateAmount));
                        mLlTurnover.setVisibility(View.GONE);
                        mTvShopOrderNum.setText(String.valueOf(mSocialIndexBean.payNum));
                        mTvShopWaitSendOrderNum.setText(String.valueOf(mSocialIndexBean.unDelivered));
                        setUserRole(mSocialIndexBean);
                    } else if (mUserInfo != null && mUserInfo.getAdminType().equals("3")) {
                        mTvTitle.setText("返佣总金额");
                        showEyeData(show);
                        mTvDrawMoney.setText("可提现金额 ¥" + Tools.formatFenToYuan(mSocialIndexBean.cashAmount));
                        mTvTurnover.setText(Tools.formatFenToYuan(mSocialIndexBean.totalAmount));
                        mTvDrawMoney.setVisibility(View.VISIBLE);
                        mTvTodayCommission.setText(Tools.formatFenToYuan(mSocialIndexBean.rebateAmount));
                        mLlTurnover.setVisibility(View.VISIBLE);
                        mTvShopOrderNum.setText(String.valueOf(mSocialIndexBean.payNum));
                        mTvShopWaitSendOrderNum.setText(String.valueOf(mSocialIndexBean.unDelivered));
                        setUserRole(mSocialIndexBean);
                    }
                }
            }

            // Failures are ignored, so the figures from the last successful load stay on screen.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Appends a role suffix to the server's title. For example, title "A" with admin type "2"
     * displays "A-店铺".
     */
    private void setUserRole(SocialIndexBean socialIndexBean) {
        if (socialIndexBean != null && mUserInfo != null) {
            if (mUserInfo.getAdminType().equals("1")) {
                mTvMallTitle.setText( socialIndexBean.title+ "-商户");
            } else if (mUserInfo.getAdminType().equals("2")) {
                mTvMallTitle.setText( socialIndexBean.title+ "-店铺");
            } else if (mUserInfo.getAdminType().equals("3")) {
                mTvMallTitle.setText( socialIndexBean.title+ "-团长");
            } else {
                mTvMallTitle.setText( socialIndexBean.title);
            }
        }
    }

    /**
     * Caller must ensure mSocialIndexBean is non-null; showEyeData checks this before calling.
     */
    private void setTotalMoney() {
        tvTotalMoney.setText(Tools.formatFenToYuan(mSocialIndexBean.totalAmount));
    }

    /**
     * Receives all ten clicks that the injector wires and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.ll_top:
                //返佣明细
                startActivity(new Intent(this, RebateDetailActivity.class));
                break;
            case R.id.rl_order_manager:
                //订单管理
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
            case R.id.rl_goods_manager:
                if (mUserInfo==null){
                    return;
                }
                // Type "3" opens the head-specific order screen, and every other type opens the
                // general one.
                if (mUserInfo.getAdminType().equals("3")) {
                    //团购订单管理
                    startActivity(new Intent(this, MallOrderHeadManagerActivity.class));
                } else {
                    //团购订单管理
                    startActivity(new Intent(this, MallOrderManagerActivity.class));
                }

                break;
            case R.id.rl_head_apply:
                //我要当团长
                startActivity(new Intent(this, HeadApplyActivity.class));
                break;
            case R.id.rl_store_manager:
                //发货
                startActivity(new Intent(this, ShipOrderManagerActivity.class));
                break;
            case R.id.iv_eye:
                if (!show) {
                    //可见状态
                    showEyeData(true);
                } else {
                    //不可见状态
                    showEyeData(false);
                }
                // Flipped after applying, so show always records the state now on screen.
                show = !show;
                break;
            case R.id.rl_scan:
                //扫码
                initScan();
                break;
            case R.id.rl_my_commission:
                //我的佣金
                startActivity(new Intent(this, MyCommissionActivity.class));
                break;

            case R.id.rl_delivery_management:
                //配送管理
                startActivity(new Intent(this, DeliveryManagementActivity.class));
                break;


        }
    }

    /**
     * true masks the amount with the closed-eye icon. false restores the open-eye icon and the
     * real amount, but if no response has arrived yet the previous text stays.
     */
    private void showEyeData(boolean isShow) {
        if (isShow) {
            ivEye.setImageResource(R.drawable.biyan);
            tvTotalMoney.setText("****");
        } else {
            ivEye.setImageResource(R.drawable.eye_white);
            if (mSocialIndexBean != null) {
                setTotalMoney();
            }
        }
    }

    /**
     * The scanner opens only when checkPermission reports both permissions granted and the user's
     * admin type is "1", "2" or "3"; otherwise nothing starts here.
     */
    public void initScan() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionUtil permissionUtil = new PermissionUtil();
        if (permissionUtil.checkPermission(permissions, this, MY_PERMISSION_REQUEST_CODE)) {
            Intent intent = new Intent(this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
            config.setPlayBeep(true);//是否播放提示音
            config.setShake(true);//是否震动
            config.setShowAlbum(true);//是否显示相册
            config.setShowFlashLight(true);//是否显示闪光灯
            config.setFullScreenScan(false);//是否全屏扫描
            intent.putExtra("zxingConfig", config);
            if (mUserInfo != null && (mUserInfo.getAdminType().equals("1")||mUserInfo.getAdminType().equals("2")||mUserInfo.getAdminType().equals("3"))) {
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this activity's scan request with RESULT_OK is handled, so a cancelled scan does
        // nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("onActivityResult", "onActivityResult: " + content);
                scanResultCode(content);
            }
        }
    }

    /**
     * Sends the scanned code for confirmation, then shows a success toast or the server's error
     * message.
     */
    private void scanResultCode(String codeResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", codeResult);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(getBaseContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/scanConfirm", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShort(getBaseContext(), "扫码成功~");
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(getBaseContext(), message);
            }
        });
    }
}
