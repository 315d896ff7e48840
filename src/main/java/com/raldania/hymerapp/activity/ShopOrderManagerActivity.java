/*
 * Shows a merchant's order statistics (three totals with paid and unpaid percentages, plus a line
 * chart over a chosen period), five order-status tabs, and a right-hand drawer for picking a sales
 * channel. onCreate sets the layout and injects views, then starts a shop-info request and the
 * statistics request, builds the tabs, and wires the collapsing header and the channel list. Three
 * fields drive the chart: chatType selects the period and triggers a new request,
 * showChartDataType selects which series is drawn, and shopOrderBean caches the last response so
 * series switches redraw without a network call. The drawer list is filled through setChannelList,
 * and confirming a channel refreshes only the fragment of the visible tab.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.raldania.hymerapp.fragment.ShopOrderListNewFragment;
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

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderManagerActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    MyToolBar toolBar;
    @InjectView(R.id.tv_channel)
    TextView tvChannel;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @InjectView(R.id.tv_order_payment)
    TextView tvOrderPayment;
    @InjectView(R.id.tv_order_tobepaid)
    TextView tvOrderTobepaid;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectView(R.id.tv_had_pay)
    TextView tvHadPay;
    @InjectView(R.id.tv_tobe_pay)
    TextView tvTobePay;
    @InjectView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @InjectView(R.id.ll_order_payment)
    LinearLayout llOrderPayment;
    @InjectView(R.id.ll_order_to_be_paid)
    LinearLayout llOrderToBePaid;
    @InjectView(R.id.ll_chart_view)
    LinearLayout llChartView;
    @InjectView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @InjectView(R.id.ll_head_layout)
    LinearLayout llHeaderLayout;
    @InjectView(R.id.tv_list_channel)
    TextView tvListChannel;
    @InjectView(R.id.ll_list_channel)
    LinearLayout llListChannel;
    /**
     * Set to true by the offset listener once the header has scrolled fully away, and back to
     * false by showHeader; showHeader acts only while it is true.
     */
    private boolean isHideHeaderLayout = false;


    //列表渠道
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Holds the list last passed to setChannelList, including the entry inserted at index 0.
     */
    public List<OrderChannelBean> orderChannelBeanList;
    /**
     * RecyclerView对应adapter
     */
    private ChannelListAdapter channelListAdapter;

    // 1代表全部订单 2代表支付订单 3代表待支付订单
    private int showChartDataType = 1;
    // 1: 一周, 2：30天，3：90天
    private int chatType = 1;
    /**
     * Last successfully parsed statistics response. It stays null until the first request
     * succeeds, and selectChartData does nothing while it is null.
     */
    private ShopOrderBean shopOrderBean;
    /**
     * Position i holds the fragment for tab CHANNELS[i], because the confirm button picks the
     * fragment to refresh by pager.getCurrentItem().
     */
    private List<ShopOrderListNewFragment> fragmentList;
    /**
     * Tab titles; their order must match the order in which initFragment adds the fragments.
     */
    private String[] CHANNELS = new String[]{"待付款", "待发货","待收货", "交易完成", "交易关闭"};

    /**
     * The order matters here: views must be injected before any method touches a field. Selecting
     * the total row first matches the initial showChartDataType of 1, so the highlight agrees with
     * the first chart drawn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_manager);
        ButterKnife.inject(this);
        getMerInfo();
        initView();
        llOrderTotal.setSelected(true);
        initAppBarLayout();
        initOrderChannelView();
    }

    private void initView() {
        // The toolbar image only serves to bring back a collapsed header, so it stays hidden while
        // the header is visible.
        toolBar.mRightImg.setVisibility(View.GONE);
        // The request is asynchronous; its callback fills views that are already injected at this
        // point.
        getChartData();
        initFragment();
        toolBar.mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeader();
            }
        });
    }

    /**
     * Locked closed so the user cannot swipe the drawer open; the channel row still opens it
     * through openDrawer, which the lock does not block.
     */
    public void initOrderChannelView() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        channelListAdapter = new ChannelListAdapter();
        recyclerView.setAdapter(channelListAdapter);
        // A tap only moves the highlighted index. The channel takes effect when the confirm button
        // reads getSelectIndex, and entries without a channel number are ignored.
        channelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderChannelBean orderChannelBean = channelListAdapter.getItem(position);
                if (orderChannelBean == null || orderChannelBean.getChannelNo() == null) {
                    return;
                }
                channelListAdapter.setSelectIndex(position);
                channelListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing until initOrderChannelView has created the adapter. The "all orders" entry is
     * inserted into the caller's own list, so that list grows by one, and the label shows that
     * first entry. A null or empty list hides the channel row.
     */
    public void setChannelList(List<OrderChannelBean> orderChannelBeanList) {
        if (channelListAdapter == null) {
            return;
        }
        if (EmptyUtil.isNotEmpty(orderChannelBeanList)) {
            this.orderChannelBeanList = orderChannelBeanList;
            // 加个全部渠道
            orderChannelBeanList.add(0, new OrderChannelBean("全部订单", ""));
            channelListAdapter.setNewData(orderChannelBeanList);
            tvListChannel.setText(orderChannelBeanList.get(0).getChannelName());
            llListChannel.setVisibility(View.VISIBLE);
        } else {
            llListChannel.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the header visible again and restores SCROLL with EXIT_UNTIL_COLLAPSED, so it can once
     * more scroll up under the toolbar; when the header is already showing, nothing changes.
     */
    public void showHeader() {
        if (isHideHeaderLayout) {
            isHideHeaderLayout = false;
            toolBar.mRightImg.setVisibility(View.GONE);
            llHeaderLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
            mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            llHeaderLayout.setLayoutParams(mParams);
        }
    }

    /**
     * headerHeight is worked out once, as the header's measured height minus the toolbar's. For
     * example, a 600 px header with a 150 px toolbar gives 450, so once the app bar has been
     * scrolled 450 px the header is taken out of the layout.
     */
    private void initAppBarLayout() {
        if (mAppBarLayout == null) {
            return;
        }
        final int headerHeight = SizeUtil.getMeasuredHeight(llHeaderLayout) - SizeUtil.getMeasuredHeight(toolBar);
        mAppBarLayout.setPadding(0, -1, 0, 0);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so its absolute value is the distance scrolled.
                if (Math.abs(verticalOffset) >= headerHeight) {
                    isHideHeaderLayout = true;
                    AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
                    // 设置0 让其完全滑出去
                    mParams.setScrollFlags(0);
                    llHeaderLayout.setLayoutParams(mParams);
                    // Hiding the header and showing the toolbar image gives the user the only way
                    // back, through showHeader.
                    llHeaderLayout.setVisibility(View.GONE);
                    toolBar.mRightImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 获取图表数据
     */
    private void getChartData() {
        //生成json数据
        JSONObject json = new JSONObject();
        // If the parameter cannot be added, the method returns without sending a request or
        // showing the loading dialog.
        try {
            json.put("type", chatType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol("1.1", json);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_order/getStatOrders", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // A successful reply replaces the cached statistics and redraws the chart with
                // whichever series is currently selected.
                shopOrderBean = new Gson().fromJson(result, ShopOrderBean.class);
                if (shopOrderBean != null) {
                    fillTopData();
                    selectChartData();
                }
            }

            @Override
            public void onError(int error, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Counts go through string concatenation because TextView.setText(int) treats an int as a
     * resource id.
     */
    private void fillTopData() {
        tvOrderTotal.setText("" + shopOrderBean.getAllNum());
        tvOrderPayment.setText("" + shopOrderBean.getSuccessNum());
        tvOrderTobepaid.setText("" + shopOrderBean.getWaitPayNum());

        int progress = 0;
        int tobepay = 0;
        // Integer division truncates: with 7 orders in all, 3 paid and 2 awaiting payment, the
        // results are 300/7 = 42 and 200/7 = 28. A total of zero leaves both at 0 and avoids
        // dividing by zero.
        if (shopOrderBean.getAllNum() != 0) {
            progress = shopOrderBean.getSuccessNum() * 100 / shopOrderBean.getAllNum();
            tobepay = shopOrderBean.getWaitPayNum() * 100 / shopOrderBean.getAllNum();
        }
        progressBar.setProgress(progress);
        tvHadPay.setText("支付订单 " + progress + "%");
        tvTobePay.setText("待支付订单 " + tobepay + "%");
    }

    private void initFragment() {
        //导航部分
        final List<String> mDataList = Arrays.asList(CHANNELS);

        // Adjust mode with a weight of 1.0 for every title gives the five tabs equal width across
        // the indicator.
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager, and ViewPagerHelper.bind below moves the
                        // indicator back in step when the user swipes.
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Tools.dip2px(context, 2));//设置线高
                indicator.setColors(getResources().getColor(R.color.orange));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });

        fragmentList = new ArrayList<>();

        fragmentList.add(ShopOrderListNewFragment.newInstance(ShopOrderListNewFragment.ORDER_WAIT_PAY));
        fragmentList.add(ShopOrderListNewFragment.newInstance(ShopOrderListNewFragment.ORDER_WAIT_SEND));
        fragmentList.add(ShopOrderListNewFragment.newInstance(ShopOrderListNewFragment.ORDER_WAIT_GET));
        fragmentList.add(ShopOrderListNewFragment.newInstance(ShopOrderListNewFragment.ORDER_DONE));
        fragmentList.add(ShopOrderListNewFragment.newInstance(ShopOrderListNewFragment.ORDER_CLOSE));

        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(fragmentManager, fragmentList);

        pager.setAdapter(selectItemAdapter);
        // A limit equal to the page count keeps all five fragments alive rather than recreating
        // them as the user swipes.
        pager.setOffscreenPageLimit(fragmentList.size());
        magicIndicator.setNavigator(mCommonNavigator);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    /**
     * Picker position 0 to 2 maps to chatType 1 to 3; for example, choosing "90天" at position 2
     * sets chatType to 3 and requests new data.
     */
    private void showPick() {
        String[] arrData = new String[]{"一周", "30天", "90天"};
        OptionPicker picker;
        picker = new OptionPicker(ShopOrderManagerActivity.this, arrData);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int position, String option) {
                // Picking the period already shown does nothing and sends no request.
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


    @OnClick({R.id.iv_close, R.id.ll_list_channel, R.id.ll_order_payment, R.id.ll_order_to_be_paid, R.id.ll_order_total, R.id.tv_date, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                drawerLayout.closeDrawers();
                break;
            case R.id.ll_list_channel:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_order_payment:
                showChartDataType = 2;
                selectChartData();
                break;
            case R.id.ll_order_to_be_paid:
                showChartDataType = 3;
                selectChartData();
                break;
            case R.id.ll_order_total:
                showChartDataType = 1;
                selectChartData();
                break;
            case R.id.tv_date:
                showPick();
                break;
            case R.id.tv_ok:
                // Reads the item highlighted in the drawer. If there is one, it updates the label,
                // passes the channel number to the fragment of the visible tab only, and closes
                // the drawer.
                OrderChannelBean orderChannelBean = channelListAdapter.getItem(channelListAdapter.getSelectIndex());
                if (EmptyUtil.isNotEmpty(orderChannelBean)) {
                    tvListChannel.setText(orderChannelBean.getChannelName());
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
        // Series switches that happen before any data has arrived are dropped here; the chart is
        // drawn only once a response exists.
        if (shopOrderBean == null) {
            return;
        }
        List<Integer> numList = new ArrayList<>();
        // Exactly one of the three summary rows is marked selected, matching the series that is
        // then drawn.
        switch (showChartDataType) {
            case 1:
                llOrderTotal.setSelected(true);
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(false);
                numList = shopOrderBean.getAllNums();
                break;
            case 2:
                llOrderTotal.setSelected(false);
                llOrderPayment.setSelected(true);
                llOrderToBePaid.setSelected(false);
                numList = shopOrderBean.getSuccessNums();
                break;
            case 3:
                llOrderTotal.setSelected(false);
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(true);
                numList = shopOrderBean.getWaitPayNums();
                break;
        }
        createLineChart(numList, shopOrderBean.getDates());
    }

    /**
     * Builds a new chart on every call and swaps it in for the previous one in llChartView. Each
     * point's x is its index in numList, and the labels come from xList by the same index, so the
     * two lists line up only if the server returns them aligned.
     */
    private void createLineChart(List<Integer> numList, final List<String> xList) {
        LineChart lineChart = new LineChart(this);
        lineChart.getDescription().setEnabled(false);//表描述
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);//允许拖动
        lineChart.setTouchEnabled(true);//触摸
        lineChart.setScaleEnabled(false);//缩放
        lineChart.setPinchZoom(false);
        /***XY轴的设置***/
        lineChart.animateXY(1000, 1000);
        XAxis xAxis = lineChart.getXAxis();
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);//设置x轴显示个数

        xAxis.setDrawGridLines(false);//不画x轴网格线
        xAxis.setTextSize(8f);
        YAxis leftYAxis = lineChart.getAxisLeft();
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false); //右侧Y轴不显示
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawGridLines(false);//不画y轴网格线
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);//关闭图例
        List<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < numList.size(); i++) {
            yVals.add(new Entry(i, numList.get(i)));
        }
        int dataSize = xList.size();
        //设置缩放
        lineChart.zoom(dataSize / 10f, 1f, 0, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated and wrapped with modulo into xList's range before
                // the date is looked up. For example, a value of 12 with 7 dates maps to index 5,
                // whose date is then shown as MM/dd.
                int v = (int) value % xList.size();
                return DateUtils.formatDate(xList.get(v), "yyyy-MM-dd", "MM/dd");
            }
        });
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(Color.parseColor("#FF9B28"));//折线颜色橙色
        set1.setCircleColor(Color.parseColor("#FF9B28"));//折线圆点的颜色
        set1.setLineWidth(1f);//线条宽度
        set1.setCircleRadius(3f);//圆点大小
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(10f);
        //填充
        set1.setDrawFilled(true);
        Drawable drawable = this.getResources().getDrawable(R.drawable.shape_chart_order);
        set1.setFillDrawable(drawable);//填充颜色
        set1.setFormLineWidth(1f);
        set1.setFormSize(10.f);
        set1.setMode(LineDataSet.Mode.LINEAR);
        LineData data = new LineData(set1);
        lineChart.setData(data);
        //自定义
        String title;
        // The marker title follows showChartDataType in the same way selectChartData chose the
        // series, with any other value treated as awaiting payment.
        switch (showChartDataType) {
            case 1:
                title = "全部订单";
                break;
            case 2:
                title = "支付订单";
                break;
            default:
                title = "待支付订单";
                break;
        }
        MyMarkView myMarkView = new MyMarkView(this, shopOrderBean.getDates(), title);

        myMarkView.setChartView(lineChart); // For bounds control
        lineChart.setMarker(myMarkView); // Set the marker to the chart
        lineChart.invalidate();
        llChartView.removeAllViews();
        llChartView.addView(lineChart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 获取商户信息
     */
    private void getMerInfo() {
        // Sends a request with no extra parameters; on success the brand picture is stored under
        // "SP_BRAND_PIC", which nothing on this screen reads.
        RequestBody requestBody = RequestUtil.RequestProtocol();
        RetrofitCreateHelper.getInstance().postJson("/mall_shop/getShopManageInfo", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                ShopInfoNew shopInfoNew = new Gson().fromJson(result, ShopInfoNew.class);
                if (shopInfoNew != null) {
                    SPUtils.getInstance().putString("SP_BRAND_PIC", shopInfoNew.getBrandPic());
                }
            }

            @Override
            public void onError(int error, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
