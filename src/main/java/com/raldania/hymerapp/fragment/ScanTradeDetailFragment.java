/*
 * Shows one trade summary handed over by the host TradeDetailActivity: the total amount, the trade
 * count, a list of per-pay-type shares and a list of every pay-type entry. initView sets both list
 * layouts and then parses the activity's JSON text once into a TradeDetailBean, which fills all
 * four views.
 */
package com.raldania.hymerapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ScanTradeDetailFragment extends BaseFragment{
    TextView tvScanTradeAmount;
    TextView tvScanTradeNum;
    RecyclerView rcTradeList;
    RecyclerView rcTradeAmount;

    private TradeDetailActivity tradeDetailActivity;

    private List<ScanTradeDetailListBean> scanTradeDetailListBeanList = new ArrayList<>();

    /**
     * Set only when parsing succeeds, and the views are filled only in that case.
     */
    private TradeDetailBean tradeDetailBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_scan_trade;
    }

    @Override
    protected void initView(View view) {
        // The host must be a TradeDetailActivity, because initData reads the summary from it.
        tradeDetailActivity = (TradeDetailActivity) getActivity();
        rcTradeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcTradeAmount.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }

    private void initData() {
        String tradeDetail = tradeDetailActivity.getDate();
        try {
            // Only the first element of the array is read. A JSONException is caught and
            // printed, and the views are left unfilled.
            JSONArray jsonArray = new JSONArray(tradeDetail);
            JSONObject responseJson = jsonArray.getJSONObject(0);
            Log.i("123","交易明细返回结果："+responseJson.toString());
            tradeDetailBean = new Gson().fromJson(responseJson.toString(),TradeDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        tvScanTradeAmount.setText(tradeDetailBean.getTradeSum());
        tvScanTradeNum.setText(tradeDetailBean.getTradeNum());

        //第一个rc
        List<ScanTradeDetailListBean> scanTradeDetailListBeanList = new ArrayList<>();
        // Entries whose pay type is 全部 are skipped. The colour comes from the entry's index in the
        // full list, so a skipped entry leaves a gap: with 全部 at index 0, the next two entries get
        // colours 1 and 2.
        for(int i = 0; i < tradeDetailBean.getDetailList().size(); i++) {
            DetailPayTypeBean detailPayTypeBean = tradeDetailBean.getDetailList().get(i);
            if (!detailPayTypeBean.getPayType().equals("全部")) {
                scanTradeDetailListBeanList.add(new ScanTradeDetailListBean(detailPayTypeBean.getPayPer(), detailPayTypeBean.getPayType(), Tools.getColor(i)));
            }
        }
        Log.i("123","scanTradeDetailListBeanList.size() == " + scanTradeDetailListBeanList.size());
        TradeDetailAdapter detailAdapter = new TradeDetailAdapter(scanTradeDetailListBeanList);
        rcTradeList.setAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();

        // The bottom list gets the full detail list, including the 全部 entry.
        TradeDetailBottomAdapter bottomAdapter = new TradeDetailBottomAdapter(tradeDetailBean.getDetailList(),getActivity());
        rcTradeAmount.setAdapter(bottomAdapter);
        bottomAdapter.notifyDataSetChanged();
    }
}
