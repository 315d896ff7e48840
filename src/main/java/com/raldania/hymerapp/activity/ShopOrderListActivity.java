/*
 * Shows a shop's orders as four swipeable pages, one per order state, under a tab strip. onCreate
 * sets the layout, binds the views through ButterKnife, then sets up the title bar and builds the
 * pages. Tab titles come from CHANNELS, and the fragments are added to the pager in the same
 * order, so tab i and page i refer to the same state. ViewPagerHelper.bind makes the strip follow
 * the pager, and each tab's click listener moves the pager, so the two stay in step.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.fragment.ShopOrderListFragment;
import com.raldania.hymerapp.utils.Tools;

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

public class ShopOrderListActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    MagicIndicator magicIndicator;
    ViewPager pager;

    public static final String CURRENTSELECT = "SELECT";
    /**
     * Index of the page shown first. Nothing here changes it, so the screen opens on the
     * all-orders page at index 0.
     */
    private int currentSelect = 0;
    /**
     * Tab labels. Their order must match the order the fragments are added below, because tabs and
     * pages are both matched by position.
     */
    private String[] CHANNELS = new String[]{"全部", "待付款", "待发货", "待收货"};
    private ShopOrderListFragment fragmentAll;
    private ShopOrderListFragment fragmentUnpaid;
    private ShopOrderListFragment fragmentUndelivered;
    private ShopOrderListFragment fragmentReceiving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_list);
        // Must follow setContentView so the views exist, and must come before initView, which uses
        // the bound fields at once.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        initTitle();
        initFragment();
    }

    private void initFragment() {
        final List<String> mDataList = Arrays.asList(CHANNELS);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the whole width. Since getTitleWeight returns 1 for
        // every tab, the four tabs each get a quarter.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color (black) to the
                // selected color (red) as the pager scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(13);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(getResources().getColor(R.color.red));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab's listener jumps to its own
                        // page; tapping tab 2 shows the waiting-to-ship fragment.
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
                // Line height is 2 dp, converted to pixels for the device density.
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });

        final List<ShopOrderListFragment> list = new ArrayList<>();
        fragmentAll = new ShopOrderListFragment();
        // Each fragment gets its order-state filter through setState before it is handed to the
        // adapter.
        fragmentAll.setState(ShopOrderListFragment.ORDER_ALL);
        fragmentUnpaid = new ShopOrderListFragment();
        fragmentUnpaid.setState(ShopOrderListFragment.ORDER_WAIT_PAY);
        fragmentUndelivered = new ShopOrderListFragment();
        fragmentUndelivered.setState(ShopOrderListFragment.ORDER_WAIT_SEND);
        fragmentReceiving = new ShopOrderListFragment();
        fragmentReceiving.setState(ShopOrderListFragment.ORDER_WAIT_GET);
        list.add(fragmentAll);
        list.add(fragmentUnpaid);
        list.add(fragmentUndelivered);
        list.add(fragmentReceiving);
        // fragmentManager is inherited from BaseActivity. SelectItemAdapter serves the list in the
        // order it was built: all, unpaid, undelivered, receiving.
        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(fragmentManager, list);
        pager.setAdapter(selectItemAdapter);
        // A limit equal to the page count (4) keeps every order page alive, so switching tabs does
        // not recreate the fragments.
        pager.setOffscreenPageLimit(list.size());
        // The navigator is attached first, then bind makes the strip track the pager's scrolls and
        // selections.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(currentSelect);
    }

    private void initTitle() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("订单管理");
    }

    @Override
    public void onClick(View view) {
        // Only the left title image is registered with this listener, so only its id is handled.
        // Tapping it closes the screen.
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }
}
