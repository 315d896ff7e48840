/*
 * Shows a home dashboard built from two JSON POST calls. initDate fetches "/app/index" into
 * mainFragmentBean, then fills today's figures, the change arrows, the totals, the activity list,
 * the header image and the carousel. initNews fetches "/app/news" and fills at most two headline
 * rows. initView wires the click listener and starts both calls, and onHiddenChanged repeats them
 * each time the fragment is shown again. onClick reads mainFragmentBean and HyHelper's user info,
 * so several tiles do nothing until an index call has succeeded.
 */
package com.raldania.hymerapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.CouponVerifyActivity;
import com.raldania.hymerapp.activity.MainActiveDetailActivity;
import com.raldania.hymerapp.activity.MainActiveMoreActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.ReceiptCodeActivity;
import com.raldania.hymerapp.activity.RecodeActivity;
import com.raldania.hymerapp.activity.ScanCodeActivity;
import com.raldania.hymerapp.adapter.MainActivityAdapter;
import com.raldania.hymerapp.bean.MainFragmentBean;
import com.raldania.hymerapp.bean.MainFragmentBeanNew;
import com.raldania.hymerapp.bean.NewBeans;
import com.raldania.hymerapp.bean.event.UserInfoEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import org.greenrobot.eventbus.Subscribe;

/**
 * One OnClickListener instance (the fragment itself) serves every clickable view, and onClick
 * tells them apart by view id.
 */
