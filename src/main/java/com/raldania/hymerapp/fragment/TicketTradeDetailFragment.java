/*
 * Shows one section of a trade summary held by the host TradeDetailActivity. initData parses the
 * activity's JSON array string, reads the object at index 1 into a TradeDetailBean and fills the
 * totals. It then turns every detail row except 全部 into a colored share item. Those items feed
 * both setData, whose pie slices initReportChart draws, and the TradeDetailAdapter list, while the
 * bottom list gets all detail rows.
 */
package com.raldania.hymerapp.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.TradeDetailActivity;
import com.raldania.hymerapp.adapter.TradeDetailAdapter;
import com.raldania.hymerapp.adapter.TradeDetailBottomAdapter;
import com.raldania.hymerapp.bean.DetailPayTypeBean;
import com.raldania.hymerapp.bean.ScanTradeDetailListBean;
import com.raldania.hymerapp.bean.TradeDetailBean;
import com.raldania.hymerapp.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketTradeDetailFragment extends BaseFragment {

    TextView tvScanTradeAmount;
    TextView textView;
    TextView tvScanTradeNum;
    PieChart pieChart;
    RecyclerView rcTradeList;
    RecyclerView rcTradeAmount;
    private TradeDetailBean tradeDetailBean;
    private TradeDetailActivity tradeDetailActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ticket_trade;
    }

    @Override
    protected void initView(View rootView) {
        // The host must be a TradeDetailActivity; any other activity makes this cast throw.
        tradeDetailActivity = (TradeDetailActivity) getActivity();
        rcTradeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcTradeAmount.setLayoutManager(new LinearLayoutManager(getActivity()));

        initData();
    }

    private void initData() {
        String date = tradeDetailActivity.getDate();
        try {
            // getDate must return a JSON array whose index 1 holds an object. A malformed string
            // or a shorter array throws JSONException, which is printed and ends initData with
            // every view left unfilled.
            JSONArray jsonArray = new JSONArray(date);
            JSONObject jsonObject = jsonArray.getJSONObject(1);
            Log.i("123", "卡券明细返回结果：" + jsonObject.toString());
            tradeDetailBean = new Gson().fromJson(jsonObject.toString(), TradeDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        tvScanTradeAmount.setText(tradeDetailBean.getTradeSum());
        tvScanTradeNum.setText(tradeDetailBean.getTradeNum());
        List<ScanTradeDetailListBean> scanTradeDetailListBeanList = new ArrayList<>();
        for(int i=0; i<tradeDetailBean.getDetailList().size(); i++){
            DetailPayTypeBean detailPayTypeBean = tradeDetailBean.getDetailList().get(i);
            // The 全部 row stays out of the chart. Colors come from Tools.getColor with the index in
            // the full detail list, so when row 0 is 全部 the first slice gets getColor(1).
            if(!detailPayTypeBean.getPayType().equals("全部")){
                ScanTradeDetailListBean scanTradeDetailListBean1 = new ScanTradeDetailListBean(detailPayTypeBean.getPayPer(),detailPayTypeBean.getPayType(),Tools.getColor(i));
                scanTradeDetailListBeanList.add(scanTradeDetailListBean1);
            }
        }
        Log.i("123", "scanTradeDetailListBeanList.size() == " + scanTradeDetailListBeanList.size());
        // With no share items, the chart and list become INVISIBLE and keep their layout space.
        // The adapters below are still set, with an empty list.
        if(scanTradeDetailListBeanList.size() == 0){
            pieChart.setVisibility(View.INVISIBLE);
            rcTradeList.setVisibility(View.INVISIBLE);
        }else{
            pieChart.setVisibility(View.VISIBLE);
            rcTradeList.setVisibility(View.VISIBLE);
            initReportChart(setData(scanTradeDetailListBeanList));
        }

        TradeDetailAdapter tradeDetailAdapter = new TradeDetailAdapter(scanTradeDetailListBeanList);
        rcTradeList.setAdapter(tradeDetailAdapter);
        tradeDetailAdapter.notifyDataSetChanged();

        // Receives the unfiltered detail list, 全部 row included.
        TradeDetailBottomAdapter tradeDetailBottomAdapter = new TradeDetailBottomAdapter(tradeDetailBean.getDetailList(),getActivity());
        rcTradeAmount.setAdapter(tradeDetailBottomAdapter);
        tradeDetailBottomAdapter.notifyDataSetChanged();
    }

    /**
     * Slice text and the legend are switched off, and the same items and colors go to rcTradeList.
     * The hole takes 68 percent of the radius, and animateY reveals the data over 1400 ms.
     */
    private void initReportChart(PieData mPieData) {
        pieChart.setDescription(null);
        pieChart.setDrawSliceText(false);
        pieChart.setHoleRadius(68);
        // 饼状图中间的文字大小
        pieChart.setCenterTextSize(12);
        pieChart.setCenterText("验券总额");
        //是否绘制图例说明
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(mPieData);
        // 前面设置好了数据，后面只要这么一句话就可以显示动画了
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }
    /**
     * Each item's percent string becomes a slice value, with its index stored as the entry's data.
     * Its color string is read as three comma-separated integers, so "255,128,0" gives
     * Color.rgb(255, 128, 0). A percent that is not a number, or a color with fewer than three
     * parts, throws.
     */
    private PieData setData(List<ScanTradeDetailListBean> scanTradeDetailListBeanList) {
        ArrayList<PieEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < scanTradeDetailListBeanList.size(); i++) {
            //效果图每一块的数值
            yVals.add(new PieEntry(Float.parseFloat(scanTradeDetailListBeanList.get(i).getPercent()), i));
            //效果图每一块代表的含义
            xVals.add("");
            String[] split = scanTradeDetailListBeanList.get(i).getColor().split(",");
            int intColor = Color.rgb(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            colors.add(intColor);
        }
        PieDataSet set = new PieDataSet(yVals, "");
        set.setSliceSpace(3f);
        // 当饼状图被选中时，它延伸出去的距离
        set.setSelectionShift(5f);
        set.setColors(colors);
        // 设置成5dp
        set.setSelectionShift(((float) getResources().getDisplayMetrics().densityDpi / 160) * 5);
        PieData data = new PieData(set);
        return data;
    }
}
