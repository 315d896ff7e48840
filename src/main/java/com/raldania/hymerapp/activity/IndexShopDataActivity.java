/*
 * Shows three data pages in a ViewPager under a three-tab header, with a side drawer for choosing
 * a shop. currentIndex is the shared state: a tab click or a swipe sets it, and
 * changeDataWithIndex restyles all three tabs and moves the pager to that page. Shop rows arrive
 * through setShopList, and tapping a row stores its serial number in the adapter. The confirm
 * button passes that serial number to the fragment on the current page, then closes the drawer.
 */
package com.raldania.hymerapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.adapter.ShopListAdapter;
import com.raldania.hymerapp.bean.IndexShopDataBean;
import com.raldania.hymerapp.fragment.IndexShopDataFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexShopDataActivity extends BaseActivity implements View.OnClickListener {

    ViewPager viewPager;
    ImageView ivAmount;
    TextView tvAmount;
    LinearLayout llAmonut;
    ImageView ivValidateCode;
    TextView tvValidateCode;
    LinearLayout llValidateCode;
    ImageView ivOrder;
    TextView tvOrder;
    LinearLayout llOrder;
    ImageView ivClose;
    RecyclerView recyclerViewShop;
    TextView tvOk;
    /**
     * drawerLayout and shopListAdapter are public so code outside this class can reach the drawer
     * and the shop list.
     */
    public DrawerLayout drawerLayout;

    public ShopListAdapter shopListAdapter;
    private List<IndexShopDataBean.NewMerchantListBean> shopLists = new ArrayList<>();
    List<Fragment> fragmentList;
    /**
     * Index of the selected page, from 0 to 2; the same value selects the tab styling, the pager
     * page and the fragmentList entry.
     */
    int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data_index);
        ButterKnife.inject(this);

        // In LOCK_MODE_LOCKED_CLOSED the user cannot swipe the drawer open; it opens only when
        // code asks for it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        shopListAdapter = new ShopListAdapter();
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewShop.setAdapter(shopListAdapter);

        tvOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        llAmonut.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llValidateCode.setOnClickListener(this);

        // The fragments and pager adapter are set up before the first changeDataWithIndex call,
        // which styles tab 0 as selected and shows page 0.
        initFragments();

        changeDataWithIndex();

        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexShopDataBean.NewMerchantListBean newMerchantListBean = shopListAdapter.getItem(position);
                // Rows with a null serial number are ignored, so the stored selection keeps its
                // previous value. notifyDataSetChanged rebinds every row so they can reflect the
                // new selection.
                if (newMerchantListBean != null && newMerchantListBean.getSerialno() != null) {
                    shopListAdapter.setSerialno(newMerchantListBean.getSerialno());
                    shopListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Does nothing until onCreate has created the adapter. A null list becomes an empty one, so
     * the adapter always gets at least the "全部店铺" row, which has an empty serial number, at
     * position 0. The caller's list is changed in place: two shops passed in become three rows.
     */
    public void setShopList(List<IndexShopDataBean.NewMerchantListBean> list) {
        if (shopListAdapter != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(0, new IndexShopDataBean.NewMerchantListBean("全部店铺", ""));
            shopListAdapter.setNewData(list);
        }
    }

    private void initFragments() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        // The add order sets the page order: position 0 holds newInstance(1), position 1 holds
        // newInstance(2) and position 2 holds newInstance(3).
        fragmentList.add(IndexShopDataFragment.newInstance(1));
        fragmentList.add(IndexShopDataFragment.newInstance(2));
        fragmentList.add(IndexShopDataFragment.newInstance(3));

        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(selectItemAdapter);
        // The offscreen limit equals the page count (3), so once created, no page is torn down
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe takes the same path as a tab click, so the header styling follows
                // whichever way the page changed.
                currentIndex = i;
                changeDataWithIndex();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void changeDataWithIndex() {
        // Each tab gets the first color and the selected icon when its index equals currentIndex,
        // and the second color otherwise. Example: currentIndex 1 highlights the validate-code tab
        // and leaves the amount and order tabs plain.
        tvAmount.setTextColor(currentIndex == 0 ? Color.parseColor("#fff95f10") : Color.parseColor("#ff60646d"));
        ivAmount.setImageResource(currentIndex == 0 ? R.drawable.jine_touch : R.drawable.jine);

        tvValidateCode.setTextColor(currentIndex == 1 ? Color.parseColor("#fff95f10") : Color.parseColor("#ff60646d"));
        ivValidateCode.setImageResource(currentIndex == 1 ? R.drawable.yanquan_touch : R.drawable.yanquan);

        tvOrder.setTextColor(currentIndex == 2 ? Color.parseColor("#fff95f10") : Color.parseColor("#ff60646d"));
        ivOrder.setImageResource(currentIndex == 2 ? R.drawable.dingdan_touch : R.drawable.dingdan);

        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_amonut:
                currentIndex = 0;
                changeDataWithIndex();
                break;
            case R.id.ll_validate_code:
                currentIndex = 1;
                changeDataWithIndex();
                break;
            case R.id.ll_order:
                currentIndex = 2;
                changeDataWithIndex();
                break;

            case R.id.iv_close:
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_ok:
                // The cast holds because initFragments fills fragmentList only with
                // IndexShopDataFragment. The chosen serial number, which is empty if the user
                // picked the first row, goes only to the fragment of the page now shown.
                IndexShopDataFragment indexShopDataFragment = (IndexShopDataFragment) fragmentList.get(currentIndex);
                indexShopDataFragment.setSerialNo(shopListAdapter.getSerialno());
                drawerLayout.closeDrawers();
                break;

        }
    }


}
