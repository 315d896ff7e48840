/*
 * Shows the orders of one order state as a paged list, loaded by POST "/mall_order/queryOrders".
 * initView wires the list, the adapter's load-more and the pull-to-refresh. lazyLoadData,
 * pull-to-refresh and a DeliverGoodsEventBean each call refreshData, which goes back to page 1 and
 * fetches; load-more advances curPage and fetches the next page. getOrderList's callback replaces
 * or appends rows, ends paging on a short page and rolls the page back on failure. The host
 * ShopOrderManagerActivity holds the channel list, which the first response that finds it empty
 * fills, and refreshData takes the chosen channel number as a filter.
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
import com.raldania.hymerapp.activity.ShopOrderManagerActivity;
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

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderListNewFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as fetchNum and also used as the last-page test: a response with fewer rows than this
     * ends load-more.
     */
    private static final int PAGE_SIZE = 8;

    RecyclerView orderList;
    SmartRefreshLayout refreshNoticeManager;

    // 待付款
    public static final int ORDER_WAIT_PAY = 1;
    // 待发货
    public static final int ORDER_WAIT_SEND = 2;
    // 待收货
    public static final int ORDER_WAIT_GET = 3;
    // 已完成
    public static final int ORDER_DONE = 4;
    // 已关闭
    public static final int ORDER_CLOSE = 5;
    /**
     * Overwritten in initView from the "orderState" argument that newInstance stores, then sent to
     * the server as queryStatus.
     */
    private int orderState = ORDER_WAIT_PAY;
    /**
     * 1-based page number sent as curPage. refreshData resets it to 1, onLoadMoreRequested
     * increments it, and a failed later page decrements it again.
     */
    private int curPage = 1;
    //渠道号
    private String channelNo;

    private ShopOrderItemNewAdapter adapter;
    /**
     * Host activity, whose orderChannelBeanList is read and filled from order responses.
     */
    private ShopOrderManagerActivity mActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list_layout;
    }

    @Override
    protected void initView(View view) {
        registerEventBus(this);
        orderState = getArguments().getInt("orderState");
        mActivity = (ShopOrderManagerActivity) getActivity();
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopOrderItemNewAdapter();
        orderList.setAdapter(adapter);
        setAdapterEmptyView();
        refreshNoticeManager.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more, so the refresh layout only handles
        // pull-to-refresh.
        refreshNoticeManager.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, orderList);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Reuses the current channelNo; until refreshData(channelNo) has been given one it is
        // null, and the request then carries no channel filter.
        refreshData(channelNo);
    }

    public static ShopOrderListNewFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", type);
        ShopOrderListNewFragment orderListNewFragment = new ShopOrderListNewFragment();
        orderListNewFragment.setArguments(bundle);
        return orderListNewFragment;
    }

    /**
     * Builds the placeholder the adapter shows while it has no rows, using this fragment's fixed
     * picture and two texts.
     */
    private void setAdapterEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_marketing_staticist_join, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        imageView.setImageResource(R.drawable.dingdan_zhuangtai);
        tvContent.setText("还没有相关订单");
        tvDesc.setText("这类订单还没有形成");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Reloads from page 1 with the current channel whenever a DeliverGoodsEventBean is posted, as
     * long as registration from initView lasts.
     */
    @Subscribe
    public void onEvent(DeliverGoodsEventBean event) {
        refreshData(channelNo);
    }

    private void getOrderList() {
        JSONObject json = new JSONObject();
        try {
            json.put("queryStatus", orderState);
            json.put("curPage", curPage);
            json.put("fetchNum", PAGE_SIZE);
            // channelNo is added only when it is non-empty, so a null or empty channel sends no
            // channelNo key at all.
            if (EmptyUtil.isNotEmpty(channelNo)) {
                json.put("channelNo", channelNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(json);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_order/queryOrders", requestBody, new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String data) {
                refreshNoticeManager.finishRefresh();
                OrderManagerBean orderManagerBean = GsonUtil.changeGsonToBean(data, OrderManagerBean.class);
                List<ShopOrderListNewBean> shopOrderListBeans = orderManagerBean.getOrderList();
                // Fills the activity's channel list only while it is empty, so later pages and
                // refreshes leave an existing list as it is.
                if (EmptyUtil.isEmpty(mActivity.orderChannelBeanList)) {
                    mActivity.setChannelList(orderManagerBean.getChannelList());
                }
                if (shopOrderListBeans != null && shopOrderListBeans.size() > 0) {
                    // Page 1 replaces the rows and later pages append, so a refresh drops the rows
                    // of any earlier pages.
                    if (curPage > 1) {
                        adapter.addData(shopOrderListBeans);
                    } else {
                        adapter.setNewData(shopOrderListBeans);
                    }
                    // Example: with PAGE_SIZE 8, a page of 5 rows ends load-more, while a full
                    // page of 8 lets the next scroll request curPage + 1.
                    if (shopOrderListBeans.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else if (curPage == 1) {
                    // An empty first page clears the rows, e.g. once the last order of a state
                    // moved on.
                    adapter.setNewData(shopOrderListBeans);
                } else {
                    // A later page that comes back empty ends paging without touching the rows,
                    // e.g. when the previous page held exactly 8 rows.
                    adapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(int code, String msg) {
                refreshNoticeManager.finishRefresh();
                // Undoes the increment from onLoadMoreRequested so the next load-more asks for the
                // same page again. Example: page 3 fails, curPage returns to 2, and the next
                // load-more requests 3 again; a failed page 1 stays at 1.
                if (curPage > 1) {
                    curPage--;
                }
                adapter.loadMoreFail();
                ToastUtil.showShort(getContext(), msg);
            }
        });
    }

    /**
     * @param channelNo 渠道编号
     */
    public void refreshData(String channelNo) {
        // Must come before getOrderList, which reads curPage and channelNo when it builds the
        // request.
        curPage = 1;
        this.channelNo = channelNo;
        getOrderList();
    }

    @Override
    public void onClick(View v) {
        // Opens MainActivity with isGoHome set to true and finishes the host activity.
        if (v.getId() == R.id.notice_button) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("isGoHome", true);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus in initView.
        unRegisterEventBus(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // getOrderList's onError undoes this increment if the page fails.
        curPage++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(channelNo);
    }
}
