/*
 * Shows one status tab of paged mall orders. newInstance stores the status in the arguments, and
 * initView reads it, attaches the adapter with its empty view, and hooks up pull-to-refresh and
 * the adapter's load-more. lazyLoadData, pull-to-refresh and a DeliverGoodsEventBean each call
 * refreshData, which resets curPage to 1 before getOrderList. Load-more increments curPage first.
 * getOrderList posts status, page, size and an optional channelNo, then replaces or appends the
 * adapter data depending on curPage. curPage is shared state that must name the page in flight,
 * which is why onError rolls it back.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.adapter.MallOrderManagerAdapter;
import com.raldania.hymerapp.bean.MallOrderManager;
import com.raldania.hymerapp.bean.MallOrderManagerRec;
import com.raldania.hymerapp.bean.event.DeliverGoodsEventBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.GsonUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManagerListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView orderList;
    SmartRefreshLayout refreshNoticeManager;

    /**
     * Overwritten from the arguments in initView; the values 1 to 5 below are sent as queryStatus.
     */
    private int orderState = ORDER_WAIT_PAY;
    /**
     * Null until refreshData receives a value. The first lazy load passes it through unchanged, so
     * that request carries no channelNo.
     */
    private String channelNo;
    private int curPage = 1;
    private MallOrderManagerAdapter adapter;
    public static final int ORDER_WAIT_PAY = 1;
    public static final int ORDER_WAIT_SEND = 2;
    public static final int ORDER_WAIT_GET = 3;
    public static final int ORDER_DONE = 4;
    public static final int ORDER_CLOSE = 5;
    /**
     * Sent as fetchNum; a page with fewer than 8 orders is taken to be the last one.
     */
    private static final int PAGE_SIZE = 8;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list_layout;
    }

    @Override
    protected void initView(View parent) {
        // Registration here is paired with unRegisterEventBus in onDestroyView, so events reach
        // only a fragment that has a view.
        registerEventBus(this);
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance.
        orderState = getArguments().getInt("orderState");
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MallOrderManagerAdapter();
        orderList.setAdapter(adapter);
        setAdapterEmptyView();
        refreshNoticeManager.setOnRefreshListener(this);
        // SmartRefreshLayout's own load-more is off, so paging is triggered only by the adapter's
        // load-more listener and never twice.
        refreshNoticeManager.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, orderList);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        refreshData(channelNo);
    }

    public static OrderManagerListFragment newInstance(int orderState) {
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        OrderManagerListFragment fragment = new OrderManagerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setAdapterEmptyView() {
        // Needs adapter to exist already, which initView ensures by calling this after creating
        // it.
        View empty_view = getLayoutInflater().inflate(R.layout.empty_marketing_staticist_join, null);
        ImageView iv_empty = empty_view.findViewById(R.id.iv_empty);
        TextView tv_content = empty_view.findViewById(R.id.tv_content);
        TextView tv_desc = empty_view.findViewById(R.id.tv_desc);
        iv_empty.setImageResource(R.drawable.dingdan_zhuangtai);
        tv_content.setText("还没有相关订单");
        tv_desc.setText("这类订单还没有形成");
        adapter.setEmptyView(empty_view);
    }

    @Subscribe
    public void onEvent(DeliverGoodsEventBean deliverGoodsEventBean) {
        refreshData(channelNo);
    }

    private void getOrderList() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("queryStatus", this.orderState);
            obj.put("curPage", curPage);
            obj.put("fetchNum", PAGE_SIZE);
            if (EmptyUtil.isNotEmpty(channelNo)) {
                obj.put("channelNo", channelNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_order/queryOrders", RequestUtil.RequestProtocol(obj),
                new BaseObserver(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String json) {
                        refreshNoticeManager.finishRefresh();
                        MallOrderManagerRec mallOrderManagerRec = GsonUtil.changeGsonToBean(json, MallOrderManagerRec.class);
                        List<MallOrderManager> orderList = mallOrderManagerRec.orderList;
                        // Worked cases: page 1 with 8 orders calls setNewData then
                        // loadMoreComplete, so more may follow; page 2 with 3 orders calls addData
                        // then loadMoreEnd. If the last full page holds exactly 8, the next
                        // request comes back empty and ends at the loadMoreEnd below. An empty
                        // page 1 replaces the list with the empty result, so the empty view
                        // appears.
                        if (orderList != null && orderList.size() > 0) {
                            if (curPage > 1) {
                                adapter.addData(orderList);
                            } else {
                                adapter.setNewData(orderList);
                            }
                            if (orderList.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else if (curPage > 1) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.setNewData(orderList);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshNoticeManager.finishRefresh();
                        // onLoadMoreRequested raised curPage before this request, so undoing it
                        // makes a retry ask for the same page again. Page 1 is never lowered.
                        if (curPage > 1) {
                            curPage--;
                        }
                        adapter.loadMoreFail();
                        ToastUtil.showShort(getContext(), msg);
                    }
                });
    }


    /**
     * Public so the host can change the channel filter; it always restarts from page 1, so the
     * result replaces rather than appends.
     */
    public void refreshData(String channelNo) {
        curPage = 1;
        this.channelNo = channelNo;
        getOrderList();
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.notice_button:
                mIntent = new Intent(getActivity(), MainActivity.class);
                mIntent.putExtra("isGoHome", true);
                startActivity(mIntent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getOrderList sends the next page; onError reverts it
        // on failure.
        curPage++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current channel filter and reloads from page 1.
        refreshData(channelNo);
    }
}
