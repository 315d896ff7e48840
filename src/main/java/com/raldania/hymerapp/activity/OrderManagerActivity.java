/*
 * Shows a shop's order statistics: counts, a paid-share bar and a line chart of one series, with
 * five order-list fragments in a tabbed pager below. onCreate binds views, requests shop info
 * (only its brand picture is saved) and requests statistics for the period in chatType. Each
 * successful statistics response replaces shopOrderBean, refreshes the header numbers and rebuilds
 * the chart. onViewClicked, the date picker and selectChartData share showChartDataType and
 * chatType, so changing either one and re-running the matching step keeps the chart consistent. A
 * right-hand drawer lists channels, and confirming a channel reloads the visible list fragment.
 * The header hides itself once the app bar has scrolled past it and comes back through the
 * toolbar's right image.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.ChannelListAdapter;
import com.raldania.hymerapp.adapter.SelectItemAdapter;
import com.raldania.hymerapp.bean.OrderChannelBean;
import com.raldania.hymerapp.bean.ShopInfoNew;
import com.raldania.hymerapp.bean.ShopOrderBean;
import com.raldania.hymerapp.fragment.OrderManagerListFragment;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.SizeUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyMarkView;
import com.raldania.hymerapp.view.MyToolBar;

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

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManagerActivity extends BaseActivity {

    MyToolBar toolBar;
    TextView tvChannel;
    TextView tvDate;
    TextView tvOrderTotal;
    TextView tvOrderPayment;
    TextView tvOrderTobepaid;

    MagicIndicator magicIndicator;
    ViewPager pager;
    ProgressBar progressBar;
    TextView tvHadPay;
    TextView tvTobePay;
    LinearLayout llChartView;
    LinearLayout llOrderTotal;
    LinearLayout llOrderPayment;
    LinearLayout llOrderToBePaid;
    AppBarLayout mAppBarLayout;
    LinearLayout llHeaderLayout;
    TextView tvListChannel;
    LinearLayout llListChannel;

    RecyclerView recyclerView;
    DrawerLayout drawerLayout;


    /**
     * Null until the first statistics response parses, and replaced on every later one.
     * selectChartData returns early while it is null.
     */
    private ShopOrderBean shopOrderBean;//订单数据

    /**
     * Set to true by the app-bar offset listener when the header collapses, and back to false by
     * showHeader.
     */
    private boolean isHideHeaderLayout = false;//是否隐藏头部布局
    /**
     * Also picks the marker title in createLineChart.
     */
    private int showChartDataType = 1;//1 全部订单 2 支付订单 3 未支付订单
    /**
     * Sent as the request's type; the picker maps its option index 0..2 to 1..3.
     */
    private int chatType = 1;//1 一周 2 30天 3 90 天

    private ChannelListAdapter channelListAdapter;

    /**
     * Holds the list last passed to setChannelList, including the entry inserted at position 0.
     */
    public List<OrderChannelBean> orderChannelBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView must come before inject, and inject before initView,
        // because the later steps dereference the bound fields. Both network calls return later
        // through callbacks. Selecting llOrderTotal up front matches the default showChartDataType
        // of 1 before any data arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_manager);
        ButterKnife.inject(this);
        getMerInfo();
        initView();
        llOrderTotal.setSelected(true);
        initAppBarLayout();
        initOrderChannelView();
    }

    /**
     * The right image starts hidden because the header starts visible. Tapping it later brings the
     * header back through showHeader.
     */
    private void initView() {
        toolBar.mRightImg.setVisibility(View.GONE);
        getChartData();
        initFragment();

        toolBar.mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeader();
            }
        });
    }


    public void initOrderChannelView() {
        // Locking the drawer closed stops swipes from opening it. onViewClicked still opens it in
        // code when the channel row is tapped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        channelListAdapter = new ChannelListAdapter();
        recyclerView.setAdapter(channelListAdapter);

        //列表item点击事件
        channelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose channel number is null cannot be selected. The inserted entry has an
                // empty number, not null, so it stays selectable. Selecting a row only marks it;
                // nothing reloads until tv_ok is pressed.
                OrderChannelBean mBean = channelListAdapter.getItem(position);
                if (mBean == null || mBean.getChannelNo() == null) {
                    return;
                }
                channelListAdapter.setSelectIndex(position);
                channelListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing before initOrderChannelView has created the adapter. A non-empty list gets an
     * entry with an empty channel number inserted at index 0 of that same list, so the caller's
     * list grows by one. That entry becomes the shown label and the row is revealed; otherwise the
     * row is hidden.
     */
    public void setChannelList(List<OrderChannelBean> orderChannelBeanList) {
        if (channelListAdapter != null) {
            if (EmptyUtil.isNotEmpty(orderChannelBeanList)) {
                this.orderChannelBeanList = orderChannelBeanList;
                orderChannelBeanList.add(0, new OrderChannelBean("全部订单", ""));

                channelListAdapter.setNewData(orderChannelBeanList);
                tvListChannel.setText(orderChannelBeanList.get(0).getChannelName());
                llListChannel.setVisibility(View.VISIBLE);
            } else {
                llListChannel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses what the offset listener does. It restores the SCROLL and EXIT_UNTIL_COLLAPSED
     * flags so the header can scroll away again, and it has no effect while the header is already
     * showing.
     */
    public void showHeader() {
        if (isHideHeaderLayout) {
            isHideHeaderLayout = false;
            toolBar.mRightImg.setVisibility(View.GONE);
            llHeaderLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
            p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            llHeaderLayout.setLayoutParams(p);
        }
    }

    private void initAppBarLayout() {
        if (mAppBarLayout == null)
            return;

        //需减去toolbar的高度
        final int headerHeight = SizeUtil.getMeasuredHeight(llHeaderLayout) - SizeUtil.getMeasuredHeight(toolBar);
        mAppBarLayout.setPadding(0, -1, 0, 0);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses, hence the abs. Clearing the scroll flags to 0 and setting GONE
                // removes the header from scrolling entirely, until showHeader undoes both.
                if (Math.abs(i) >= headerHeight) {
                    isHideHeaderLayout = true;
                    AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
                    p.setScrollFlags(0);
                    llHeaderLayout.setLayoutParams(p);
                    llHeaderLayout.setVisibility(View.GONE);
                    toolBar.mRightImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //获取图表数据
    private void getChartData() {
        // The body carries only the period type; RequestUtil wraps it together with the "1.1"
        // argument.
        JSONObject map = new JSONObject();
        try {
            map.put("type", chatType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", map);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_order/getStatOrders", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                // fillTopData has to run before selectChartData only for display order, but both
                // read shopOrderBean, so they are skipped when parsing yields null.
                shopOrderBean = new Gson().fromJson(json, ShopOrderBean.class);
                if (shopOrderBean != null) {
                    fillTopData();
                    selectChartData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }


    /**
     * Percentages use integer division and are truncated. With 7 orders, 5 paid and 2 waiting, the
     * shares come out as 500/7 = 71 and 200/7 = 28, which add up to 99. A total of zero leaves
     * both at 0, and the bar shows only the paid share.
     */
    private void fillTopData() {
        tvOrderTotal.setText(shopOrderBean.getAllNum() + "");
        tvOrderPayment.setText(shopOrderBean.getSuccessNum() + "");
        tvOrderTobepaid.setText(shopOrderBean.getWaitPayNum() + "");
        //支付订单 占比
        int yzfSchedule = 0;
        int wzfSchedule = 0;

        if (shopOrderBean.getAllNum() != 0) {//分母不能为0
            //支付订单 占比
            yzfSchedule = shopOrderBean.getSuccessNum() * 100 / shopOrderBean.getAllNum();
            //未支付订单 占比
            wzfSchedule = shopOrderBean.getWaitPayNum() * 100 / shopOrderBean.getAllNum();
        }

        progressBar.setProgress(yzfSchedule);

        tvHadPay.setText("支付订单 " + yzfSchedule + "%");
        tvTobePay.setText("待支付订单 " + wzfSchedule + "%");
    }

    /**
     * Tab titles by index. Tab i shows fragment newInstance(i + 1), so this order must match the
     * fragment list built in initFragment.
     */
    private String[] CHANNELS = new String[]{"待付款", "待发货", "待收货", "交易完成", "交易关闭"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<OrderManagerListFragment> fragmentList;

    private void initFragment() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode with every title weighted 1f splits the indicator width equally across the
        // five tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Tools.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });

        fragmentList = new ArrayList<>();
        fragmentList.add(OrderManagerListFragment.newInstance(1));
        fragmentList.add(OrderManagerListFragment.newInstance(2));
        fragmentList.add(OrderManagerListFragment.newInstance(3));
        fragmentList.add(OrderManagerListFragment.newInstance(4));
        fragmentList.add(OrderManagerListFragment.newInstance(5));

        SelectItemAdapter tabAdapter = new SelectItemAdapter(fragmentManager, fragmentList);
        pager.setAdapter(tabAdapter);
        // The limit equals the page count, so all five fragments stay alive. This lets tv_ok reach
        // any fragment through fragmentList.get(pager.getCurrentItem()).
        pager.setOffscreenPageLimit(fragmentList.size());
        magicIndicator.setNavigator(commonNavigator);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Ties the indicator to the pager so scrolling and page changes move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    /**
     * Option position p maps to chatType p + 1. Picking the option already in use returns without
     * a request. For example, with chatType 1, choosing position 1 sets the label, sets chatType
     * to 2 and reloads the statistics.
     */
    private void showPick() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "一周", "30天", "90天"
        });

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                if (position == chatType - 1) {
                    return;
                }
                tvDate.setText(option);
                chatType = position + 1;
                getChartData();
            }
        });
        picker.show();
    }

    /**
     * The single click handler for every view that the injector wires. The three summary rows only
     * change showChartDataType and redraw from the data already loaded. tv_ok reads the row at the
     * adapter's select index, shows its name, and passes its channel number (empty for the
     * inserted entry) to the fragment currently on screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showPick();
                break;
            case R.id.ll_order_total:
                showChartDataType = 1;
                selectChartData();
                break;
            case R.id.ll_order_payment:
                showChartDataType = 2;
                selectChartData();
                break;
            case R.id.ll_order_to_be_paid:
                showChartDataType = 3;
                selectChartData();
                break;
            case R.id.iv_close:
                drawerLayout.closeDrawers();
                break;
            case R.id.ll_list_channel:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_ok:
                OrderChannelBean orderChannelBean = channelListAdapter.getItem(channelListAdapter.getSelectIndex());
                if (EmptyUtil.isNotEmpty(orderChannelBean)) {
                    tvListChannel.setText(orderChannelBean.getChannelName());
                    //刷新数据
                    fragmentList.get(pager.getCurrentItem()).refreshData(orderChannelBean.getChannelNo());
                    drawerLayout.closeDrawers();
                }
                break;
        }
    }

    /**
     * 选择图表数据
     */
    public void selectChartData() {
        if (shopOrderBean == null) {
            return;
        }

        List<Integer> nums = new ArrayList<>();

        switch (showChartDataType) {
            case 1:
                llOrderTotal.setSelected(true);
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(false);
                nums = shopOrderBean.getAllNums();
                break;
            case 2:
                llOrderTotal.setSelected(false);
                llOrderPayment.setSelected(true);
                llOrderToBePaid.setSelected(false);
                nums = shopOrderBean.getSuccessNums();
                break;
            case 3:
                llOrderTotal.setSelected(false);
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(true);
                nums = shopOrderBean.getWaitPayNums();
                break;
        }

        createLineChart(nums, shopOrderBean.getDates());
    }

    /**
     * 创建图表
     */
    private void createLineChart(List<Integer> chartDataList, final List<String> xList) {
        LineChart lineChart = new LineChart(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.animateXY(1000, 1000);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes so each one maps to a single date.
        xAxis.setGranularity(1);
        //设置x标签个数
        xAxis.setLabelCount(10);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartDataList.size(); i++) {
            entries.add(new Entry(i, chartDataList.get(i)));
        }

        //x轴显示的总数据数量
        int xCount = xList.size();
        // Horizontal zoom is xCount/10, so about ten dates fit on screen and the rest are reached
        // by dragging. For example, 30 dates give a zoom of 3 and 90 give 9. Because scaling and
        // pinch zoom are disabled, the user cannot change this zoom.
        lineChart.zoom((float) xCount / 10, 1, 0, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps the axis value into the date list's range; with 30 dates a
                // value of 32 maps to index 2. The date is reformatted from yyyy-MM-dd to MM/dd.
                int index = (int) value % xList.size();

                return DateUtils.formatDate(xList.get(index), "yyyy-MM-dd", "MM/dd");
            }
        });

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#FF9B28"));
        dataSet.setCircleColor(Color.parseColor("#FF9B28"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_chart_order));
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10.f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);

        //自定义点击图表显示marker
        String title;
        // The marker title follows the same showChartDataType mapping as selectChartData, and the
        // marker receives the same date list as the x axis.
        if (showChartDataType == 1) {
            title = "全部订单";
        } else if (showChartDataType == 2) {
            title = "支付订单";
        } else {
            title = "待支付订单";
        }
        MyMarkView myMarkView = new MyMarkView(this, shopOrderBean.getDates(), title);
        myMarkView.setChartView(lineChart);
        lineChart.setMarker(myMarkView);

        lineChart.invalidate();

        // The previous chart is removed before the new one is added, so only one chart is ever
        // shown.
        llChartView.removeAllViews();
        llChartView.addView(lineChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    //获取品牌商店铺信息
    private void getMerInfo() {
        // Unlike getChartData, this request sends no parameters and shows no loading dialog.
        RequestBody body = RequestUtil.RequestProtocol();

        RetrofitCreateHelper.getInstance().postJson("/mall_shop/getShopManageInfo", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                ShopInfoNew shopInfoNew = new Gson().fromJson(result, ShopInfoNew.class);

                if (shopInfoNew != null) {
                    // Only the brand picture from the response is kept, under the SP_BRAND_PIC key
                    // in shared preferences.
                    SPUtils.getInstance().putString("SP_BRAND_PIC", shopInfoNew.getBrandPic());
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

}
