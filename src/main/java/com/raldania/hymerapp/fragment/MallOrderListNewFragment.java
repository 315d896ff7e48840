/*
 * Shows one order-state tab of mall orders, loaded eight per page and optionally narrowed to a
 * channel number. Pull-to-refresh and the delivery event go through refreshData, which resets the
 * page and stores channelNo, and the adapter's load-more increments the page. Both end in
 * getOrderList, which replaces or appends rows and tells the adapter whether more pages exist. The
 * first load waits for lazyLoadData, and channelNo is kept in a field so later requests reuse the
 * last filter.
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
import com.raldania.hymerapp.adapter.ShopOrderItemNewAdapter;
import com.raldania.hymerapp.bean.OrderManagerBean;
import com.raldania.hymerapp.bean.ShopOrderListNewBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MallOrderListNewFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView orderList;
    SmartRefreshLayout refreshNoticeManager;
    private ShopOrderItemNewAdapter adapter;
    /**
     * Overwritten in initView from the "orderState" argument and sent as queryStatus; a missing
     * argument gives 0.
     */
    private int orderState = ORDER_WAIT_PAY;
    private int curPage = 1;
    private static final int PAGE_SIZE = 8;
    public static final int ORDER_WAIT_PAY = 1;
    public static final int ORDER_WAIT_SEND = 2;
    public static final int ORDER_WAIT_GET = 3;
    public static final int ORDER_DONE = 4;
    public static final int ORDER_CLOSE = 5;
    /**
     * Last channel filter passed to refreshData; it is null until a caller supplies one, and it is
     * sent only when EmptyUtil.isNotEmpty accepts it.
     */
    private String channelNo;

    @Override
    protected void initView(View root) {
        registerEventBus(this);
        orderState = getArguments().getInt("orderState");
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopOrderItemNewAdapter();
        orderList.setAdapter(adapter);
        setAdapterEmptyView();
        refreshNoticeManager.setOnRefreshListener(this);
        // Paging is handled by the adapter's load-more listener below, so the refresh layout's own
        // load-more is switched off and only one mechanism triggers it.
        refreshNoticeManager.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, orderList);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The first fetch happens here, using whatever channelNo the field holds.
        refreshData(channelNo);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list_layout;
    }

    public static MallOrderListNewFragment newInstance(int orderState) {
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        MallOrderListNewFragment fragment = new MallOrderListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setAdapterEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_marketing_staticist_join, null);
        ImageView mIvEmpty = view.findViewById(R.id.iv_empty);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvDesc = view.findViewById(R.id.tv_desc);
        mIvEmpty.setImageResource(R.drawable.dingdan_zhuangtai);
        mTvContent.setText("还没有相关订单");
        mTvDesc.setText("这类订单还没有形成");
        // The adapter shows this view when its data is empty, for example after a first page with
        // no orders clears the list.
        adapter.setEmptyView(view);
    }

    /**
     * Reuses the stored channelNo, so the reload keeps the current channel filter.
     */
    @Subscribe
    public void onEvent(DeliverGoodsEventBean event) {
        //发货后刷新
        refreshData(channelNo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }

    private void getOrderList() {
        JSONObject json = new JSONObject();
        try {
            json.put("queryStatus", orderState);
            json.put("curPage", curPage);
            json.put("fetchNum", PAGE_SIZE);
            // The channelNo key is left out of the request when there is no filter.
            if (EmptyUtil.isNotEmpty(channelNo)) {
                json.put("channelNo", channelNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_order/queryOrders", RequestUtil.RequestProtocol(json), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String jsonString) {
                refreshNoticeManager.finishRefresh();
                OrderManagerBean orderManagerBean = GsonUtil.changeGsonToBean(jsonString, OrderManagerBean.class);
                List<ShopOrderListNewBean> mOrderBeanList = orderManagerBean.getOrderList();
                if (mOrderBeanList != null && mOrderBeanList.size() > 0) {
                    // A curPage above 1 means this reply answers a load-more, so the rows are
                    // appended; page 1 replaces them.
                    if (curPage > 1) {
                        adapter.addData(mOrderBeanList);
                    } else {
                        adapter.setNewData(mOrderBeanList);
                    }
                    // With PAGE_SIZE 8, a page of 8 keeps load-more ready for the next page, while
                    // a page of 3 marks the end.
                    if (mOrderBeanList.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    //没有数据时清空旧列表并结束加载更多
                    if (curPage == 1) {
                        adapter.setNewData(new ArrayList<>());
                    }
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                refreshNoticeManager.finishRefresh();
                // Only a failed load-more steps back, so the retry asks for the same page; a
                // failed page 1 stays at 1, and loadMoreFail marks the load-more footer as failed.
                if (curPage > 1) {
                    curPage--;
                }
                adapter.loadMoreFail();
                ToastUtil.showShort(getContext(), errMsg);
            }
        });
    }

    /**
     * Used by the event, pull-to-refresh and the lazy load; the channelNo passed here becomes the
     * filter for every later request, including load-more.
     */
    public void refreshData(String channelNo) {
        curPage = 1;
        this.channelNo = channelNo;
        getOrderList();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens MainActivity with isGoHome set and finishes the host activity, so Back does not
        // return here.
        if (id == R.id.notice_button) {
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            mIntent.putExtra("isGoHome", true);
            startActivity(mIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onError steps it back if the request fails.
        curPage++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(channelNo);
    }
}
