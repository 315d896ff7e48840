/*
 * Shows a paged list of orders filtered by the "type" argument, and lets the user open an order's
 * detail screen or confirm it. initView wires up the list, the adapter and the pull-to-refresh
 * layout. onResume, pull-down, a confirmed order and every ShopMannagerEventBean event all call
 * refreshData, which resets curPage to 1 and calls getData. getData posts the page request and
 * then either replaces or appends the adapter rows, and the size of the returned page decides
 * whether more pages exist. curPage is shared state: load-more advances it and a failed load-more
 * rolls it back.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ReceiveOrderDetailActivity;
import com.raldania.hymerapp.adapter.ShipOrderAdapter;
import com.raldania.hymerapp.bean.ReceiveGoodsRec;
import com.raldania.hymerapp.bean.event.ShopMannagerEventBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipOrderFragment extends BaseFragment {
    @InjectView(R.id.shop_list)
    SwipeRecyclerView shopList;
    @InjectView(R.id.refresh_notice_manager)
    SmartRefreshLayout refreshNoticeManager;
    @InjectView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Holds the most recently parsed response, and each successful getData overwrites it.
     */
    ReceiveGoodsRec mReceiveGoodsRec;
    ShipOrderAdapter adapter;

    /**
     * Page length sent as fetchNum, so a returned page shorter than this marks the list as having
     * no more data.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * 1-based page number sent with the next query. refreshData resets it to 1, and onLoadMore
     * increments it before requesting.
     */
    private int curPage = 1;

    private int type;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ship_order;
    }

    @Override
    protected void initView(View view) {
        registerEventBus(this);
        // Relies on newInstance having set the arguments Bundle. getInt returns 0 when the "type"
        // key is absent.
        type = getArguments().getInt("type");
        shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShipOrderAdapter(new ArrayList<>());
        shopList.setAdapter(adapter);
        // A row's confirm button passes that row's order to confirmOrder, and the position is
        // ignored.
        adapter.setOnConfirmClick((position, item) -> confirmOrder(item));
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads the order from the adapter's current data at the tapped position and passes
            // only its orderId to the detail screen.
            ReceiveGoodsRec.OrderList order = (ReceiveGoodsRec.OrderList) adapter.getItem(position);
            Intent intent = new Intent(getContext(), ReceiveOrderDetailActivity.class);
            intent.putExtra(ArgConstant.ORDER_ID, order.orderId);
            getActivity().startActivity(intent);
        });

        refreshNoticeManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getData's onError steps it back.
                // For example, curPage goes from 2 to 3, the request fails, and curPage returns to
                // 2 so the same page is requested again.
                curPage++;
                getData(type, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Puts the screen into the custom empty state at once, where it stays until a first page
        // with orders calls showContent.
        showEmptyView();
    }

    /**
     * Sends operstatus 1 for one order to the delivery-operation endpoint. On success it reloads
     * from page 1 so the order's new state is fetched; on failure it only shows a toast and leaves
     * the list as it is.
     */
    private void confirmOrder(ReceiveGoodsRec.OrderList order) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("orderId", order.orderId);
            paramJson.put("operstatus", 1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(paramJson);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/deliveryOper", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String dataStr) {
                ToastUtil.showShort(getContext(), "操作成功~");
                refreshData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), "操作失败~");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, for example after returning from the
        // detail screen.
        refreshData();
    }

    /**
     * Builds the custom empty layout with its own icon and two texts, and gives it to
     * multipleStatusView at full width and height.
     */
    public void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        ivEmpty.setImageResource(R.drawable.shangpin_zhaungtai);
        tvContent.setText("暂无发货订单记录");
        tvDesc.setText("您还没有发货订单记录，赶紧去下单吧~");
        multipleStatusView.showEmpty(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Restarts at page 1 with isMore false, so the response replaces the list instead of extending
     * it.
     */
    public void refreshData() {
        curPage = 1;
        getData(type, false);
    }

    /**
     * isMore chooses between appending the page to the adapter (load-more) and replacing the whole
     * list (refresh).
     */
    private void getData(int type, Boolean isMore) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("queryStatus", type);
            // curPage and fetchNum are sent as strings, while queryStatus is sent as an int.
            paramJson.put("curPage", String.valueOf(curPage));
            paramJson.put("fetchNum", String.valueOf(PAGE_SIZE));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody requestBody = RequestUtil.RequestProtocol(paramJson);
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_leader/queryOrders", requestBody, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String dataStr) {
                // Ends the pull-down refresh on every success, whether or not this request came
                // from one.
                refreshNoticeManager.finishRefresh();
                mReceiveGoodsRec = new Gson().fromJson(dataStr, ReceiveGoodsRec.class);
                if (mReceiveGoodsRec != null) {
                    // On load-more the empty or content state is left unchanged, and an empty page
                    // appends nothing.
                    if (isMore) {
                        adapter.addData(mReceiveGoodsRec.orderList);
                    } else {
                        // An empty first page switches to the empty view. The adapter keeps its
                        // previous rows, because setNewData is not called on this path.
                        if (mReceiveGoodsRec.orderList.isEmpty()) {
                            multipleStatusView.showEmpty();
                        } else {
                            multipleStatusView.showContent();
                            adapter.setNewData(mReceiveGoodsRec.orderList);
                        }
                    }
                    refreshNoticeManager.finishLoadMore();
                    // With PAGE_SIZE 8, a page of 5 orders sets no-more-data to true. A page of
                    // exactly 8 leaves it false, so one more load-more is allowed.
                    refreshNoticeManager.setNoMoreData(mReceiveGoodsRec.orderList.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(getContext(), msg);
                if (isMore) {
                    // Undoes the increment from onLoadMore so that curPage again matches the last
                    // page that loaded.
                    curPage--;
                }
                refreshNoticeManager.finishRefresh();
                // finishLoadMore(false) tells the refresh layout that the load failed.
                refreshNoticeManager.finishLoadMore(false);
            }
        });
    }

    /**
     * Any ShopMannagerEventBean posted on the EventBus reloads page 1, and the bean's contents are
     * never read.
     */
    @Subscribe
    public void onEvent(ShopMannagerEventBean bean) {
        refreshData();
    }

    /**
     * Stores type in the arguments Bundle, where initView reads it back and where it survives
     * recreation of the fragment.
     */
    public static ShipOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ShipOrderFragment shipOrderFragment = new ShipOrderFragment();
        shipOrderFragment.setArguments(bundle);
        return shipOrderFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop arriving once the view is
        // destroyed.
        unRegisterEventBus(this);
    }
}
