/*
 * Shows receipt statistics for a day or a month: five trade totals and a line chart of the trend,
 * fetched for a date. onCreate binds the views, wires the click listeners and loads the current
 * date through initData. initData records the date in selectDate, relabels the screen and posts
 * the date to /trade/trend; a successful response fills the totals and hands the trade list to
 * initLine. Tapping the date row opens a date picker for a result, and a matching result reloads
 * through initData. The detail row opens the trade detail screen with selectDate.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ReportStatisticsBean;
import com.raldania.hymerapp.bean.TradeBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportStatisticsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.title_image_left)
    ImageView titleImageLeft;
    @InjectView(R.id.title_image_content)
    TextView titleImageContent;
    @InjectView(R.id.title_image_right)
    ImageView titleImageRight;
    @InjectView(R.id.tv_receipt_statist_day)
    TextView tvReceiptStatistDay;
    @InjectView(R.id.tv_receipt_statist_date)
    TextView tvReceiptStatistDate;
    @InjectView(R.id.ll_receipt_statist)
    LinearLayout llReceiptStatist;
    @InjectView(R.id.lineChar_receipt_statist)
    LineChart lineCharReceiptStatist;
    @InjectView(R.id.ll_receipt_statist_detail)
    LinearLayout llReceiptStatistDetail;
    @InjectView(R.id.tv_trade_one)
    TextView tvTradeOne;
    @InjectView(R.id.tv_trade_two)
    TextView tvTradeTwo;
    @InjectView(R.id.tv_trade_three)
    TextView tvTradeThree;
    @InjectView(R.id.tv_trade_four)
    TextView tvTradeFour;
    @InjectView(R.id.tv_trade_five)
    TextView tvTradeFive;
    @InjectView(R.id.tv_receipt_tip)
    TextView tvReceiptTip;

    /**
     * Used both as the request code and as the expected result code in onActivityResult, so the
     * picker must return this same value.
     */
    public static final int requestDateCode = 1234;//选择的日期


    /**
     * Last date passed to initData, forwarded as the "date" extra when the detail screen opens; it
     * stays empty only until onCreate calls initData.
     */
    String selectDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_statist);
        // Must come before initView and initData, which use the bound fields and would otherwise
        // hit null references.
        ButterKnife.inject(this);
        initView();
        // The length of this formatted string decides in initData whether the screen shows day or
        // month mode.
        String date = DateUtils.dateformat(new Date());
        initData(date);
    }

    /**
     * 加载网络
     *
     * @param date
     */
    private void initData(String date) {
        selectDate = date;
        // Replaces the "报表统计" title that initView set, so the title shows the selected date.
        titleImageContent.setText(date);
        // Strings longer than 8 characters are treated as a day, all others as a month; for
        // example a 10-character date gives the day bill and 7-day trend, a 7-character one the
        // month bill and half-year trend.
        if (date.length() > 8) {
            tvReceiptStatistDay.setText("日账单");
            tvReceiptTip.setText("近7日交易趋势图");
        } else {
            tvReceiptStatistDay.setText("月账单");
            tvReceiptTip.setText("近半年交易趋势图");
        }
        tvReceiptStatistDate.setText(date);

        JSONObject obj = new JSONObject();
        try {
            obj.put("queryDate", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        //请求交易趋势
        RetrofitCreateHelper.getInstance().postJson("/trade/trend", RequestUtil.RequestProtocol(obj), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                // The no-merchant reply is matched as exact text before parsing, and only other
                // results go to Gson.
                if (!result.equals("无法找到商户信息")) {
                    Gson gson = new Gson();
                    ReportStatisticsBean item = gson.fromJson(result, ReportStatisticsBean.class);
                    // On a null bean nothing is updated, and the totals and chart keep their
                    // previous state.
                    if (item != null) {
                        tvTradeOne.setText(item.getTradeSum());
                        tvTradeTwo.setText(item.getCodeTradeSum());
                        tvTradeThree.setText(item.getCodeTradeNum());
                        tvTradeFour.setText(item.getTicketTradeSum());
                        tvTradeFive.setText(item.getTicketTradeNum());
                        lineCharReceiptStatist.setVisibility(View.VISIBLE);
                        initLine(item.getTradeList());
                    }
                } else {
                    // Only this path hides the chart. The data path above makes it visible again.
                    lineCharReceiptStatist.setVisibility(View.GONE);
                    ToastUtil.showShort(mContext, "暂时无数据");
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Errors only show the message as a toast, and the totals and chart keep their
                // previous values.
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 绘制折线图
     */
    private void initLine(List<TradeBean> list) {
        //新建数组
        String[] mDateList = new String[list.size() + 1];
        // mDateList gets one slot more than there are trades, and the last slot is filled with an
        // empty string; with 7 trades there are 8 date labels but 7 amounts.
        String[] mAmtList = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mDateList[i] = list.get(i).getCdate();
            mAmtList[i] = list.get(i).getAmt();
        }
        mDateList[list.size()] = "";//计算坐标时多了1个
        //基本设置
        lineCharReceiptStatist.setDescription(null);
        lineCharReceiptStatist.setDrawGridBackground(false);//是否显示网格背景
        lineCharReceiptStatist.setDrawBorders(false);//是否显示图表的边框
        lineCharReceiptStatist.setScaleEnabled(false);//禁用缩放
        lineCharReceiptStatist.setPinchZoom(false);//禁用双指缩放
        lineCharReceiptStatist.setVisibleXRangeMaximum(7);//最大显示一周
        lineCharReceiptStatist.setDrawMarkerViews(true);

        lineCharReceiptStatist.animateXY(2000, 2000);

        //y轴-右边
        YAxis rightAxis = lineCharReceiptStatist.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);


        //x轴-下面
        XAxis xAxis = lineCharReceiptStatist.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // Bottom labels are turned off, so only the left axis shows amounts.
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);//设置格网

        //y轴-左边
        YAxis leftAxis = lineCharReceiptStatist.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);

        //绘制图表
        int avgNum1 = mDateList.length;
        ArrayList<String> xValues1 = new ArrayList<String>();
        for (int i = 0; i < avgNum1; i++) {
            xValues1.add(mDateList[i]);
        }
        ArrayList<Entry> yAvgValues1 = new ArrayList<Entry>();
        for (int i = 0; i < mAmtList.length; i++) {
            // Each point's x is its list index, so 7 trades plot at x 0 through 6; an amount that
            // is not numeric makes Float.parseFloat throw NumberFormatException.
            yAvgValues1.add(new Entry(i, Float.parseFloat(mAmtList[i])));
        }
        // y轴的数据集合
        LineDataSet setLineData = new LineDataSet(yAvgValues1, "周交易流水");

        // 用y轴的集合来设置参数
        setLineData.setCubicIntensity(0.2f);//设置曲线的平滑强度
        setLineData.setDrawFilled(false);//设置是否填满线下面的区域
        setLineData.setDrawCircles(true);//设置是否绘制折线图每个值的小点
        setLineData.setLineWidth(1f);   //设置线的宽度
        setLineData.setCircleSize(2f);  //设置绘制的小圆点单位
        setLineData.setColor(getResources().getColor(R.color.gray_line));// 显示的颜色
        LineData lData = new LineData(setLineData);
        // Replaces any earlier data, so a reload for a new date redraws the chart from the new
        // list only.
        lineCharReceiptStatist.setData(lData);
    }

    private void initView() {
        // All three click targets route to onClick in this activity.
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("报表统计");
        llReceiptStatistDetail.setOnClickListener(this);
        llReceiptStatist.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the clicked view's id; the back case is last, so it needs no break.
        switch (v.getId()) {
            case R.id.ll_receipt_statist:
                intent = new Intent(ReportStatisticsActivity.this, BillAndDateActivity.class);
                // The picked date comes back through onActivityResult under requestDateCode.
                startActivityForResult(intent, requestDateCode);
                break;
            case R.id.ll_receipt_statist_detail:
                intent = new Intent(ReportStatisticsActivity.this, TradeDetailActivity.class);
                //跳转详情页，传入日期
                intent.putExtra("date", selectDate);
                startActivity(intent);
                break;
            case R.id.title_image_left:
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // The "date" extra is read only when both codes match.
        if (requestCode == requestDateCode && resultCode == requestDateCode) {
            String date = data.getStringExtra("date");
            Log.i("123", "选择的日期是" + date);
            // Reloads the whole screen for the picked date and updates selectDate for later detail
            // clicks.
            initData(date);
        }
    }
}
