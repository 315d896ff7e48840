/*
 * Shows a shop's customer statistics: order totals with paid and unpaid shares, a line chart over
 * a chosen period, and a refreshable customer list. onCreate binds the views, then initView
 * creates the list adapter and starts two independent POST requests. One request returns a
 * ShopOrderBean that fills the header numbers and the chart. The other fills the list. Two int
 * fields carry the shared state: chartType picks the period sent to the server, and
 * showChartDataType picks which series of the cached shopOrderBean is drawn. Clicks on the date
 * label and the order tiles arrive through onViewClicked and change one of these fields before
 * data is refetched or the chart is redrawn. A collapsing header is hidden once it scrolls past a
 * threshold and brought back through the toolbar's right image.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.raldania.hymerapp.adapter.CustomerManagerRcAdapter;
import com.raldania.hymerapp.bean.CustomerManagerBean;
import com.raldania.hymerapp.bean.ShopOrderBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.SizeUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyMarkView;
import com.raldania.hymerapp.view.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCustomerManagerActivity extends BaseActivity {

    MyToolBar toolBar;
    TextView tvChannel;
    TextView tvDate;
    TextView tvOrderTotal;
    TextView tvOrderPayment;
    TextView tvOrderToBePaid;
    ProgressBar progressBar;
    TextView tvNewCustomer;
    TextView tvOldCustomer;
    LinearLayout llChartView;
    CardView cvCardview;
    TextView tvListChannel;
    RecyclerView customerList;
    LinearLayout llOrderTotal;
    LinearLayout llOrderPayment;
    LinearLayout llOrderToBePaid;
    AppBarLayout mAppBarLayout;
    LinearLayout llHeaderLayout;
    SmartRefreshLayout refreshCustomerList;
    /**
     * Last chart response. It stays null until the first successful stats request, and
     * selectChartData depends on that null check.
     */
    private ShopOrderBean shopOrderBean;
    CustomerManagerRcAdapter adapter;
    List<CustomerManagerBean.Cust> custList;
    /**
     * Set to true by the offset listener when the header is collapsed away. showHeader only acts
     * while it is true.
     */
    private boolean isHideHeaderLayout = false;
    /**
     * Period sent as "type" to the stats endpoint: 1, 2 and 3 match picker positions 0, 1 and 2
     * (one week, 30 days, 90 days).
     */
    private int chartType = 1;
    /**
     * Series to draw: 1 is all users, 2 is paid and 3 is awaiting payment. It starts at 1,
     * matching the total tile selected in initView.
     */
    private int showChartDataType = 1;
    View emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_customer_manager);
        // Injection has to come after setContentView, since the views are looked up in the
        // inflated layout. It also has to come before initView, which uses those fields right
        // away.
        ButterKnife.inject(this);
        initView();
        initAppBarLayout();
    }

    /**
     * The adapter is created before setAdapterEmptyView because the empty view is attached to it.
     * Both network calls start here without waiting on each other, and the right toolbar image
     * stays hidden until the header collapses.
     */
    private void initView() {
        toolBar.mRightImg.setVisibility(View.GONE);
        customerList.setLayoutManager(new LinearLayoutManager(this));
        custList = new ArrayList<>();
        adapter = new CustomerManagerRcAdapter(custList, this);
        customerList.setAdapter(adapter);
        setAdapterEmptyView();
        getChartDatas();
        getCustomerList();
        refreshCustomerList.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the customer list. The chart data is fetched again only
        // when the period changes.
        refreshCustomerList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCustomerList();
            }
        });
        llOrderTotal.setSelected(true);
        toolBar.mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeader();
            }
        });
    }

    /**
     * The inflated placeholder shows an icon, a "no customers yet" message and a hint to promote
     * the shop. BaseQuickAdapter shows it while its data list is empty.
     */
    public void setAdapterEmptyView() {
        emptyView = this.getLayoutInflater().inflate(R.layout.empty_marketing_staticist_join, null);
        ImageView img = emptyView.findViewById(R.id.iv_empty);
        TextView msg = emptyView.findViewById(R.id.tv_content);
        TextView desc = emptyView.findViewById(R.id.tv_desc);
        img.setImageResource(R.drawable.kehu_zhaungtai);
        msg.setText("暂无客户名单");
        desc.setText("尝试推广店铺迎来第一位顾客");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Undoes what the offset listener did: the header becomes visible again and the flags are
     * restored to SCROLL plus EXIT_UNTIL_COLLAPSED. These are distinct bits, so the sum equals
     * their bitwise OR. When the header is not hidden, nothing happens.
     */
    public void showHeader() {
        if (isHideHeaderLayout) {
            isHideHeaderLayout = false;
            toolBar.mRightImg.setVisibility(View.GONE);
            llHeaderLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED + AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            llHeaderLayout.setLayoutParams(params);
        }
    }

    private void initAppBarLayout() {
        if (mAppBarLayout == null) {
            return;
        }
        // Threshold in pixels: the header's measured height minus the toolbar's. For example, a
        // 600 px header with a 150 px toolbar hides the header after 450 px of upward scroll. The
        // value is computed once here and captured by the listener.
        final int height = SizeUtil.getMeasuredHeight(llHeaderLayout) - SizeUtil.getMeasuredHeight(toolBar);
        mAppBarLayout.setPadding(0, -1, 0, 0);
        //为AppBarLayout添加滚动监听事件
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative while the bar collapses, so its absolute
                // value is the scrolled distance. Setting NO_SCROLL and GONE takes the header out
                // of the scrolling bar until showHeader restores it.
                if (Math.abs(verticalOffset) >= height) {
                    isHideHeaderLayout = true;
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) llHeaderLayout.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                    llHeaderLayout.setLayoutParams(params);
                    llHeaderLayout.setVisibility(View.GONE);
                    toolBar.mRightImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a body {"type": chartType} with protocol version "1.1" and posts it. If the JSON put
     * fails, no request is sent. On success, the numbers are filled before the chart is drawn, and
     * a null parse result leaves the previous state untouched.
     */
    private void getChartDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", chartType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestUtil.RequestProtocol("1.1", jsonObject);
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_customer/getStatCustomers", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                shopOrderBean = new Gson().fromJson(s, ShopOrderBean.class);
                if (shopOrderBean != null) {
                    fillTopData();
                    selectChartData();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Percentages use integer division and truncate. With 7 orders, 3 paid and 4 waiting, progress
     * = 300/7 = 42 and progress2 = 400/7 = 57, so they need not add up to 100. With zero orders,
     * both stay 0 and no division happens.
     */
    private void fillTopData() {
        tvOrderTotal.setText(shopOrderBean.getAllNum() + "");
        tvOrderPayment.setText(shopOrderBean.getSuccessNum() + "");
        tvOrderToBePaid.setText(shopOrderBean.getWaitPayNum() + "");
        int progress = 0;
        int progress2 = 0;
        if (shopOrderBean.getAllNum() != 0) {
            progress = shopOrderBean.getSuccessNum() * 100 / shopOrderBean.getAllNum();
            progress2 = shopOrderBean.getWaitPayNum() * 100 / shopOrderBean.getAllNum();
        }
        progressBar.setProgress(progress);
        tvNewCustomer.setText("支付用户 " + progress + "%");
        tvOldCustomer.setText("待支付用户 " + progress2 + "%");
    }

    /**
     * Builds a new chart on each call and swaps it into llChartView, dropping the old one. Point i
     * holds dataList's value i, and the axis formatter looks up the same i in dateList, so the two
     * lists are expected to line up by index.
     */
    private void createLineChart(List<Integer> dataList, List<String> dateList) {
        LineChart lineChart = new LineChart(this);
        //图表描述
        lineChart.getDescription().setEnabled(false);
        //是否绘制网格背景
        lineChart.setDrawGridBackground(false);
        //是否绘制边框
        lineChart.setDrawBorders(false);
        //允许拖拽
        lineChart.setDragEnabled(true);
        //开启触摸
        lineChart.setTouchEnabled(true);
        //禁止缩放，默认启用
        lineChart.setScaleEnabled(false);
        //设置为true,可以两个方向上进行缩放，默认为false
        lineChart.setPinchZoom(false);
        //动画
        lineChart.animateXY(1000, 1000);
        //x轴的配置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        //label显示个数
        xAxis.setLabelCount(10);
        //是否绘制格网线
        xAxis.setDrawGridLines(false);
        //字号
        xAxis.setTextSize(8);
        //左侧y轴配置
        YAxis leftAxis = lineChart.getAxisLeft();
        //右侧y轴配置
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置y轴起始
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        //设置右下角文本
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        //数据处理
        List<Entry> yValues = new ArrayList<>();
        // The x value of each point is its index, not a date.
        for (int i = 0; i < dataList.size(); i++) {
            yValues.add(new Entry(i, dataList.get(i)));
        }
        //按每屏10个点缩放x轴
        lineChart.zoom(dateList.size() / 10f, 1f, 0f, 0f);
        //格式化x轴上数据
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //获取x轴原始值
                value = value % dateList.size();
                // Dates arrive as yyyy-MM-dd strings and are turned into MM/dd labels.
                return DateUtils.formatDate(dateList.get((int) value), "yyyy-MM-dd", "MM/dd");
            }
        });
        //设置数据源
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        //设置数据系列内容
        lineDataSet.setColor(Color.parseColor("#8A63FD"));
        //设置转折点圆圈颜色
        lineDataSet.setCircleColor(Color.parseColor("#8A63FD"));
        //设置线宽
        lineDataSet.setLineWidth(1f);
        //设置点的大小
        lineDataSet.setCircleRadius(3f);
        //实心圆点
        lineDataSet.setDrawCircleHole(false);
        //设置数据字号
        lineDataSet.setValueTextSize(10f);
        //设置线下阴影是否显示
        lineDataSet.setDrawFilled(true);
        //设置线下阴影颜色
        Drawable drawable = this.getResources().getDrawable(R.drawable.shape_chart_customer);
        lineDataSet.setFillDrawable(drawable);
        //右下角文本设置
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);
        //设置线型
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        String title = "";
        // The marker title follows the same 1/2/3 mapping as showChartDataType, and any other
        // value is treated as awaiting payment.
        if (showChartDataType == 1) {
            title = "全部用户";
        } else if (showChartDataType == 2) {
            title = "支付用户";
        } else {
            title = "待支付用户";
        }
        // The marker gets the date list and this title, so the cached bean must be non-null here.
        // selectChartData ensures this.
        MyMarkView myMarkView = new MyMarkView(this, shopOrderBean.getDates(), title);
        myMarkView.setChartView(lineChart);
        lineChart.setMarker(myMarkView);
        lineChart.invalidate();
        llChartView.removeAllViews();
        llChartView.addView(lineChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Choosing the period already in use is ignored. Otherwise the label, chartType (position + 1)
     * and the chart data are updated, and the data is fetched again.
     */
    private void showPick() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "一周", "30天", "90天"
        });
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                if (position == chartType - 1) return;
                tvDate.setText(option);
                chartType = position + 1;
                getChartDatas();
            }
        });
        picker.show();
    }

    /**
     * Always ends the refresh animation, on success and on error alike, so the pull-to-refresh
     * indicator does not stay spinning.
     */
    private void getCustomerList() {
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/customer/list", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                refreshCustomerList.finishRefresh();
                CustomerManagerBean customerManagerBean = new Gson().fromJson(s, CustomerManagerBean.class);
                // Replaces the adapter's whole list with the response. The click listener is set
                // again each time, so it always reads the latest response.
                adapter.setNewData(customerManagerBean.getCustList());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(ShopCustomerManagerActivity.this, ShopCustomerDetailsActivity.class);
                        // The detail screen takes the member id as a long parsed from the item's
                        // string id. Long.parseLong throws if that id is not a decimal number.
                        intent.putExtra(ArgConstant.MEMBER_ID, Long.parseLong(customerManagerBean.getCustList().get(position).getId()));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
                refreshCustomerList.finishRefresh();
            }
        });
    }

    /**
     * Marks exactly one of the three tiles as selected and picks the matching cached series. A
     * showChartDataType outside 1 to 3 leaves dataList empty. Doing nothing before the first stats
     * response keeps tile clicks harmless at that point.
     */
    public void selectChartData() {
        if (shopOrderBean == null) return;
        List<Integer> dataList = new ArrayList<>();
        switch (showChartDataType) {
            case 3:
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(true);
                llOrderTotal.setSelected(false);
                dataList = shopOrderBean.getWaitPayNums();
                break;
            case 2:
                llOrderPayment.setSelected(true);
                llOrderToBePaid.setSelected(false);
                llOrderTotal.setSelected(false);
                dataList = shopOrderBean.getSuccessNums();
                break;
            case 1:
                llOrderPayment.setSelected(false);
                llOrderToBePaid.setSelected(false);
                llOrderTotal.setSelected(true);
                dataList = shopOrderBean.getAllNums();
                break;
        }
        createLineChart(dataList, shopOrderBean.getDates());
    }

    /**
     * Shared click entry point for the listeners set during injection. The date label opens the
     * period picker, and each tile sets showChartDataType and redraws the chart from cached data
     * without a new request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                //选择器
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
        }
    }
}
