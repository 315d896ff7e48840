/*
 * Shows one shop statistics report, chosen by the "type" argument: amounts, validated codes or
 * orders, each as four summary figures and a line chart. initView sets labels and chart styling,
 * and setQueryDate turns days into a start–end range string. Loading, a click on a
 * week/month/quarter tab, or setSerialNo each post orderType, queryDate and an optional serialno
 * to the shop data endpoint. A non-empty response is kept in indexShopDataBean, which fillTopData,
 * getChartData and getChartDate then read. The toolbar buttons go back or open the host activity's
 * shop drawer, which later calls setSerialNo to reload for the chosen shop.
 */
package com.raldania.hymerapp.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.IndexShopDataActivity;
import com.raldania.hymerapp.bean.IndexShopDataBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.raldania.hymerapp.view.MyMarkView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexShopDataFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These three values select the labels and figures shown, and are also sent as orderType in
     * the request.
     */
    public static final int TYPE_AMOUNT = 1;

    public static final int TYPE_VALIDATE_CODE = 2;

    public static final int TYPE_ORDER = 3;

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    View viewWeek;
    LinearLayout llWeek;
    View viewMonth;
    LinearLayout llMonth;
    View viewQuarter;
    LinearLayout llQuarter;
    View viewCustom;
    LinearLayout llCustom;
    LinearLayout llChart;
    TextView tvDataOne;
    TextView tvDataTwo;
    TextView tvDataStatisticsTitleOne;
    TextView tvDataStatisticsValueOne;
    TextView tvDataStatisticsTitleTwo;
    TextView tvDataStatisticsValueTwo;
    TextView tvDataStatisticsTitleThree;
    TextView tvDataStatisticsValueThree;
    TextView tvDataStatisticsTitleFour;
    TextView tvDataStatisticsValueFour;
    LinearLayout llDataStatisticsValueThree;
    LinearLayout llDataStatistics;
    LineChart lineChart;
    TextView tvStartDate;
    TextView tvEndDate;

    /**
     * Held from initView so the response handler and the drawer button can reach the host's shop
     * list, adapter and drawer layout.
     */
    private IndexShopDataActivity activity;

    private int type;

    /**
     * An empty value means no serialno is sent, so the request is not narrowed to one shop.
     */
    private String serialNo = "";

    /**
     * Always changed together in onClick: 7 goes with 1 (week), 30 with 2 (month) and 90 with 3
     * (quarter). days sets the range length and the title prefixes, and dateType chooses the tab
     * marker.
     */
    private int days = 7;
    private int dateType = 1;

    /**
     * Overwritten by setQueryDate during initView.
     */
    String queryDate = "2020-03-03 - 2020-04-10";

    /**
     * The last non-empty response, shared by the fill and chart helpers; an empty response leaves
     * the previous one in place.
     */
    IndexShopDataBean indexShopDataBean;

    @Override
    protected void initView(View view) {
        // getArguments is non-null only when the fragment was built through newInstance.
        type = getArguments().getInt("type");
        // Throws ClassCastException if the host is not an IndexShopDataActivity.
        activity = (IndexShopDataActivity) getActivity();

        // Styles the chart before any data arrives.
        initChart();

        if (type == TYPE_AMOUNT) {
            tvDataStatisticsTitleOne.setText(days + "天实收(元)");
            tvDataStatisticsTitleTwo.setText(days + "天应收(元)");
            tvDataStatisticsTitleThree.setText("最高实收(元)");
            tvDataStatisticsTitleFour.setText("日均实收(元)");
            llChart.setBackgroundResource(R.drawable.jine_bgc);
            tvDataOne.setText("实收金额");
            // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
            // first or the icon is laid out at zero size.
            Drawable drawable = getResources().getDrawable(R.drawable.shishou_jine);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDataOne.setCompoundDrawables(drawable, null, null, null);

            tvDataTwo.setVisibility(View.GONE);
            llDataStatisticsValueThree.setVisibility(View.VISIBLE);
        } else if (type == TYPE_VALIDATE_CODE) {
            tvDataStatisticsTitleOne.setText(days + "天验券金额 (元)");
            tvDataStatisticsTitleTwo.setText(days + "天验券张数 (张)");
            tvDataStatisticsTitleThree.setText("最多验券产品");
            tvDataStatisticsTitleFour.setText("日均验券金额 (元)");
            llChart.setBackgroundResource(R.drawable.yanquan_bgc);
            tvDataOne.setText("验券金额");
            Drawable drawable = getResources().getDrawable(R.drawable.yanquan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDataOne.setCompoundDrawables(drawable, null, null, null);

            tvDataTwo.setVisibility(View.GONE);
            llDataStatisticsValueThree.setVisibility(View.VISIBLE);
        } else if (type == TYPE_ORDER) {
            tvDataStatisticsTitleOne.setText(days + "天订单总数 (笔)");
            tvDataStatisticsTitleTwo.setText(days + "天付款订单 (笔)");
            tvDataStatisticsTitleThree.setText("付款人数 (人)");
            tvDataStatisticsTitleFour.setText("平均订单均价（元）");
            llChart.setBackgroundResource(R.drawable.dingdan_bgc);
            Drawable drawable = getResources().getDrawable(R.drawable.dingdan_number);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDataOne.setCompoundDrawables(drawable, null, null, null);
            tvDataOne.setText("订单总数");

            tvDataTwo.setVisibility(View.GONE);
            // Only the order report hides this column; the other two types show it.
            llDataStatisticsValueThree.setVisibility(View.GONE);
        }

        // Computes the range for the default 7 days and rewrites the first two titles with the
        // same day count.
        setQueryDate();

        setTopView();

        llWeek.setOnClickListener(this);
        llMonth.setOnClickListener(this);
        llQuarter.setOnClickListener(this);
        titleImageRight.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        getIndexShopList();
    }

    /**
     * Shows only the underline marker of the selected tab; any other dateType leaves all three as
     * they were.
     */
    private void setTopView() {
        if (dateType == 1) {
            viewWeek.setVisibility(View.VISIBLE);
            viewMonth.setVisibility(View.GONE);
            viewQuarter.setVisibility(View.GONE);
        } else if (dateType == 2) {
            viewWeek.setVisibility(View.GONE);
            viewMonth.setVisibility(View.VISIBLE);
            viewQuarter.setVisibility(View.GONE);
        } else if (dateType == 3) {
            viewWeek.setVisibility(View.GONE);
            viewMonth.setVisibility(View.GONE);
            viewQuarter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * End is today and start is days − 1 days earlier, so both ends are inclusive. With days = 7
     * on day 10 of a month, the start is day 4, which gives seven days. The result is written into
     * queryDate and the two date labels.
     */
    public void setQueryDate() {
        String endDate = DateUtils.dateformat(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days + 1);
        String startDate = DateUtils.dateformat(calendar.getTime());

        queryDate = startDate + " - " + endDate;
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);

        if (type == TYPE_AMOUNT) {
            tvDataStatisticsTitleOne.setText(days + "天实收(元)");
            tvDataStatisticsTitleTwo.setText(days + "天应收(元)");
        } else if (type == TYPE_VALIDATE_CODE) {
            tvDataStatisticsTitleOne.setText(days + "天验券金额 (元)");
            tvDataStatisticsTitleTwo.setText(days + "天验券张数 (张)");
        } else if (type == TYPE_ORDER) {
            tvDataStatisticsTitleOne.setText(days + "天订单总数 (笔)");
            tvDataStatisticsTitleTwo.setText(days + "天付款订单 (笔)");
        }
    }

    private void getIndexShopList() {

        // A JSONException is only logged, so the request is still sent with whatever fields went
        // in.
        JSONObject params = new JSONObject();
        try {
            params.put("orderType", type);
            if (!TextUtils.isEmpty(serialNo)) {
                params.put("serialno", serialNo);
            }
            params.put("queryDate", queryDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the post, so a spinner covers the wait.
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");

        // The observer is registered with mCompositeDisposable, so the fragment can dispose of it.
        // onSuccess receives the raw response text.
        RetrofitCreateHelper.getInstance().postJson("/app/shopManageDataList", RequestUtil.RequestProtocol(params), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String message) {
                indexShopDataBean = new Gson().fromJson(message, IndexShopDataBean.class);
                // A null bean, a missing list or an empty list updates nothing, and the old
                // figures and chart stay on screen.
                if (indexShopDataBean != null && indexShopDataBean.getDataList() != null && indexShopDataBean.getDataList().size() > 0) {

                    // Hands the response's shop list to the host so the drawer can list shops to
                    // filter by.
                    activity.setShopList(indexShopDataBean.getNewMerchantList());
                    fillTopData();

                    String name = "";
                    if (type == TYPE_AMOUNT) {
                        name = "实收金额";
                    } else if (type == TYPE_VALIDATE_CODE) {
                        name = "验劵金额";
                    } else if (type == TYPE_ORDER) {
                        name = "订单总数";
                    }

                    // Draws a white line with no label; values and x labels come from the same
                    // list in the same order, so index i of each matches.
                    showLineChart(getChartData(), "", Color.parseColor("#ffffff"), getChartDate());
                    // The marker gets the date list and series name so a touched point can show
                    // its date and value.
                    MyMarkView mv = new MyMarkView(activity, getChartDate(), name);
                    mv.setChartView(lineChart);
                    lineChart.setMarker(mv);
                    // Needed because showLineChart only sets data and does not redraw.
                    lineChart.invalidate();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    /**
     * Collects createTime from each entry in response order, as the x labels for the chart points.
     */
    private List<String> getChartDate() {
        // x轴的日期
        List<String> dateList = new ArrayList<>();
        if (indexShopDataBean != null && indexShopDataBean.getDataList().size() > 0) {
            for (IndexShopDataBean.DataListBean dataBean : indexShopDataBean.getDataList()) {
                dateList.add(dataBean.getCreateTime());
            }
        }
        return dateList;
    }

    /**
     * The order report plots dayPayNum per entry, and both other reports plot amt, each cast to
     * float for the chart.
     */
    private List<Float> getChartData() {
        // 创建折线的点
        List<Float> valueList = new ArrayList<>();
        if (indexShopDataBean != null && indexShopDataBean.getDataList().size() > 0) {
            for (IndexShopDataBean.DataListBean dataBean : indexShopDataBean.getDataList()) {
                if (type == TYPE_ORDER) {
                    valueList.add((float) dataBean.getDayPayNum());
                } else {
                    valueList.add((float) dataBean.getAmt());
                }

            }
        }
        return valueList;
    }

    /**
     * Concatenating with "" turns the numeric getters into text. The third value of the validate
     * report is a product name and is set as is. Any type outside the three constants leaves the
     * values unchanged.
     */
    private void fillTopData() {
        if (type == TYPE_AMOUNT) {
            tvDataStatisticsValueOne.setText("" + indexShopDataBean.getSum());
            tvDataStatisticsValueTwo.setText("" + indexShopDataBean.getSum());
            tvDataStatisticsValueThree.setText("" + indexShopDataBean.getMaxNum());
            tvDataStatisticsValueFour.setText("" + indexShopDataBean.getAverage());
        } else if (type == TYPE_VALIDATE_CODE) {
            tvDataStatisticsValueOne.setText("" + indexShopDataBean.getSum());
            tvDataStatisticsValueTwo.setText("" + indexShopDataBean.getCountNum());
            tvDataStatisticsValueThree.setText(indexShopDataBean.getMaxProductName());
            tvDataStatisticsValueFour.setText("" + indexShopDataBean.getAverage());
        } else if (type == TYPE_ORDER) {
            tvDataStatisticsValueOne.setText("" + indexShopDataBean.getAllOrderNum());
            tvDataStatisticsValueTwo.setText("" + indexShopDataBean.getCountNum());
            tvDataStatisticsValueThree.setText("" + indexShopDataBean.getPeoplePayNum());
            tvDataStatisticsValueFour.setText("" + indexShopDataBean.getCustomerAverage());
        }
    }

    /**
     * 修改统计图的填充背景
     *
     * @param drawable 需要填充的图片
     */
    public void setChartFillDrawable(Drawable drawable) {

        // Does nothing until a data set has been set on the chart, and only changes the first data
        // set.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            //记得调用这个方法刷新
            lineChart.invalidate();
        }
    }

    /**
     * Touch is on while drag and scale are off, so taps can still highlight points for the marker
     * but the view cannot be moved or zoomed.
     */
    private void initChart() {

        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);


        //触摸
        lineChart.setTouchEnabled(true);
        //不可拖拽
        lineChart.setDragEnabled(false);
        //不能缩放
        lineChart.setScaleEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //网格线
        xAxis.setDrawGridLines(true);
        xAxis.setGranularity(1f);
        //设置文字显示 true-显示，false-隐藏
        xAxis.setDrawLabels(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        // Both y axes start at 0, so small values are not magnified by a shifted baseline.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(Color.WHITE);
        axisLeft.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f);
        axisRight.setTextColor(Color.WHITE);
        axisRight.setDrawGridLines(false);
        //不显示图例
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        // Animates the x axis over 1500 ms and the y axis over 2500 ms.
        lineChart.animateXY(1500, 2500);
    }

    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {

        //Color
        lineDataSet.setColor(color); // 折线颜色
        lineDataSet.setCircleColor(color); // 折线圈圆颜色
        //设置折现线条宽度
        lineDataSet.setLineWidth(1f);
        //设置折现点半径
        lineDataSet.setCircleRadius(3f);
        //折现点是否为空心
        lineDataSet.setDrawCircleHole(false);
        // 折线上坐标的字体
        lineDataSet.setValueTextSize(10f);

        // 线上显示面积
        lineDataSet.setDrawFilled(true);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        // A null mode falls back to a smooth cubic curve; showLineChart always passes LINEAR.
        if (mode == null) {
            // 未指定模式时使曲线平滑
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }


    /**
     * 绘制折线图
     *
     * @param yValues 数据点集合
     * @param yName   折线名
     * @param color   折线颜色
     * @param xlist   x轴标签集合
     */
    public void showLineChart(final List<Float> yValues, String yName, int color, List<String> xlist) {

        final List<Entry> entries = new ArrayList<>();

        //按传入的值生成点
        for (int i = 0; i < yValues.size(); i++) {
            // The x value is the list index, so point i lines up with xlist entry i.
            entries.add(new Entry(i, yValues.get(i)));
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps any index back into the list. With 7 labels, value 8 gives
                // label 1.
                return xlist.get(((int) value) % xlist.size());
            }
        });
        xAxis.setTextSize(6);
        LineDataSet linedataset = new LineDataSet(entries, yName);
        //圆点数值是否显示，true-显示，fale-不显示
        linedataset.setDrawValues(false);
        initLineDataSet(linedataset, color, LineDataSet.Mode.LINEAR);
        LineData data = new LineData(linedataset);

        // Replaces any earlier data set; the caller redraws.
        lineChart.setData(data);
    }


    private static String[] xValuesProcess(int weeks) {
        return new String[0];
    }

    /**
     * Stores type in the arguments so initView can read it after the fragment is recreated.
     */
    public static IndexShopDataFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        IndexShopDataFragment fragment = new IndexShopDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Each range tab first updates days and dateType, then redraws the markers, rebuilds
        // queryDate and reloads. setQueryDate must run after days changes, or the request would
        // use the old range.
        switch (view.getId()) {
            case R.id.ll_week:
                days = 7;
                dateType = 1;
                setTopView();
                setQueryDate();
                getIndexShopList();
                break;
            case R.id.ll_month:
                days = 30;
                dateType = 2;
                setTopView();
                setQueryDate();
                getIndexShopList();
                break;
            case R.id.ll_quarter:
                days = 90;
                dateType = 3;
                setTopView();
                setQueryDate();
                getIndexShopList();
                break;
            case R.id.title_image_left:
                getActivity().onBackPressed();
                break;
            case R.id.title_image_right:
                // Gives the adapter the current shop so it can mark it before the drawer opens.
                activity.shopListAdapter.setSerialno(serialNo);
                activity.shopListAdapter.notifyDataSetChanged();
                activity.drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_index_shop_data;
    }

    /**
     * Reloads at once for the new shop and keeps the current date range; passing an empty value
     * drops the shop filter.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        getIndexShopList();
    }
}
