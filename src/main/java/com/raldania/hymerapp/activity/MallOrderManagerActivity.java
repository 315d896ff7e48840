/*
 * Hosts two tabs of goods, each a MallOrderListFragment, switched through a MagicIndicator tab bar
 * linked to a ViewPager. onCreate injects the views, and initView then attaches click handling and
 * builds the tabs. The deliver button asks the server whether the merchant may add goods;
 * depending on stored flags and the reply, it shows a verification prompt, opens a contract screen
 * or opens the product creation screen.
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
import com.raldania.hymerapp.fragment.MallOrderListFragment;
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

/**
 * 商品管理
 */
public class MallOrderManagerActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    ImageView titleImageRight;
    MagicIndicator magicIndicator;
    ViewPager pager;
    RelativeLayout rlDeliver;
    TextView rlSelected;

    /**
     * The order of these titles must match the fragments added in initFragments: index 0 pairs
     * with newInstance(2) and index 1 with newInstance(3).
     */
    private String[] CHANNELS = new String[]{"出售中", "仓库中"};
    /**
     * Nothing in this class assigns it, so it stays 0 and the pager opens on the first tab.
     */
    private int currentSelect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_order_manager);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // Only the left title image, the deliver row and the selected text use this activity as
        // their click listener; the other bound views get no handler here.
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("商品管理");
        rlDeliver.setOnClickListener(this);
        rlSelected.setOnClickListener(this);

        initFragments();
    }

    private void initFragments() {
        final List<String> mDataList = Arrays.asList(CHANNELS);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, and since every title weight is
        // 1.0, each of the two tabs takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final per title, so each title's click moves the pager to its
                        // own tab.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A 2dp line, converted to pixels for the screen density, in the same orange as
                // the selected title.
                indicator.setLineHeight(Tools.dip2px(context, 2.0f));
                indicator.setColors((getResources().getColor(R.color.orange)));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

        });

        List fragments = new ArrayList<>();
        fragments.add(MallOrderListFragment.newInstance(2));
        fragments.add(MallOrderListFragment.newInstance(3));

        SelectItemAdapter adapter = new SelectItemAdapter(fragmentManager, fragments);
        pager.setAdapter(adapter);
        // The limit equals the fragment count, here 2, so both pages stay created as the user
        // swaps tabs.
        pager.setOffscreenPageLimit(fragments.size());
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes and selections.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(currentSelect);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.rl_deliver:
                deliver();
                break;
            case R.id.rl_selected:
                startActivity(new Intent(MallOrderManagerActivity.this, HeiMarketActivity.class));
                break;
        }
    }


    public void deliver() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // The body is built from the string "1.1" rather than a JSON object, and the plain reply
        // string carries the decision that onSuccess reads.
        RetrofitCreateHelper.getInstance().postJson("/goods/check", RequestUtil.RequestProtocol("1.1"),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String responseStr) {
                        // 商户未认证时先提示认证
                        if (SPUtils.getInstance().getBoolean("sp_show_auth_shop", true)
                                && !HyHelper.isImportBranchStoreAccount()
                                && (SPUtils.getInstance().getString("sp_mer_info_check_status") == null
                                || !SPUtils.getInstance().getString("sp_mer_info_check_status").equals("YES"))) {
                            // The prompt appears only while sp_show_auth_shop is true (it defaults
                            // to true), the account is not an imported branch store, and the
                            // stored check status is missing or not "YES"; in that case the reply
                            // is ignored.
                            showAuthDialog();
                        } else {
                            // Example: a reply of "0" opens the electronic contract screen, "1"
                            // opens product creation, and any other reply, such as "2", does
                            // nothing.
                            if (responseStr.equals("0")) {
                                Intent intent0 = new Intent(MallOrderManagerActivity.this, ElectronicsContractActivity.class);
                                startActivity(intent0);
                            } else if (responseStr.equals("1")) {
                                Intent intent1 = new Intent(MallOrderManagerActivity.this, CreatShopProductShiWuActivity.class);
                                startActivity(intent1);
                            }

                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    public void showAuthDialog() {
        // The flag is cleared before the popup is shown, so deliver will not prompt again even if
        // the user cancels, unless something else sets sp_show_auth_shop back to true.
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
                // isMerAuthSplash defaults to false, so the splash screen opens until that flag is
                // stored as true; after that, the auth screen opens directly.
                boolean isMerAuthSplash = SPUtils.getInstance().getBoolean("isMerAuthSplash", false);
                Intent intent = new Intent();
                if (isMerAuthSplash) {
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