public class MainHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These view fields have no access modifier, so MainHomeFragment$$ViewInjector in the same
     * package can assign them and later null them.
     */
    TextView tvMerName;
    LinearLayout llScan;
    LinearLayout llReceiptCode;
    LinearLayout llCoupon;
    LinearLayout llReceiptStatist;
    ImageView ivMainBanner;
    TextView tvDayTrade;
    TextView tvDayTicket;
    TextView tvTradeSum;
    TextView tvTradeNum;
    LinearLayout llMainBanner;
    LinearLayout llDayData;
    TextView tvDayTradePer;
    TextView tvDayTicketPer;
    ImageView tvMainUp;
    ImageView tvMainDown;
    LinearLayout llTop;
    MZBannerView banner;
    LinearLayout llMainOne;
    RecyclerView rcMainActivity;
    LinearLayout llLoadMore;
    TextView llActiveIng;
    ImageView ivFiOne;
    ImageView ivFiTwo;
    TextView tvRecode;
    LinearLayout llStatist;
    TextView tvNewOne;
    TextView tvNewOneTime;
    TextView tvNewTwo;
    TextView tvNewTwoTime;

    /**
     * The host activity, cast once in initView. It then serves as the Context for every Intent,
     * the layout manager and the list adapter, so this fragment only works inside MainActivity.
     */
    private MainActivity activity;
    /**
     * Stays null until the first successful "/app/index" response, and each reload replaces it.
     * onClick, initBanner and the activity-list click listener all read it.
     */
    private MainFragmentBean mainFragmentBean;
    private Boolean isCash = false;//是否开启收银台
    private Boolean isPay = false;
    private String token;

    private Boolean isCheck = false;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView(View view) {
        registerEventBus(this);
        activity = (MainActivity) getActivity();
        llScan.setOnClickListener(this);
        llReceiptCode.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llReceiptStatist.setOnClickListener(this);
        ivMainBanner.setOnClickListener(this);
        // The layout manager is set here because the adapter arrives only later, in initDate's
        // success callback, and a RecyclerView needs both to show items.
        rcMainActivity.setLayoutManager(new LinearLayoutManager(activity));
        llActiveIng.setOnClickListener(this);
        llLoadMore.setOnClickListener(this);
        llStatist.setOnClickListener(this);
        ivFiOne.setOnClickListener(this);
        ivFiTwo.setOnClickListener(this);
        tvRecode.setOnClickListener(this);
        // The two requests run independently; neither waits for the other, and either may finish
        // first.
        initDate();
        initNews();

    }

    /**
     * Parses the news response with Gson. The first item fills row one and the second fills row
     * two, each showing its title and a relative time from DateUtils.getDistanceTime. With one
     * item, row two keeps whatever text it had before, and with none, both rows stay unchanged.
     */
    private void initNews() {
        RetrofitCreateHelper
                .getInstance()
                .postJson("/app/news", RequestUtil.RequestProtocol(),
                        new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String resp) {
                                NewBeans newBeans = new Gson().fromJson(resp, NewBeans.class);
                                if (newBeans.getNewsList().size() != 0) {
                                    tvNewOne.setText(newBeans.getNewsList().get(0).getTitle());
                                    tvNewOneTime.setText(DateUtils.getDistanceTime(newBeans.getNewsList().get(0).getInfoDate()));
                                    if (newBeans.getNewsList().size() >= 2) {
                                        tvNewTwo.setText(newBeans.getNewsList().get(1).getTitle());
                                        tvNewTwoTime.setText(DateUtils.getDistanceTime(newBeans.getNewsList().get(1).getInfoDate()));

                                    }
                                }

                            }

                            @Override
                            public void onError(int code, String msg) {
                                // On failure only the server's message is shown as a toast, and
                                // the views keep their earlier content.
                                ToastUtil.showShort(getContext(), msg);
                            }
                        });
    }



    @Subscribe
    public void onEvent(UserInfoEventBean userInfoEventBean) {
        if (HyHelper.getUserInfo().getAdminRole().equals("1")) {
            llDayData.setVisibility(View.VISIBLE);
        } else if (HyHelper.getUserInfo().getAdminRole().equals("3")) {
            llDayData.setVisibility(View.GONE);
        }
    }


    private void initDate() {
        // The loading dialog opens before the request is sent.
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper
                .getInstance()
                .postJson("/app/index", RequestUtil.RequestProtocol(),
                        new BaseObserver(mCompositeDisposable) {
                            @Override
                            public void onSuccess(String resp) {
                                // Each successful load replaces the shared bean, so later taps and
                                // list clicks see this response.
                                mainFragmentBean = new Gson().fromJson(resp, MainFragmentBean.class);
                                llMainOne.setVisibility(View.VISIBLE);
                                String tPercent = mainFragmentBean.getDayTradePer();
                                String tiPercent = mainFragmentBean.getDayTicketPer();
                                // An empty or null percent is turned into "0". That keeps it away
                                // from parseFloat and sends it to the branch that blanks the
                                // label.
                                if (TextUtils.isEmpty(tPercent)) {
                                    tPercent = "0";
                                }
                                if (TextUtils.isEmpty(tiPercent)) {
                                    tiPercent = "0";
                                }

                                Log.i("123", "mainFragmentBean.getDayTrade() == " + mainFragmentBean.getDayTrade());
                                Log.i("123", "mainFragmentBean.getDayTicket() == " + mainFragmentBean.getDayTicket());

                                // The exact string "0" is shown as "0.0", and any other value is
                                // displayed as received.
                                tvDayTrade.setText(mainFragmentBean.getDayTrade().equals("0") ? "0.0" : mainFragmentBean.getDayTrade());
                                tvDayTicket.setText(mainFragmentBean.getDayTicket().equals("0") ? "0.0" : mainFragmentBean.getDayTicket());
                                // A non-zero percent gets an arrow and a colour from its sign:
                                // above zero gives the red up arrow, otherwise the green down
                                // arrow. For example, "-3.5" gives the green arrow and the text
                                // "3.5%", while "+2.1" gives the red arrow and "2.1%".
                                if (!tPercent.equals("0")) {
                                    tvDayTradePer.setCompoundDrawablePadding(3);
                                    if (Float.parseFloat(tPercent) > 0) {
                                        tvMainUp.setImageDrawable(getResources().getDrawable(R.drawable.red_up));
                                        tvDayTradePer.setTextColor(getResources().getColor(R.color.red));
                                    } else {
                                        tvMainUp.setImageDrawable(getResources().getDrawable(R.drawable.green_down));
                                        tvDayTradePer.setTextColor(getResources().getColor(R.color.green));
                                    }
                                    // substring(1) drops the first character, which is the sign in
                                    // the examples above, because the arrow already shows the
                                    // direction.
                                    tvDayTradePer.setText(tPercent.substring(1) + "%");
                                } else {
                                    tvDayTradePer.setText("");
                                }
                                // Same rules for the ticket percent, except its arrow goes into
                                // tvMainDown.
                                if (!tiPercent.equals("0")) {
                                    tvDayTicketPer.setCompoundDrawablePadding(3);
                                    if (Float.parseFloat(tiPercent) > 0) {
                                        tvMainDown.setImageDrawable(getResources().getDrawable(R.drawable.red_up));
                                        tvDayTicketPer.setTextColor(getResources().getColor(R.color.red));
                                    } else {
                                        tvMainDown.setImageDrawable(getResources().getDrawable(R.drawable.green_down));
                                        tvDayTicketPer.setTextColor(getResources().getColor(R.color.green));
                                    }
                                    tvDayTicketPer.setText(tiPercent.substring(1) + "%");
                                } else {
                                    tvDayTicketPer.setText("");
                                }

                                // Prefixes the total with a yen sign and wraps the count in the
                                // "today's trades … 笔" label.
                                tvTradeSum.setText("¥ " + mainFragmentBean.getTradeSum());
                                tvTradeNum.setText("今日交易" + mainFragmentBean.getTradeNum() + "笔");
                                Log.i("123", "金融列表：" + mainFragmentBean.getFinanList().size());
                                // A new adapter is built on every load, so a refresh swaps the
                                // whole list rather than updating it.
                                MainActivityAdapter mainActivityAdapter = new MainActivityAdapter(mainFragmentBean.getActivityList(), activity);
                                rcMainActivity.setAdapter(mainActivityAdapter);
                                mainActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(activity, MainActiveDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The activity item goes into a Bundle as Serializable,
                                        // and the Bundle itself goes in under the extra "active".
                                        // The receiving screen has to unwrap both levels under the
                                        // same key.
                                        bundle.putSerializable("active", mainFragmentBean.getActivityList().get(position));
                                        intent.putExtra("active", bundle);
                                        startActivity(intent);
                                    }
                                });
                                tvMerName.setText(mainFragmentBean.getMerName());
                                // Saves the name to SPUtils under "merName", besides showing it.
                                SPUtils.getInstance().putString("merName", mainFragmentBean.getMerName());
                                // The header image always uses the first entry of the ad list,
                                // loaded at high priority, with product_default passed for both
                                // drawable arguments.
                                ImageUtils.initPic(activity,ivMainBanner, mainFragmentBean.getAdList().get(0).getPicUrl(),
                                        Priority.HIGH,
                                        getResources().getDrawable(R.drawable.product_default), getResources().getDrawable(R.drawable.product_default));
                                // The carousel is built last, once mainFragmentBean holds the
                                // fresh finance list.
                                initBanner();

                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.showShort(getContext(), msg);
                            }
                        });

    }

    /**
     * Needs mainFragmentBean to be set, so it is called only from initDate's success path. The
     * finance list becomes the pages, the creator makes one BannerViewHolder per page, and start
     * begins the automatic scrolling.
     */
    private void initBanner() {
        banner.setPages(mainFragmentBean.getFinanList(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
    }
    private void initCashier() {

    }
    /**
     * Static, so a holder keeps no reference to the fragment. createView inflates banner_item and
     * keeps its image view, which onBind then fills and makes clickable.
     */
    public static class BannerViewHolder implements MZViewHolder<MainFragmentBeanNew.FinanListBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MainFragmentBeanNew.FinanListBean bean) {
            // 数据绑定
            ImageUtils.initPicNoCache(context, mImageView, bean.getIconUrl());
            // The listener is set again on every bind, so a tap opens the skipUrl and name of the
            // bean currently bound to this page.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActiveWebActivity.class);
                    intent.putExtra("url", bean.getSkipUrl());
                    intent.putExtra("title", bean.getName());
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan:
                // Scanning and the receipt code both need a non-empty child serial number in the
                // user info. Otherwise a toast tells the user the account has not enabled
                // aggregated payment and must sign up first.
                if (TextUtils.isEmpty(HyHelper.getUserInfo().getChildSerialno())) {
                    ToastUtil.showShort(activity, "该账号未开通聚合支付，请先去签约");
                    return;
                }
                Intent intent = new Intent(activity, ScanCodeActivity.class);
                intent.putExtra("token",token);
                startActivity(intent);
                break;
            case R.id.ll_receipt_code:
                if (TextUtils.isEmpty(HyHelper.getUserInfo().getChildSerialno())) {
                    ToastUtil.showShort(activity, "该账号未开通聚合支付，请先去签约");
                    return;
                }
                // The receipt screen needs the loaded name, so the tap does nothing before a
                // successful index call.
                if (mainFragmentBean == null) {
                    return;
                }
                Intent intent1 = new Intent(activity, ReceiptCodeActivity.class);
                intent1.putExtra("merName", mainFragmentBean.getMerName());
                startActivity(intent1);
                break;
            case R.id.ll_coupon:
                Intent intent2 = new Intent(activity, CouponVerifyActivity.class);
                intent2.putExtra("token",token);
                startActivity(intent2);
                break;
            // Both list links open MainActiveMoreActivity and differ only in the "type" extra: "2"
            // here and "1" for ll_active_ing.
            case R.id.ll_load_more:
                Intent intent4 = new Intent(activity, MainActiveMoreActivity.class);
                intent4.putExtra("type", "2");
                startActivity(intent4);
                break;
            case R.id.ll_active_ing:
                Intent intent3 = new Intent(activity, MainActiveMoreActivity.class);
                intent3.putExtra("type", "1");
                startActivity(intent3);
                break;
            case R.id.iv_main_banner:
                // Opens the first ad's skipUrl with a fixed title.
                if (mainFragmentBean == null) {
                    return;
                }
                Intent intent5 = new Intent(activity, ActiveWebActivity.class);
                intent5.putExtra("url", mainFragmentBean.getAdList().get(0).getSkipUrl());
                intent5.putExtra("title","活动详情");
                startActivity(intent5);
                break;
            case R.id.iv_fi_one:
                if (mainFragmentBean == null) {
                    return;
                }
                Intent intent6 = new Intent(activity, ActiveWebActivity.class);
                intent6.putExtra("url", mainFragmentBean.getFinanList().get(0).getSkipUrl());
                intent6.putExtra("title", "活动详情");
                startActivity(intent6);
                break;
            case R.id.iv_fi_two:
                // The second finance slot also needs at least two entries in the list, so one
                // entry makes this tap do nothing.
                if (mainFragmentBean == null || mainFragmentBean.getFinanList().size() < 2) {
                    return;
                }
                Intent intent7 = new Intent(activity, ActiveWebActivity.class);
                intent7.putExtra("url", mainFragmentBean.getFinanList().get(1).getSkipUrl());
                intent7.putExtra("title", "活动详情");
                startActivity(intent7);
                break;
            case R.id.tv_recode:
                // Opens RecodeActivity with no preconditions.
                startActivity(new Intent(activity, RecodeActivity.class));
                break;
            default:
                break;

        }


    }

    @Override
    public void onPause() {
        // Pausing the carousel while the fragment is in the background stops its automatic page
        // changes.
        super.onPause();
        //暂停轮播
        banner.pause();
    }

    @Override
    public void onResume() {
        // Restarts the carousel whenever the fragment resumes.
        super.onResume();
        //开始轮播
        banner.start();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, both requests run anew. The bean, the adapter and
        // the carousel pages are then all rebuilt from the new response.
        if (!hidden){
            initDate();
            initNews();
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView. It stops onEvent from
        // touching llDayData once this view is destroyed.
        unRegisterEventBus(this);
    }
}
