/*
 * Shows a merchant's shop management screen: profile picture, name and description fetched from
 * the server, daily statistics from a ShopBean passed in the intent, and tiles that open settings,
 * sharing, QR code, theme and storefront screens. Views are bound by ButterKnife in onCreate, and
 * every onResume posts to /mall_shop/getShopManageInfo, storing the parsed ShopInfoNew in
 * merInfoBean. Most click handlers read merInfoBean and return early while it is still null, so
 * those taps do nothing before the first successful response. The storefront and sharing tiles
 * first check the pay setting and, when it is 0, show a dialog whose negative button routes
 * through settingPay. After each successful load the class may prompt once to complete missing
 * shop details.
 */
package com.raldania.hymerapp.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopBean;
import com.raldania.hymerapp.bean.ShopInfoNew;
import com.raldania.hymerapp.bean.ShopManagerBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.shopPay.PayOneActivity;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.math.BigDecimal;
import java.util.List;

/**
 * Acts as its own click listener for the tiles and as the listener for the SimpleDialogFragment
 * pay prompts built in joinShop and extension.
 */
public class ShopManagerNewActivity extends BaseActivity implements View.OnClickListener, ISimpleDialogListener {

    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.tv_shop_setting)
    TextView tvShopSetting;
    @InjectView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.ll_shop_set_info)
    LinearLayout llShopSetInfo;
    @InjectView(R.id.iv_shop_qcode)
    ImageView ivShopQcode;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.iv_shop_theme)
    ImageView ivShopTheme;
    @InjectView(R.id.rl_shop_manager)
    RelativeLayout rlShopManager;
    @InjectView(R.id.iv_shop_extension)
    ImageView ivShopExtension;
    @InjectView(R.id.rl_shop_extension)
    RelativeLayout rlShopExtension;
    @InjectView(R.id.iv_shop_bottom)
    ImageView ivShopBottom;
    @InjectView(R.id.tv_shop_people_num)
    TextView tvShopPeopleNum;
    @InjectView(R.id.tv_shop_order_num)
    TextView tvShopOrderNum;
    @InjectView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.tv_shop_wait_send_order_num)
    TextView tvShopWaitSendOrderNum;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.rl_dingpu)
    RelativeLayout rlDingPu;
    DialogFragment dialogFragment;

    @InjectView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;

    /**
     * Latest server response; null until the first onSuccess and replaced on every resume.
     */
    private ShopInfoNew merInfoBean;

    private List<ShopManagerBean> shopManagerBeen;
    /**
     * Read from the "shopBean" extra in onCreate; when the extra is absent it stays null and the
     * statistics and background pictures are never filled.
     */
    private ShopBean shopBean;

    /**
     * Set to true when the completion prompt is about to show, so it appears at most once for the
     * life of this activity instance even though initData reruns on every resume.
     */
    private boolean isShowPerfectShopInfoDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager_new);
        // Must run after setContentView and before initView, since initView dereferences the bound
        // views.
        ButterKnife.inject(this);
        initView();
        // Read after initView, which is still in time because the first data load only starts in
        // onResume, which follows onCreate.
        shopBean = (ShopBean) getIntent().getSerializableExtra("shopBean");

    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        llShopSetInfo.setOnClickListener(this);
        tvShopSetting.setOnClickListener(this);
        rlShopExtension.setOnClickListener(this);
        rlShopManager.setOnClickListener(this);
        rlQrcode.setOnClickListener(this);
        rlDingPu.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the screen after returning from the settings screens
        // opened below.
        initData();
    }

    private void initData() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // RequestProtocol is called with no arguments here, so the request carries no
        // shop-specific parameters; onError only shows the server message as a toast and leaves
        // merInfoBean as it was.
        RetrofitCreateHelper.getInstance().postJson("/mall_shop/getShopManageInfo", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                merInfoBean = new Gson().fromJson(s, ShopInfoNew.class);
                ImageUtils.loadCircle(ShopManagerNewActivity.this, merInfoBean.getMerPic(), ivShopHead);
                tvName.setText(merInfoBean.getMerName());
                tvShopDesc.setText(merInfoBean.getContent());

                if (shopBean != null) {
                    // dayTradeAmt is a string of cents, for example "12345" shows as "123.45" and
                    // "0" as "0". A non-numeric value throws NumberFormatException.
                    tvTotalMoney.setText(new BigDecimal(shopBean.getDayTradeAmt().trim()).movePointLeft(2).stripTrailingZeros().toPlainString());
                    tvShopPeopleNum.setText(shopBean.getVisitNum());
                    tvShopOrderNum.setText(shopBean.getPaidOrders());
                    tvShopWaitSendOrderNum.setText(shopBean.getToSendOrders());
                    // Only a non-empty background URL replaces the drawable of the header layout;
                    // otherwise the layout keeps its default.
                    if(!TextUtils.isEmpty(merInfoBean.getBkpic())){
                        ImageUtils.initDrawable(ShopManagerNewActivity.this,merInfoBean.getBkpic(),llShopSetInfo);
                    }
                    if(!TextUtils.isEmpty(merInfoBean.getPreviewPic())){
                        ImageUtils.initDrawable(ShopManagerNewActivity.this,merInfoBean.getPreviewPic(),rlDingPu);
                    }
                }
                // Called outside the shopBean check, so the prompt can appear even when no
                // statistics were passed in.
                perfectShopInfoDialog();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });

    }

    //完善店铺信息
    public void perfectShopInfoDialog(){
        // Three ways out before showing anything: already shown, no data yet, or all eight checked
        // fields filled in.
        if (isShowPerfectShopInfoDialog){
            return;
        }
        if (merInfoBean == null){
            return;
        }
        // Any one of the eight fields being empty is enough to prompt; for example a shop with
        // name, picture and description but no brand name still gets the popup.
        if (EmptyUtil.isEmpty(merInfoBean.getMerName()) || EmptyUtil.isEmpty(merInfoBean.getMerPic()) || EmptyUtil.isEmpty(merInfoBean.getContent())
                || EmptyUtil.isEmpty(merInfoBean.getServiceQQ()) || EmptyUtil.isEmpty(merInfoBean.getBrandPic()) || EmptyUtil.isEmpty(merInfoBean.getBrandName())
                || EmptyUtil.isEmpty(merInfoBean.getMerchantCoding()) || EmptyUtil.isEmpty(merInfoBean.getBrandDiscount())){
            isShowPerfectShopInfoDialog = true;
        }else {
            return;
        }
        final ConfirmPopupWindow confirmPopupWindow = new ConfirmPopupWindow(mContext);
        confirmPopupWindow.setTitle("完善你的店铺信息");
        confirmPopupWindow.setContent("为了我们更好的服务，请填写店铺与品牌信息");
        confirmPopupWindow.setLeftText("取消");
        confirmPopupWindow.setRightText("完善信息");
        confirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                confirmPopupWindow.dismiss();
            }

            @Override
            public void onRightClick() {
                // The right button opens the same info editor as shopSetting, passing the current
                // merInfoBean.
                confirmPopupWindow.dismiss();
                Intent intent = new Intent(mContext,ShopInfoSetNewActivity.class);
                intent.putExtra("shopInfoBean",merInfoBean);
                startActivity(intent);
            }
        });
        confirmPopupWindow.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action; the QR and theme image views have no
        // listeners set in initView.
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.tv_shop_setting:
                settingPay();
                break;
            case R.id.ll_shop_set_info:
                shopSetting();
                break;
            case R.id.rl_shop_extension:
                extension();
                break;
            case R.id.rl_qrcode:
                qrcode();
                break;
            case R.id.rl_shop_manager:
                theme();
                break;
            case R.id.rl_dingpu:
                joinShop();
                break;

        }
    }

    private void joinShop() {
        if(merInfoBean == null){
            return;
        }
        // getSetPay of 0 is treated as no pay method configured; any other value opens the
        // storefront page in a web view keyed by the logged-in user id.
        if (merInfoBean.getSetPay() == 0) {
            // The positive button only dismisses because onPositiveButtonClicked is empty; the
            // negative button reaches onNegativeButtonClicked, which calls settingPay.
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle("")
                    .setMessage("你还没有设置支付方式")
                    .setPositiveButtonText("取消").setNegativeButtonText("前往设置")
                    .show();
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(ArgConstant.WEB_TITLE, "我的店铺");
            intent.putExtra(ArgConstant.WEB_URL, "https://h5.shop.example/hyshop/shop/index.do?shopId="+ HyHelper.getUserInfo().getLoginUserId());
            startActivity(intent);
        }
    }

    private void qrcode() {
        if(merInfoBean == null){
            return;
        }
        Intent intent = new Intent(this, ShopQRCodeActivity.class);
        intent.putExtra("name", merInfoBean.getMerName());
        startActivity(intent);
    }

    /**
     * Needs no server data, so unlike the other tiles it works before merInfoBean loads.
     */
    private void theme() {
        Intent intent = new Intent(this, ShopThemeActivity.class);
        startActivity(intent);
    }

    //扩展店铺
    private void extension() {
        if(merInfoBean == null){
            return;
        }
        if (merInfoBean.getSetPay() == 0) {
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle("")
                    .setMessage("你还没有设置支付方式")
                    .setPositiveButtonText("取消").setNegativeButtonText("前往设置")
                    .show();
            // Returning here keeps the share screen from opening until a pay method is set.
            return;
        }
        String shopHeadPic = merInfoBean.getMerPic();
        String shopname = merInfoBean.getMerName();
        // Sharing needs both the head picture and the name; either one empty shows a toast
        // instead.
        if (TextUtils.isEmpty(shopHeadPic) || TextUtils.isEmpty(shopname)) {
            ToastUtil.showShort(this, "请先设置店铺信息");
        } else {
            Intent intent = new Intent(this, ShopShareActivity.class);
            intent.putExtra("shopHeadPic", shopHeadPic);
            intent.putExtra("shopName", shopname);
            intent.putExtra("userId", HyHelper.getUserInfo().getLoginUserId());
            startActivity(intent);
        }

    }

    /**
     * 设置支付方式
     */
    public void settingPay() {
        if(merInfoBean == null){
            return;
        }
        Intent intent = new Intent(this, PayOneActivity.class);
        // Passes the current pay setting so PayOneActivity receives the same value the 0 checks
        // above test.
        intent.putExtra(ArgConstant.PAY_SETTING, merInfoBean.getSetPay());
        startActivity(intent);
    }

    public void shopSetting() {
        if(merInfoBean == null){
            return;
        }
        Intent intent = new Intent(this, ShopInfoSetNewActivity.class);
        intent.putExtra("shopInfoBean", merInfoBean);
        startActivity(intent);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        settingPay();
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }
}
