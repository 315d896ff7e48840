/*
 * Shows a shop dashboard made of a three-column grid of six tiles, four summary figures and an ad
 * image. initView builds the tile list, wires the tile clicks and the ad click, and then calls
 * initData. initData posts to the merchant info endpoint and fills the figures and the ad image
 * from the parsed ShopBean. initData runs again whenever the fragment is shown after being hidden,
 * so the figures are refreshed on each return. initData writes shopBean and onClick reads the ad
 * entry from it.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.CustomerManagerActivity;
import com.raldania.hymerapp.activity.HeiMarketActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.ShopOrderListActivity;
import com.raldania.hymerapp.activity.ShopProductManagerActivity;
import com.raldania.hymerapp.adapter.ShopRcAdapter;
import com.raldania.hymerapp.bean.ShopBean;
import com.raldania.hymerapp.bean.ShopManagerBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MDGridRvDividerDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.rc_shop_fragment)
    RecyclerView rcShopFragment;
    @InjectView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @InjectView(R.id.tv_shop_people_num)
    TextView tvShopPeopleNum;
    @InjectView(R.id.tv_shop_order_num)
    TextView tvShopOrderNum;
    @InjectView(R.id.tv_shop_wait_send_order_num)
    TextView tvShopWaitSendOrderNum;
    @InjectView(R.id.iv_shop_ad)
    ImageView ivShopAd;

    private List<ShopManagerBean> shopManagerBeen;
    /**
     * Set from getActivity() in initView, where the cast requires the host to be a MainActivity.
     */
    private MainActivity activity;

    /**
     * Stays null until the first successful initData, which is why onClick checks it.
     */
    private ShopBean shopBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        activity = (MainActivity) getActivity();
        ivShopAd.setOnClickListener(this);
        // Must run before the adapter is created, because the adapter is built from
        // shopManagerBeen.
        initList();
        rcShopFragment.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ShopRcAdapter shopRcAdapter = new ShopRcAdapter(shopManagerBeen, getActivity());
        shopRcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users whose admin role is "3" get a toast and no navigation, whichever tile they
                // tap.
                if (HyHelper.getUserInfo().getAdminRole().equals("3")) {
                    ToastUtil.showShort(activity, "该账号无权限");
                    return;
                }
                // Positions are indexes into shopManagerBeen in initList order. Position 0 has no
                // case, so the first tile passes the role check and then does nothing; position 3
                // only shows a toast.
                switch (position) {
                    case 1:
                        Intent intent2 = new Intent(activity, ShopProductManagerActivity.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent1 = new Intent(activity, HeiMarketActivity.class);
                        startActivity(intent1);
                        break;
                    case 3:
                        ToastUtil.showShort(activity, "敬请期待");
                        break;
                    case 4:
                        Intent intent = new Intent(activity, ShopOrderListActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        Intent intent3 = new Intent(activity, CustomerManagerActivity.class);
                        startActivity(intent3);
                        break;
                }
            }
        });

        rcShopFragment.setAdapter(shopRcAdapter);
        rcShopFragment.addItemDecoration(new MDGridRvDividerDecoration(getActivity()));
        initData();
    }

    private void initData() {
        // Runs from initView on the first load and from onHiddenChanged each time the fragment is
        // shown again.
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/merchant/info", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String dataStr) {
                shopBean = new Gson().fromJson(dataStr, ShopBean.class);
                if (shopBean != null) {
                    // Divides dayTradeAmt by 100 and shows it without trailing zeros: "12350"
                    // becomes 123.50 and is shown as "123.5", and "100" is shown as "1". A value
                    // that is not numeric after trim makes the BigDecimal constructor throw
                    // NumberFormatException.
                    tvShopMoney.setText(new BigDecimal(shopBean.getDayTradeAmt().trim()).movePointLeft(2).stripTrailingZeros().toPlainString());
                    tvShopPeopleNum.setText(shopBean.getVisitNum());
                    tvShopOrderNum.setText(shopBean.getSucOrderNum());
                    tvShopWaitSendOrderNum.setText(shopBean.getWaitOrderNum());
                    // Uses the first entry of the ad list, if there is one. onClick
                    // opens the same entry's skip URL.
                    if (!shopBean.getAdList().isEmpty()) {
                        ImageUtils.initPic(activity, ivShopAd, shopBean.getAdList().get(0).getPicUrl(), Priority.HIGH, activity.getResources().getDrawable(R.drawable.product_default), activity.getResources().getDrawable(R.drawable.product_default));
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    /**
     * The order of entries fixes the grid positions used in onItemClick, and the six entries fill
     * two rows of the three-column grid.
     */
    private void initList() {
        shopManagerBeen = new ArrayList<>();
        shopManagerBeen.add(new ShopManagerBean("店铺管理", R.drawable.dianpu));
        shopManagerBeen.add(new ShopManagerBean("商品管理", R.drawable.shangping));
        shopManagerBeen.add(new ShopManagerBean("和悦市场", R.drawable.heyue));
        shopManagerBeen.add(new ShopManagerBean("门店管理", R.drawable.mendian));
        shopManagerBeen.add(new ShopManagerBean("订单管理", R.drawable.dingdang));
        shopManagerBeen.add(new ShopManagerBean("客户管理", R.drawable.kehu));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change from hidden to shown reloads the data. onHiddenChanged fires on show and
        // hide transactions, not on first creation, so the first load comes from initView.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_ad:
                // Ignores taps before any data has loaded or when no ad came back, the same
                // condition that decides whether the ad image is loaded at all.
                if (shopBean == null || shopBean.getAdList().isEmpty()) {
                    break;
                }
                Intent intent = new Intent(activity, ActiveWebActivity.class);
                intent.putExtra("url", shopBean.getAdList().get(0).getSkipUrl());
                intent.putExtra("title", "活动详情");
                startActivity(intent);
                break;
        }
    }
}
