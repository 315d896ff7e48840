/*
 * Lists a merchant's products on four swipeable tabs under a tab strip. Each tab is a
 * ShopProductListFragment created with a number from 1 to 4 that follows its position. The screen
 * has two more actions: one view opens HeiMarketActivity, the other calls deliver. deliver asks
 * the server at /goods/check and opens a screen based on the answer. Before that, deliver may show
 * a merchant-authentication prompt instead, and clearing the sp_show_auth_shop preference limits
 * that prompt to one showing. Request errors appear as a short toast with the server's message.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.ShopProductListFragment;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.popup.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopProductManagerNewActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    ImageView titleImageRight;
    MagicIndicator magicIndicator;
    ViewPager pager;
    RelativeLayout rlDeliver;
    TextView rlSelected;
    private int currentSelect = 0;
    /**
     * Tab labels. Their order must match the fragment numbers 1 to 4 added below.
     */
    private String[] CHANNELS = new String[]{"出售中", "仓库中", "审核中", "已关闭"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_manager_new);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("商品管理");
        // Both action views send their clicks to this activity's onClick, which tells them apart
        // by id.
        rlDeliver.setOnClickListener(this);
        rlSelected.setOnClickListener(this);

        initFragments();
    }

    private void initFragments() {
        final List<String> mDataList = Arrays.asList(CHANNELS);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(13);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                // Orange is used here for both the selected title and the indicator line, so the
                // two colors match.
                titleView.setSelectedColor(getResources().getColor(R.color.orange));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at a fixed width instead of the tab's width. The
                // width is left at the library's default; only the height is set.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }
        });

        final List<ShopProductListFragment> list = new ArrayList<>();
        // The numbers follow the tab order, so tab i shows newInstance(i + 1). For example, tab 2
        // (the third label) shows newInstance(3).
        list.add(ShopProductListFragment.newInstance(1));
        list.add(ShopProductListFragment.newInstance(2));
        list.add(ShopProductListFragment.newInstance(3));
        list.add(ShopProductListFragment.newInstance(4));
        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(fragmentManager, list);
        pager.setAdapter(selectItemAdapter);
        // A limit of 4 equals the page count, so all four product lists stay alive while the user
        // switches tabs.
        pager.setOffscreenPageLimit(list.size());
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(currentSelect);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.rl_deliver:
                deliver();
                break;
            case R.id.rl_selected:
                // Opens HeiMarketActivity with no extras; the current screen stays in the back
                // stack.
                startActivity(new Intent(this, HeiMarketActivity.class));
                break;

        }
    }

    public void deliver() {
        // The loading dialog appears before the request. mCompositeDisposable comes from
        // BaseActivity and is passed to the observer so this request is tracked with the
        // activity's other subscriptions.
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/goods/check", RequestUtil.RequestProtocol("1.1"), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String data) {
                // The prompt shows only when all three conditions hold. First, the once-only flag
                // is still true (it defaults to true). Second, the account is not an import
                // branch-store account. Third, the stored check status is missing or is anything
                // other than "YES". For example, status "NO" with the flag never cleared shows the
                // prompt and skips the routing below. Status "YES" goes straight to routing by
                // data.
                if (SPUtils.getInstance().getBoolean("sp_show_auth_shop", true) &&
                        !HyHelper.isImportBranchStoreAccount() && (SPUtils.getInstance().getString("sp_mer_info_check_status") == null ||
                        !SPUtils.getInstance().getString("sp_mer_info_check_status").equals("YES"))) {
                    showAuthDialog();
                    return;
                }
                // data "0" opens ElectronicsContractActivity and "1" opens
                // CreatShopProductShiWuActivity. Any other value opens nothing.
                if (data.equals("0")) {
                    Intent intent = new Intent(ShopProductManagerNewActivity.this, ElectronicsContractActivity.class);
                    startActivity(intent);
                } else if (data.equals("1")) {
                    Intent intent = new Intent(ShopProductManagerNewActivity.this, CreatShopProductShiWuActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only the message is shown; the numeric code is not used here.
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    public void showAuthDialog() {
        // The flag is cleared before the popup appears, so deliver shows this prompt at most once
        // until the flag is set true again. Later calls to deliver go straight to routing by data.
        SPUtils.getInstance().putBoolean("sp_show_auth_shop", false);
        ConfirmPopupWindow authConfirmPopupWindow = new ConfirmPopupWindow(mContext);
        authConfirmPopupWindow.setTitle("提示");
        authConfirmPopupWindow.setContent("您还没有认证商户，为更好使用应用，建议您先认证商户！");
        authConfirmPopupWindow.setLeftText("取消");
        authConfirmPopupWindow.setRightText("去认证");
        authConfirmPopupWindow.setPopupClickListener(new ConfirmPopupWindow.OnPopupClickListener() {
            @Override
            public void onLeftClick() {
                authConfirmPopupWindow.dismiss();
            }
            @Override
            public void onRightClick() {
                authConfirmPopupWindow.dismiss();
                Intent intent = new Intent();
                // If isMerAuthSplash is true, the user goes straight to MerAuthActivity. Otherwise
                // (the default is false), MerAuthSplashActivity opens first.
                if (SPUtils.getInstance().getBoolean("isMerAuthSplash", false)) {
                    intent.setClass(mContext, MerAuthActivity.class);
                } else {
                    intent.setClass(mContext, MerAuthSplashActivity.class);
                }
                startActivity(intent);
            }
        });
        authConfirmPopupWindow.showPopupWindow();
    }
}
