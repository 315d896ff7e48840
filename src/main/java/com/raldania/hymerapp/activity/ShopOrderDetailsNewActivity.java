/*
 * Shows a mall order's details and, for an order in status 2, opens the delivery screen. onCreate
 * binds views through ButterKnife, reads the channel, order id and status extras and registers
 * click listeners. onResume then requests the detail each time the screen comes to the front. The
 * response is parsed as a virtual-goods order when the channel is "QY" and as a regular order
 * otherwise. Both paths fill the same views through showOrderStatus and a GoodslItemAdapter, and
 * the orderDetailsNewBean field is what the bottom button hands to DliverGoodsActivity.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.GoodslItemAdapter;
import com.raldania.hymerapp.bean.OrderDetailsNewBean;
import com.raldania.hymerapp.bean.VirtualGoodsOrderBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so ShopOrderDetailsNewActivity$$ViewInjector can assign these fields in
     * inject; they are null before that call.
     */
    ImageView ivBack;
    TextView orderDetailState;//订单状态
    TextView orderDetailStateDesc;//备注
    TextView orderDetailName;//收货人
    TextView orderDetailPhone;//手机号
    TextView orderDetailAddress;//地址
    LinearLayout llAddress;//地址栏
    RecyclerView rcGoods;//商品列表
    RelativeLayout rlPhone;//电话按钮

    TextView tvOrderNumber;//订单编号
    TextView tvOrderUser;//订单用户
    TextView tvOrderTime;//下单时间
    TextView tvPayChannel;//支付方式
    TextView tvOrderTotalPrice;//订单总金额
    TextView tvFreight;//运费
    TextView tvShouldPay;//应付金额
    TextView tvCommission;// 应分佣金额

    /**
     * Bottom bar and its action button; statuses 3 to 5 hide the whole bar.
     */
    RelativeLayout rlBottom;
    TextView tvBottom;

    /**
     * Channel extra; "QY" selects the virtual-goods parsing, and any other value, including null,
     * selects the regular order.
     */
    private String channel;
    /**
     * Holds the last parsed order, or the one-item bean built for a virtual order; null until the
     * first response.
     */
    private OrderDetailsNewBean orderDetailsNewBean;

    /**
     * Order id and status from the intent, 0 when an extra is absent; orderStatus, not the
     * server's value, drives the bottom button and the status text for regular orders.
     */
    long orderID;
    int orderStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail_new_layout);
        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout, and precede initView, which uses the injected fields.
        ButterKnife.inject(this);
        channel = getIntent().getStringExtra("channel");
        initView();
        // Read after initView but before onResume, the first place they are used.
        orderID = getIntent().getLongExtra(ArgConstant.ORDER_ID, 0);
        orderStatus = getIntent().getIntExtra(ArgConstant.ORDER_STATUS, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the screen when the user comes back, e.g. from the
        // delivery screen.
        getOrderDetails();
    }

    private void initView() {
        tvBottom.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
    }

    private void getOrderDetails() {

        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderID);
            // With org.json a null channel removes the key instead of storing null, so the body
            // then carries only orderId.
            object.put("channel", channel);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RetrofitCreateHelper.getInstance().postJson("/mall_order/detail", RequestUtil.RequestProtocol(object), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // Exact, case-sensitive match on "QY".
                if("QY".equals(channel)){

                    VirtualGoodsOrderBean virtualGoodsOrderBean = new Gson().fromJson(response, VirtualGoodsOrderBean.class);
                    if(virtualGoodsOrderBean!=null){
                        showVirtualGoodsData(virtualGoodsOrderBean);
                    }
                }else {
                    // Stored in the field so bottom() can pass it on later; the views are filled
                    // only if parsing produced a bean.
                    orderDetailsNewBean = new Gson().fromJson(response, OrderDetailsNewBean.class);
                    if (orderDetailsNewBean != null) {
                        fillData();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sets status title, subtitle and bottom action for statuses 1 to 5; any other value, such as
     * the default 0, leaves the views as they were.
     */
    public void showOrderStatus(int status) {

        /**
         * 1-未付款
         * 2-已经付款
         * 3-已经发货
         * 4-交易成功
         * 5-关闭
         */
        if (status == 1) {

            orderDetailState.setText("等待买家付款");
            orderDetailStateDesc.setText("");

            tvBottom.setText("提醒买家付款");
            tvBottom.setBackgroundResource(R.drawable.shape_order_details_pay);
            // For status 1 only the button is hidden; the bar itself stays visible.
            tvBottom.setVisibility(View.GONE);
        } else if (status == 2) {

            orderDetailState.setText("等待商家发货");
            orderDetailStateDesc.setText("买家已经付款");

            // Status 2 gets the shipping action whose click bottom() handles; its visibility is
            // not changed here.
            tvBottom.setText("去发货");
            tvBottom.setBackgroundResource(R.drawable.shape_order_details_send);
        } else if (status == 3) {

            orderDetailState.setText("待收货");
            orderDetailStateDesc.setText("");
            rlBottom.setVisibility(View.GONE);
        } else if (status == 4) {

            orderDetailState.setText("交易完成");
            orderDetailStateDesc.setText("");
            rlBottom.setVisibility(View.GONE);
        } else if (status == 5) {

            orderDetailState.setText("交易关闭");
            orderDetailStateDesc.setText("");
            rlBottom.setVisibility(View.GONE);
        }
    }

    private void fillData() {
        // Regular orders take their status from the intent extra rather than from the response.
        showOrderStatus(orderStatus);
        orderDetailName.setText(orderDetailsNewBean.getReceiveName());
        orderDetailPhone.setText(orderDetailsNewBean.getReceiveMobile());
        orderDetailAddress.setText(orderDetailsNewBean.getAddress());

        // The adapter is replaced only when there are goods; with none the list keeps its previous
        // content.
        if (orderDetailsNewBean.getGoods() != null && orderDetailsNewBean.getGoods().size() > 0) {
            GoodslItemAdapter goodslItemAdapter = new GoodslItemAdapter(this, null, orderDetailsNewBean.getGoods());
            rcGoods.setAdapter(goodslItemAdapter);
            rcGoods.setLayoutManager(new LinearLayoutManager(this));
        }

        tvOrderNumber.setText(orderDetailsNewBean.getOrderNo());

        String contractTel = orderDetailsNewBean.getMemberMobile();
        String telStr = contractTel;
        // Values longer than four characters are masked to their last four, e.g. "13800001234"
        // becomes "尾号1234"; shorter or empty values are shown unchanged.
        if (!TextUtils.isEmpty(contractTel) && contractTel.length() > 4) {
            telStr = "尾号" + orderDetailsNewBean.getMemberMobile().substring(orderDetailsNewBean.getMemberMobile().length() - 4);
        }
        tvOrderUser.setText(telStr);
        tvOrderTime.setText(orderDetailsNewBean.getAddDate());

        // Prices are shown as the server sends them, with no division by 100; order total and
        // amount due both use payPrice.
        tvOrderTotalPrice.setText("¥" + orderDetailsNewBean.getPayPrice());
        tvFreight.setText("¥" + orderDetailsNewBean.getPostPrice());
        tvShouldPay.setText("¥" + orderDetailsNewBean.getPayPrice());
    }

    private void showVirtualGoodsData(VirtualGoodsOrderBean virtualGoodsOrderBean ){

        // Unlike fillData, the status here comes from the response, while bottom() still acts on
        // the intent's orderStatus.
        showOrderStatus(virtualGoodsOrderBean.getOrderStatus());
        // A virtual order has no delivery address, so the address block is hidden.
        llAddress.setVisibility(View.GONE);

        // The single virtual item is copied into a GoodsBean so the same adapter can show it;
        // count and price become strings through String.valueOf.
        OrderDetailsNewBean.GoodsBean goodsBean = new OrderDetailsNewBean.GoodsBean();
        goodsBean.setGoodsName(virtualGoodsOrderBean.getGoodsName());
        goodsBean.setGoodsNum(String.valueOf(virtualGoodsOrderBean.getGoodsNum()));
        goodsBean.setGoodsPrice(String.valueOf(virtualGoodsOrderBean.getGoodsPrice()));
        goodsBean.setGoodsPic(virtualGoodsOrderBean.getBrandPic());
        List<OrderDetailsNewBean.GoodsBean> list = new ArrayList<>();
        list.add(goodsBean);
        // Kept as the bean the delivery screen reads, as the normal channel keeps its own.
        orderDetailsNewBean = new OrderDetailsNewBean();
        orderDetailsNewBean.setGoods(list);
        orderDetailsNewBean.setOrderTotalId(virtualGoodsOrderBean.getOrderTotalId());
        GoodslItemAdapter goodslItemAdapter = new GoodslItemAdapter(this, null, list);
        rcGoods.setAdapter(goodslItemAdapter);
        rcGoods.setLayoutManager(new LinearLayoutManager(this));

        // Concatenation with an empty string turns the id into text for setText.
        tvOrderNumber.setText(virtualGoodsOrderBean.getOrderTotalId()+"");

        String contractTel = virtualGoodsOrderBean.getMemberMobile();
        String telStr = contractTel;
        if (!TextUtils.isEmpty(contractTel) && contractTel.length() > 4) {
            telStr = "尾号" + virtualGoodsOrderBean.getMemberMobile().substring(virtualGoodsOrderBean.getMemberMobile().length() - 4);
        }
        tvOrderUser.setText(telStr);
        tvOrderTime.setText(virtualGoodsOrderBean.getAddDate());

        tvOrderTotalPrice.setText("¥" + virtualGoodsOrderBean.getPayPrice());
        tvFreight.setText("¥" + virtualGoodsOrderBean.getPostPrice());
        tvShouldPay.setText("¥" + virtualGoodsOrderBean.getPayPrice());
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // The back icon goes through the normal back handling instead of calling finish
                // directly.
                onBackPressed();
                break;
            case R.id.rl_phone:
                callServicePhone();
                break;
            case R.id.tv_bottom:
                bottom();
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the intent's orderStatus: 1 does nothing, 2 opens DliverGoodsActivity, and other
     * values match no case.
     */
    private void bottom() {

        switch (orderStatus) {

            case 1:
                break;

            case 2:
                Intent intent = new Intent();
                intent.setClass(this, DliverGoodsActivity.class);
                // The stored bean travels under the "bean" key; for a virtual order it holds only
                // the goods list and orderTotalId, and before any response arrives it is null.
                intent.putExtra("bean", orderDetailsNewBean);
                startActivity(intent);
                break;
        }
    }
}
