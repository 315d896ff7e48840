/*
 * Shows one status tab of the shop's order list. The status code chosen with setState is posted to
 * /order/list together with a page number and a fetch count. Each successful reply is parsed into
 * a new ShopOrderItemAdapter that replaces the list's content. initView sends the first request,
 * so setState has to be called before the view is created; onRefresh repeats the same request.
 */
package com.raldania.hymerapp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.ShopOrderListActivity;
import com.raldania.hymerapp.adapter.ShopOrderItemAdapter;
import com.raldania.hymerapp.bean.ShopOrderListBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sent as the status field of each request; it stays ORDER_ALL unless setState changes it.
     */
    private int orderState = ORDER_ALL;
    /**
     * 订单栏——全部订单
     */
    public static final int ORDER_ALL = 1;
    /**
     * 订单栏——待付款
     */
    public static final int ORDER_WAIT_PAY = 2;
    /**
     * 订单栏——待发货
     */
    public static final int ORDER_WAIT_SEND = 3;
    /**
     * 订单栏——待收货
     */
    public static final int ORDER_WAIT_GET = 4;
    /**
     * 订单栏——发货
     */
    public static final int ORDER_ISSUE = 5;
    public static final String ORDER_STATE = "order_state";
    RecyclerView orderList;

    private ShopOrderListActivity orderListActivity;
    private ShopOrderItemAdapter adapter;
    private int page = 1;
    private int rows = 15;
    private RecyclerView emptyList;
    private RecyclerViewHeader emptyHeader;
    private boolean isFresh = false;


    @Override
    protected void initView(View view) {
        orderListActivity = (ShopOrderListActivity) getActivity();
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        getOrderList(page);
    }

    /**
     * Returns this so it can be chained on construction; for example, new
     * ShopOrderListFragment().setState(ORDER_WAIT_SEND) makes the first request ask for status 3.
     */
    public ShopOrderListFragment setState(int state) {
        orderState = state;
        return this;
    }

    /**
     * status goes out as a number, curPage and fetchNum as strings. If a put throws, the trace is
     * printed and the request is still sent with whatever fields were already set.
     */
    private void getOrderList(int page) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("status", orderState);
            requestJson.put("curPage", String.valueOf(page));
            requestJson.put("fetchNum", "8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(getContext(), "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/order/list", RequestUtil.RequestProtocol(requestJson), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {

                //获取订单列表数据解析
                ShopOrderListBean orderListBean = new Gson().fromJson(result, ShopOrderListBean.class);

                // A new adapter per reply means a refresh replaces the rows rather than appending
                // to them. The host activity and the stored token are handed to the adapter.
                adapter = new ShopOrderItemAdapter(orderListActivity, HyHelper.getToken(), orderListBean.getOrderList());
                orderList.setAdapter(adapter);

            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(getContext(), message);
            }
        });
    }


    /**
     * page is only assigned at its declaration, so a refresh always re-requests page 1.
     */
    public void onRefresh() {
        //刷新页面
        isFresh = true;
        getOrderList(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list_layout;
    }

    /**
     * The notice button returns to MainActivity with isGoHome set, then finishes the host activity
     * so it is removed from the back stack.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_button:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("isGoHome", true);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
