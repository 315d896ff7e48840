/*
 * Shows the details of one channel activity and lets a merchant join it. initView reads the
 * activity id from the launching Intent and posts it to /xhqudao/detail. A successful reply is
 * parsed into channelDetailsBean, which fillData renders and which the introduction and
 * qualification dialogs read later. Tapping join first fetches the shop's management info. A shop
 * with an empty brand picture, brand name or merchant coding is asked to complete it; otherwise
 * InvolvedCouponActivity starts for a result, and an OK result reloads the details.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ChannelDetailsBean;
import com.raldania.hymerapp.bean.ShopInfoNew;
import com.raldania.hymerapp.dialog.MessageDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道活动
 */

public class ChannelDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for InvolvedCouponActivity; onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    public static final int VOUCHER_ACTIVITY_REL_CODE = 200;

    // Views are bound by ChannelDetailsActivity$$ViewInjector
    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    ImageView titleImageRight;

    ImageView ivHead;
    TextView tvCompany;
    TextView tvIntroduce;
    TextView tvType;
    TextView tvContent;
    ImageView ivLeft;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvCreateTime;
    Button btnJoin;
    TextView tvTitle;
    LinearLayout llZizhi;
    LinearLayout llPhone;
    LinearLayout llBottom;


    /**
     * Activity id from the "id" extra, 0 when the extra is absent; it is sent as activityId both
     * in the detail request and to InvolvedCouponActivity.
     */
    private int id;
    private int status;

    /**
     * Null until the first successful detail response; introduce and zizhi return early while it
     * is null.
     */
    ChannelDetailsBean channelDetailsBean;
    /**
     * Each dialog is built from the bean present at the first tap and reused afterwards, so a
     * later reload does not change its text.
     */
    MessageDialog introduceDilag;
    MessageDialog zizhiDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_details);

        // Must follow setContentView: the injector searches the inflated layout, and initView
        // depends on the fields it fills.
        ButterKnife.inject(this);

        initView();
    }

    public void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("活动详情");
        btnJoin.setOnClickListener(this);
        // Read before getChannelDetails, which puts this id into the request body.
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", -1);
        tvIntroduce.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llZizhi.setOnClickListener(this);

        getChannelDetails();

        // Imported branch-store accounts get no bottom bar, and onError also never shows them the
        // authentication prompt.
        if (HyHelper.isImportBranchStoreAccount()) {
            llBottom.setVisibility(View.GONE);
        }
    }


    /**
     * 获取渠道活动详情信息
     */
    private void getChannelDetails() {

        JSONObject params = new JSONObject();
        // If the id can't be put into the JSON, the method returns before the loading dialog is
        // shown or any request is sent.
        try {
            params.put("activityId", id);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", params);

        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance()
                .postJson("/xhqudao/detail", requestBody, new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String data) {

                        // The null check covers Gson returning null for an empty reply; in that
                        // case nothing is filled.
                        channelDetailsBean = new Gson().fromJson(data, ChannelDetailsBean.class);

                        if (channelDetailsBean != null) {
                            fillData(channelDetailsBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error code -3000 leads to the authentication prompt, without a toast,
                        // unless the account is an imported branch-store account. Every other
                        // error only toasts the server message.
                        if (code == -3000 && !HyHelper.isImportBranchStoreAccount()) {
                            showAuthDialog();
                            return;
                        }
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }


    private void showAuthDialog() {
        ConfirmPopupWindow cw = new ConfirmPopupWindow(mContext);
        cw.setTitle("提示");
        cw.setContent("您还没有认证商户，为更好使用应用，建议您先认证商户！");
        cw.setLeftText("取消");
        cw.setRightText("去认证");
        cw.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                // Cancelling also closes this screen, since no details were loaded.
                cw.dismiss();
                finish();
            }

            @Override
            public void onRightClick() {
                cw.dismiss();
                Intent intent = new Intent();
                // The "isMerAuthSplash" preference, false by default, decides the destination:
                // false opens the splash screen first, true goes straight to MerAuthActivity. This
                // activity stays open underneath.
                if (SPUtils.getInstance().getBoolean("isMerAuthSplash", false)) {
                    intent.setClass(mContext, MerAuthActivity.class);
                } else {
                    intent.setClass(mContext, MerAuthSplashActivity.class);
                }
                startActivity(intent);
            }
        });
        cw.showPopupWindow();
    }


    private void fillData(ChannelDetailsBean channelDetailsBean) {

        tvTitle.setText(channelDetailsBean.getTitle());
        tvCompany.setText(channelDetailsBean.getCompanyName());

        StringBuilder sb = new StringBuilder();
        // Tags are joined with no separator, so ["A","B"] shows "AB"; a null or empty list shows
        // an empty string.
        if (channelDetailsBean.getTagsName() != null && channelDetailsBean.getTagsName().size() > 0) {
            for (String s : channelDetailsBean.getTagsName()) {
                sb.append(s);
            }
        }

        tvType.setText(sb.toString());
        // product_default serves as both the loading placeholder and the error image.
        ImageUtils.initPic(this, ivHead, channelDetailsBean.getCompanyPic(), Priority.HIGH,
                getResources().getDrawable(R.drawable.product_default),
                getResources().getDrawable(R.drawable.product_default));
        tvContent.setText(channelDetailsBean.getContent());
        tvStartDate.setText(channelDetailsBean.getBeginDate());
        tvEndDate.setText(channelDetailsBean.getEndDate());
        tvCreateTime.setText("发布于" + DateUtils.dateformat(channelDetailsBean.getCreateTime()));

        // Statuses 3 and 2 leave the join button enabled, and 0 and 1 disable it. Any other value
        // leaves the button's text and state as they were. For example, 2 gives an enabled button
        // labelled "重新参与".
        switch (channelDetailsBean.getApproveStatus()) {
            case 3:
                btnJoin.setEnabled(true);
                btnJoin.setText("我要参与");
                break;
            case 0:
                btnJoin.setEnabled(false);
                btnJoin.setText("待审批");
                break;
            case 1:
                btnJoin.setEnabled(false);
                btnJoin.setText("审批通过");
                break;
            case 2:
                btnJoin.setEnabled(true);
                btnJoin.setText("重新参与");
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {

        // Only the five views given this listener in initView arrive here; any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.tv_introduce:
                introduce();
                break;
            case R.id.btn_join:
                getShopInfo();
                break;
            case R.id.ll_phone:
                callServicePhone();
                break;
            case R.id.ll_zizhi:
                zizhi();
                break;
        }
    }

    private void introduce() {
        if (channelDetailsBean == null) return;
        if (introduceDilag == null) {
            introduceDilag = MessageDialog.newInstance("活动方介绍", channelDetailsBean.getIntroduce(), "我知道了");
        }
        introduceDilag.show(getFragmentManager(), "");
    }

    private void zizhi() {
        if (channelDetailsBean == null) return;
        if (zizhiDialog == null) {
            zizhiDialog = MessageDialog.newInstance("资质要求", channelDetailsBean.getRequire(), "我知道了");
        }
        zizhiDialog.show(getFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result shows a success toast, then reloads the details so the join button
        // shows the new approve status.
        if (resultCode == RESULT_OK && requestCode == VOUCHER_ACTIVITY_REL_CODE) {
            ToastUtil.showShort(mContext, "报名成功");
            getChannelDetails();
        }
    }

    /**
     * 获取商户信息
     */
    private void getShopInfo() {

        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance()
                .postJson("/mall_shop/getShopManageInfo", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String data) {

                        ShopInfoNew sin = new Gson().fromJson(data, ShopInfoNew.class);
                        if (sin != null) {
                            // Joining needs all three fields to be non-empty. If any one is empty,
                            // the completion prompt appears instead. If Gson returns null, the tap
                            // does nothing.
                            if (EmptyUtil.isEmpty(sin.getBrandPic()) || EmptyUtil.isEmpty(sin.getBrandName()) || EmptyUtil.isEmpty(sin.getMerchantCoding())) {
                                perfectShopInfoDialog(sin);
                            } else {
                                Intent intent = new Intent(mContext, InvolvedCouponActivity.class);
                                intent.putExtra("activityId", id);
                                // Started for a result so that a successful sign-up returns to
                                // onActivityResult with VOUCHER_ACTIVITY_REL_CODE.
                                startActivityForResult(intent, VOUCHER_ACTIVITY_REL_CODE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    public void perfectShopInfoDialog(final ShopInfoNew merInfoBean) {
        final ConfirmPopupWindow window = new ConfirmPopupWindow(mContext);
        window.setTitle("完善你的店铺信息");
        window.setContent("为了我们更好的服务，请填写店铺与品牌信息");
        window.setLeftText("取消");
        window.setRightText("完善信息");
        window.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                // Unlike the authentication prompt, cancelling here keeps the details screen open.
                window.dismiss();
            }

            @Override
            public void onRightClick() {
                window.dismiss();
                Intent intent = new Intent(mContext, ShopInfoSetNewActivity.class);
                // The fetched shop info goes to the editor under "shopInfoBean". The editor is
                // started without a request code, so this screen gets no result back from it.
                intent.putExtra("shopInfoBean", merInfoBean);
                startActivity(intent);
            }
        });
        window.showPopupWindow();
    }
}
