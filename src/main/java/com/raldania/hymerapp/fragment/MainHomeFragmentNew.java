/*
 * Merchant home screen that fetches summary data from "/app/index" whenever it becomes visible and
 * shows it. The fetch runs from onResume (when not hidden) or onHiddenChanged (when shown). The
 * parsed response is kept in mainFragmentBean, which also drives the merchant name, the trade
 * figures for the period chosen by dataIndex, and the ad banner. Every click goes through one
 * onClick switch that opens other activities; the handlers that read mainFragmentBean first check
 * that a load has succeeded. initView expects the view fields to be bound already, registers for
 * EventBus, and onDestroyView unregisters. Permission results for request codes 99 and 100 lead to
 * face liveness capture or a sign-in web page.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.CouponVerifyActivity;
import com.raldania.hymerapp.activity.FaceLivenessExpActivity;
import com.raldania.hymerapp.activity.IndexShopDataActivity;
import com.raldania.hymerapp.activity.MainActiveMoreActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.ReceiptCodeActivity;
import com.raldania.hymerapp.activity.RecodeActivity;
import com.raldania.hymerapp.activity.ReportStatisticsActivity;
import com.raldania.hymerapp.activity.ScanCodeActivity;
import com.raldania.hymerapp.bean.MainFragmentBeanNew;
import com.raldania.hymerapp.bean.event.UserInfoEventBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.GlideImageLoader;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.Util;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainHomeFragmentNew extends BaseFragment implements View.OnClickListener {
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    private MainActivity activity;
    TextView tvMerName;
    ImageView ivKefu;
    ImageView ivDingdan;
    ImageView ivTongzhi;
    LinearLayout llScan;
    LinearLayout llReceiptCode;
    LinearLayout llCoupon;
    LinearLayout llTop;
    View viewToday;
    LinearLayout llToday;
    View viewWeek;
    LinearLayout llWeek;
    View viewMonth;
    LinearLayout llMonth;
    TextView tvAccountShishou;
    TextView tvAccountYingshou;
    TextView tvTotalVoucher;
    TextView tvTotalOrder;
    TextView tvVoucherNumber;
    TextView tvPaymentNumber;
    LinearLayout llDingpu;
    Banner banner;
    private String token;

    private Boolean isCash = false;
    private Boolean isPay = isCash;
    private Boolean isCheck = isPay;
    /**
     * Picture URLs taken from adList in list order, so banner page n matches adList entry n.
     */
    private ArrayList<String> images;
    private ConfirmPopupWindow authConfirmPopupWindow;
    /**
     * Null until the first successful load, then replaced by each later response; click handlers
     * and fillDataOfShop check for null before using it.
     */
    private MainFragmentBeanNew mainFragmentBean;
    /**
     * Selects the statistics period: 0 is today, 1 uses the seven-day fields, 2 the month fields;
     * any other value leaves the figures and indicators unchanged.
     */
    int dataIndex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_home_new;
    }

    /**
     * Wires click listeners; every click is handled by onClick in this class.
     */
    @Override
    protected void initView(View view) {
        registerEventBus(this);

        // Assumes the host is MainActivity; any other host throws ClassCastException here, and
        // later clicks use this reference as their Context.
        activity=(MainActivity)getActivity();

        llScan.setOnClickListener(this);
        llReceiptCode.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llToday.setOnClickListener(this);
        llMonth.setOnClickListener(this);
        llWeek.setOnClickListener(this);
        llDingpu.setOnClickListener(this);
        ivKefu.setOnClickListener(this);
        ivDingdan.setOnClickListener(this);
        // These views are not bound fields, so they are found by ID in the fragment's root view;
        // an ID missing from the layout makes findViewById return null and the setOnClickListener
        // call throws.
        for (int id : new int[]{R.id.tv_recode, R.id.ll_receipt_statist, R.id.ll_active_ing, R.id.ll_load_more,
                R.id.iv_main_banner, R.id.iv_fi_one, R.id.iv_fi_two}) {
            view.findViewById(id).setOnClickListener(this);
        }

    }

    /**
     * Shows a loading dialog and posts the common request protocol to "/app/index". On success the
     * JSON is parsed, the name and statistics are redrawn, and the banner is rebuilt when ads are
     * present. On error only a toast with the server message is shown.
     */
    private void initDate() {
        LoadingDialog.getLoadingDialog().showDialog(getContext(),"请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/index",
                RequestUtil.RequestProtocol(),
                new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                mainFragmentBean = new Gson().fromJson(json,MainFragmentBeanNew.class);
                if(mainFragmentBean!=null){
                    // The merchant name changes only when entAuthFlag is "2". jinjianFlag "1"
                    // shows the child merchant name and "2" the merchant name; any other
                    // combination keeps the previous text.
                    if (HyHelper.getUserInfo()!=null &&HyHelper.getUserInfo().getEntAuthFlag().equals("2")){
                        if(HyHelper.getUserInfo().getJinjianFlag().equals("1")){
                            tvMerName.setText(HyHelper.getUserInfo().getChildMerName());
                        }else if(HyHelper.getUserInfo().getJinjianFlag().equals("2")){
                            tvMerName.setText(HyHelper.getUserInfo().getMerName());
                        }
                    }
                    // Caches the response's merchant name under the key "merName" whatever the
                    // flags above were.
                    SPUtils.getInstance().putString("merName",mainFragmentBean.getMerName());
                    // Redraws with the current dataIndex, so a period the user picked before a
                    // reload stays selected.
                    updatedShopData();
                    // The banner is rebuilt only for a non-empty ad list; an empty or missing list
                    // leaves the previous banner and images untouched.
                    if(mainFragmentBean.getAdList()!=null&&mainFragmentBean.getAdList().size()>0) {
                        images=new ArrayList<String>();
                        for (MainFragmentBeanNew.AdListBean bean:mainFragmentBean.getAdList()
                             ) {
                            images.add(bean.getPicUrl());
                        }
                        setBanner();
                    }
                }
            }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShort(getActivity(),message);
                    }
                });
    }

    private void fillDataToUi() {

        fillDataOfShop();
    }

    /**
     * Amounts come in hundredths and are divided by 100.0, then formatted with at least one
     * integer digit and exactly two decimals: 12345 becomes "123.45" and 5 becomes "0.05". Counts
     * are appended to fixed label and unit text, e.g. a ticket count of 3 sits between the label
     * and the unit.
     */
    private void fillDataOfShop() {
        DecimalFormat df=new DecimalFormat("######0.00");
        if (mainFragmentBean == null) return;
        if (dataIndex == 0) {
            tvAccountShishou.setText(df.format(mainFragmentBean.getDayTrade()/100.0));
            tvAccountYingshou.setText(df.format(mainFragmentBean.getDayTrade()/100.0));
            tvTotalOrder.setText(mainFragmentBean.getDayTradeNum()+"");
            tvTotalVoucher.setText(df.format(mainFragmentBean.getDayTicket()/100.0));
            tvVoucherNumber.setText("验券张数"+mainFragmentBean.getDayTicketNum()+"张");
            tvPaymentNumber.setText("付款人数"+mainFragmentBean.getDayTradePeopleNum()+"人");
        } else if (dataIndex == 1) {
            tvAccountShishou.setText(df.format(mainFragmentBean.getDay7Trade()/100.0));
            tvAccountYingshou.setText(df.format(mainFragmentBean.getDay7Trade()/100.0));
            tvTotalOrder.setText(mainFragmentBean.getDay7TradeNum()+"");
            tvTotalVoucher.setText(df.format(mainFragmentBean.getDay7Ticket()/100.0));
            tvVoucherNumber.setText("验券张数"+mainFragmentBean.getDay7TicketNum()+"张");
            tvPaymentNumber.setText("付款人数"+mainFragmentBean.getDay7TradePeopleNum()+"人");
        } else if (dataIndex == 2) {
            tvAccountShishou.setText(df.format(mainFragmentBean.getMonthTrade()/100.0));
            tvAccountYingshou.setText(df.format(mainFragmentBean.getMonthTrade()/100.0));
            tvTotalOrder.setText(mainFragmentBean.getMonthTradeNum()+"");
            tvTotalVoucher.setText(df.format(mainFragmentBean.getMonthTicket()/100.0));
            tvVoucherNumber.setText("验券张数"+mainFragmentBean.getMonthTicketNum()+"张");
            tvPaymentNumber.setText("付款人数"+mainFragmentBean.getMonthTradePeopleNum()+"人");

        }
    }
    /**
     * Dispatches on the clicked view's ID; IDs without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()){
            case R.id.ll_scan://扫码收款
                // Payment entry points need a child serial number; TextUtils.isEmpty treats both
                // null and "" as not signed, and the handler stops after the toast.
                if(TextUtils.isEmpty(HyHelper.getUserInfo().getChildSerialno())){
                    ToastUtil.showShort(activity,"该账号未开通聚合支付，请先去签约");
                    return;
                }
                i=new Intent(activity,ScanCodeActivity.class);
                i.putExtra("token",token);
                startActivity(i);
                break;
            case R.id.ll_receipt_code://收款码
                if(TextUtils.isEmpty(HyHelper.getUserInfo().getChildSerialno())){
                    ToastUtil.showShort(activity,"该账号未开通聚合支付，请先去签约");
                    return;
                }
                // The receipt-code page needs the merchant name from loaded data, so the tap does
                // nothing until a load has succeeded.
                if (mainFragmentBean == null) {
                    return;
                }
                i=new Intent(activity,ReceiptCodeActivity.class);
                i.putExtra("merName",mainFragmentBean.getMerName());
                startActivity(i);

                break;
            case R.id.ll_coupon://核销
                i=new Intent(activity,CouponVerifyActivity.class);
                i.putExtra("token",token);
                startActivity(i);
                break;
            case R.id.ll_dingpu:
                startActivity(new Intent(activity, IndexShopDataActivity.class));
                break;
            case R.id.ll_today://今日

                // Each period tab sets dataIndex and then calls updatedShopData, which moves the
                // indicator and refills the figures from data already loaded, with no new request.
                dataIndex = 0;
                updatedShopData();

                break;
            case R.id.ll_week://本周
                dataIndex = 1;
                updatedShopData();

                break;
            case R.id.ll_month://本月
                dataIndex = 2;
                updatedShopData();

                break;
            case R.id.tv_recode://查看交易记录
                startActivity(new Intent(activity, RecodeActivity.class));
                break;

            case R.id.iv_kefu:
                callServicePhone();
                break;
            case  R.id.iv_dingdan:
                dingdan();
                break;
            case R.id.iv_main_banner:
                //活动图片1
                if (mainFragmentBean == null || mainFragmentBean.getAdList() == null || mainFragmentBean.getAdList().isEmpty()) {
                    return;
                }
                i=new Intent(activity,ActiveWebActivity.class);
                i.putExtra("url",mainFragmentBean.getAdList().get(0).getSkipUrl());
                i.putExtra("title","活动详情");
                startActivity(i);
                break;
            case R.id.iv_fi_one:
                //活动图片2
                if (mainFragmentBean == null || mainFragmentBean.getFinanList() == null || mainFragmentBean.getFinanList().size() < 1) {
                    return;
                }
                i=new Intent(activity,ActiveWebActivity.class);
                i.putExtra("url",mainFragmentBean.getFinanList().get(0).getSkipUrl());
                i.putExtra("title","活动详情");
                startActivity(i);

                break;
            case R.id.iv_fi_two:
                //活动图片3
                if (mainFragmentBean == null || mainFragmentBean.getFinanList() == null || mainFragmentBean.getFinanList().size() < 2) {
                    return;
                }
                i=new Intent(activity,ActiveWebActivity.class);
                i.putExtra("url",mainFragmentBean.getFinanList().get(1).getSkipUrl());
                i.putExtra("title","活动详情");
                startActivity(i);
                break;
            case R.id.ll_load_more:
                //更多进行中的活动
                i=new Intent(activity,MainActiveMoreActivity.class);
                // The same activity serves both lists; the "type" extra is "2" for this link and
                // "1" for ll_active_ing.
                i.putExtra("type","2");
                startActivity(i);
                break;
            case R.id.ll_active_ing:
                i=new Intent(activity,MainActiveMoreActivity.class);
                i.putExtra("type","1");
                startActivity(i);
                //进行中的活动
                break;
            case R.id.ll_receipt_statist://收款统计
                startActivity(new Intent(activity, ReportStatisticsActivity.class));
                break;
        }
    }


    /**
     * Handles request codes 99 and 100; other codes only reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            // Starts true only for a non-empty result; the loop clears it at the first denial, so
            // [GRANTED, DENIED] gives false.
            boolean hasAllGranted = grantResults.length > 0;
            // An empty grantResults array counts as not granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                // The face SDK is initialised with the configured license and then configured
                // before the liveness activity starts, so that activity opens with the SDK ready.
                FaceSDKManager.getInstance().initialize(activity, ArgConstant.licenseID,
                        ArgConstant.licenseFileName);
                Util.setFaceConfig();
                startActivity(new Intent(activity, FaceLivenessExpActivity.class));
            } else {
                ToastUtil.showShort(activity,"请在应用里开启权限");
            }
        }


        if (requestCode == 100) {
            boolean hasAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                Intent i = new Intent(activity, ActiveWebActivity.class);
                i.putExtra("title", "签到");
                // The user's mobile number and the value from Tools.getImel are appended as query
                // parameters of the sign-in page address.
                i.putExtra("url", "h5://h5.merchant.example/signInDesk/signInMobile.html?phone=" + HyHelper.getUserInfo().getMobile()+"&hardcode="+ Tools.getImel(getContext()));
                startActivity(i);
            } else {
                ToastUtil.showShort(activity,"请在应用里开启权限");
            }
        }

    }

    private void dingdan() {
        startActivity(new Intent(activity,RecodeActivity.class));
    }


    /**
     * Shows only the indicator for the selected period and then refills the figures. It is called
     * after a load and after a tab click, so both paths keep indicator and numbers in step.
     */
    private void updatedShopData() {

        if (dataIndex == 0) {
            viewToday.setVisibility(View.VISIBLE);
            viewWeek.setVisibility(View.GONE);
            viewMonth.setVisibility(View.GONE);
        } else if (dataIndex == 1) {
            viewToday.setVisibility(View.GONE);
            viewWeek.setVisibility(View.VISIBLE);
            viewMonth.setVisibility(View.GONE);
        } else if (dataIndex == 2) {
            viewToday.setVisibility(View.GONE);
            viewWeek.setVisibility(View.GONE);
            viewMonth.setVisibility(View.VISIBLE);
        }
        fillDataOfShop();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Reloads only when the fragment is visible; a hidden fragment reloads instead when
     * onHiddenChanged reports it shown, so each appearance triggers one fresh request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(!isHidden()) {
            initDate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initDate();
        }
    }

    @Subscribe
    public void onEvent(UserInfoEventBean bean){
        if (!HyHelper.getUserInfo().getAdminRole().equals("1")) {
            HyHelper.getUserInfo().getAdminRole().equals("3");
        }
    }

    /**
     * Configures the banner with the current images, 1500 ms between pages and autoplay on, then
     * starts it and attaches the click handler.
     */
    public void setBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();

        // Captures the bean the banner was built from, so a click maps to that ad list even after
        // a later load replaces mainFragmentBean.
        final MainFragmentBeanNew bannerBean = mainFragmentBean;
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // position indexes the adList the banner was built from, not images. The two must
                // hold the same entries in the same order.
                MainFragmentBeanNew.AdListBean bean=bannerBean.getAdList().get(position);
                Intent i = new Intent(activity, ActiveWebActivity.class);
                i.putExtra("url", bean.getSkipUrl());
                i.putExtra("title", "活动详情");
                // Launched through the host activity rather than the fragment, using the activity
                // captured in initView.
                activity.startActivity(i);
            }
        });

    }
    /**
     * Unregisters from EventBus, matching the registration in initView, so events no longer reach
     * a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }
}
