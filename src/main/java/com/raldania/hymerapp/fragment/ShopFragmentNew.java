/*
 * Shop dashboard screen that loads shop statistics from the /mall_shop/button endpoint when its
 * view is set up, and again whenever it is shown after being hidden. It fills the visitor and
 * order counters and keeps the day's trade amount behind an eye toggle. The load callback and
 * onClick share three fields: the amount string in money, the parsed shopBean and the show flag.
 * Each successful load replaces all three and leaves the amount masked. Every click first checks
 * the stored user's admin role, then either flips the mask or opens the screen behind the tapped
 * tile.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.MarketingStatisticsActivity;
import com.raldania.hymerapp.activity.MarketingToolsActivity;
import com.raldania.hymerapp.activity.OfflineStoreManagerActivity;
import com.raldania.hymerapp.activity.ShopCustomerManagerActivity;
import com.raldania.hymerapp.activity.ShopManagerNewActivity;
import com.raldania.hymerapp.activity.ShopOrderManagerActivity;
import com.raldania.hymerapp.activity.ShopProductManagerNewActivity;
import com.raldania.hymerapp.activity.SocialMallActivity;
import com.raldania.hymerapp.bean.ShopBean;
import com.raldania.hymerapp.bean.ShopManagerBean;
import com.raldania.hymerapp.bean.UserInfoBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.math.BigDecimal;
import java.util.List;

public class ShopFragmentNew extends BaseFragment implements View.OnClickListener {


    ImageView ivEye;
    TextView tvTotalMoney;
    TextView tvShopPeopleNum;
    TextView tvShopOrderNum;
    TextView tvShopWaitSendOrderNum;
    LinearLayout llTop;
    ImageView ivShopManager;
    RelativeLayout rlShopManager;
    ImageView ivWaresManager;
    RelativeLayout rlWaresManager;
    ImageView ivMarketingTools;
    RelativeLayout rlMarketingTools;
    ImageView ivCustomerManager;
    RelativeLayout rlCustomerManager;
    ImageView ivOrderManager;
    RelativeLayout rlOrderManager;
    ImageView ivEnterpriseManager;
    RelativeLayout rlEnterpriseManager;
    ImageView ivMarketingStatistics;
    RelativeLayout rlMarketingStatistics;
    RelativeLayout rlStoreManager;
    LinearLayout llMoney;
    ImageView mIvStoreManager;
    RelativeLayout mRlSocialMall;
    /**
     * Eye toggle state: true while the amount is masked. onClick reads and flips it, and each load
     * sets it, as a load masks the amount.
     */
    boolean show;
    private String money;
    private ShopBean shopBean;
    private UserInfoBean mUserInfo;

    private MainActivity activity;
    private List<ShopManagerBean> shopManagerBeen;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop_new;
    }

    @Override
    protected void initView(View view) {
        // The host must be MainActivity or this cast throws ClassCastException; the reference is
        // the Context for the intents and toasts in onClick.
        activity = (MainActivity) getActivity();
        rlEnterpriseManager.setOnClickListener(this);
        rlCustomerManager.setOnClickListener(this);
        rlMarketingStatistics.setOnClickListener(this);
        rlMarketingTools.setOnClickListener(this);
        rlShopManager.setOnClickListener(this);
        rlWaresManager.setOnClickListener(this);
        rlOrderManager.setOnClickListener(this);
        rlStoreManager.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        mRlSocialMall.setOnClickListener(this);
        // Runs before any load, while money is still null, so the amount text is set from null and
        // the open-eye icon shows until the first load masks it.
        showEyeData(false);
        initViews();
        getShopData();

    }

    /**
     * The social mall tile is shown only when user info exists and its admin type is non-empty.
     * initView calls this once per view setup.
     */
    private void initViews() {
        mUserInfo = HyHelper.getUserInfo();
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getAdminType())) {
            mRlSocialMall.setVisibility(View.VISIBLE);

        }else {
            mRlSocialMall.setVisibility(View.GONE);
        }
    }


    /**
     * Each call sends a fresh request, and onSuccess writes the fragment's fields directly, so
     * whichever response arrives last wins.
     */
    private void getShopData() {
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_shop/button", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                shopBean = new Gson().fromJson(result, ShopBean.class);
                //眼睛模块的数据, 需要除以100
                money = new BigDecimal(shopBean.getDayTradeAmt().trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
                // Display and flag are both set to masked, so the next eye tap, which reads show,
                // reveals the amount.
                showEyeData(true);
                show = true;

                tvShopPeopleNum.setText(shopBean.getVisitNum());
                tvShopOrderNum.setText(shopBean.getPaidOrders());
                tvShopWaitSendOrderNum.setText(shopBean.getToSendOrders());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(getActivity(), message);
            }
        });
    }

    /**
     * The parameter shadows the field and means masked: true shows the closed-eye icon and four
     * asterisks, false shows the open eye and money. It never changes the field itself; the
     * callers do that.
     */
    private void showEyeData(boolean show) {
        if (show) {
            ivEye.setImageResource(R.drawable.biyan);
            tvTotalMoney.setText("****");
        } else {
            ivEye.setImageResource(R.drawable.eye_white);
            tvTotalMoney.setText(money);
        }
    }

    /**
     * Reloading on every reveal also re-masks the amount, since onSuccess sets show to true each
     * time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getShopData();
        }
    }

    @Override
    public void onClick(View v) {
        UserInfoBean userInfo = HyHelper.getUserInfo();
        // Role "3" blocks every click handled here, including the eye toggle, before the switch is
        // reached. User info is read again on each click, so the currently stored value applies.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAdminRole()) && userInfo.getAdminRole().equals("3")) {
            ToastUtil.showShort(activity, "该账号无权限");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_eye:
                if (!show) {
                    showEyeData(true);
                } else {
                    showEyeData(false);
                }
                show = !show;
                break;
            case R.id.rl_shop_manager:
                Intent intent = new Intent(activity, ShopManagerNewActivity.class);
                // shopBean is null until the first load succeeds, so a tap before that passes a
                // null extra.
                intent.putExtra("shopBean", shopBean);
                startActivity(intent);
                break;
            case R.id.rl_wares_manager:
                startActivity(new Intent(activity, ShopProductManagerNewActivity.class));
                break;
            case R.id.rl_marketing_tools:
                startActivity(new Intent(activity, MarketingToolsActivity.class));
                break;
            case R.id.rl_customer_manager:
                startActivity(new Intent(activity, ShopCustomerManagerActivity.class));
                break;
            case R.id.rl_order_manager:
                startActivity(new Intent(activity, ShopOrderManagerActivity.class));
                break;
            case R.id.rl_enterprise_manager:
                PackageManager pm = getActivity().getPackageManager();
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launcher entry, and the else branch reports this with a toast. NEW_TASK
                // starts the other app in its own task.
                Intent oaIntent = pm.getLaunchIntentForPackage("cn.com.heyue.oa");
                if (oaIntent != null) {
                    oaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(oaIntent);
                } else {
                    ToastUtil.showShort(activity, "请先安装灯领APP");
                }
                break;
            case R.id.rl_marketing_statistics:
                startActivity(new Intent(activity, MarketingStatisticsActivity.class));
                break;
            case R.id.rl_store_manager:
                startActivity(new Intent(activity, OfflineStoreManagerActivity.class));
                break;

            case R.id.rl_social_mall:
                startActivity(new Intent(activity, SocialMallActivity.class));
                break;
            default:
                break;
        }
    }

}
