/*
 * Shows the detail page of one mall promotion order. onCreate inflates the layout, binds the view
 * fields through ButterKnife, wires the back and phone clicks, and reads the order id and status
 * from the launching intent. onResume then posts the id to the order detail endpoint, so the data
 * is fetched again each time the page returns to the foreground. A successful response is parsed
 * with Gson and passed to fillData, which writes the status, buyer, goods and amounts into the
 * views. showVirtualGoodsData fills the same views for a virtual goods order, with the address
 * hidden and a one-row goods list.
 */
package com.raldania.hymerapp.activity;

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
import com.raldania.hymerapp.adapter.MallGoodsAdapter;
import com.raldania.hymerapp.bean.MallOrderDetailRec;
import com.raldania.hymerapp.bean.OrderDetailsNewBean;
import com.raldania.hymerapp.bean.VirtualGoodsOrderBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城推广的订单详情
 */

public class MallOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private because the generated injector assigns these fields directly; they are null
     * until ButterKnife.inject runs.
     */
    ImageView ivBack;
    TextView orderDetailState;
    TextView orderDetailStateDesc;
    TextView orderDetailName;
    TextView orderDetailPhone;
    TextView orderDetailAddress;
    LinearLayout llAddress;
    RecyclerView rcGoods;
    RelativeLayout rlPhone;
    TextView tvOrderNumber;
    TextView tvOrderUser;
    TextView tvOrderTime;
    TextView tvPayChannel;
    TextView tvOrderTotalPrice;
    TextView tvFreight;
    TextView tvShouldPay;
    TextView tvCommission;

    String orderID;

    /**
     * Defaults to 0 when the launching intent has no status extra.
     */
    int orderStatus;

    private MallOrderDetailRec mMallOrderDetailRec;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        // Injection must follow setContentView so the ids can be found, and initView must follow
        // injection so the click targets are not null.
        ButterKnife.inject(this);
        initView();

        // Read here in onCreate, so orderID is set before the first request, which onResume makes.
        orderID = getIntent().getStringExtra(ArgConstant.ORDER_ID);
        orderStatus = getIntent().getIntExtra(ArgConstant.ORDER_STATUS, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so changes made on other screens show when the user comes
        // back.
        getOrderDetails();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
    }

    //订单详情
    private void getOrderDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If orderID is null, put removes the key, and the request goes out without an
            // orderId.
            jsonObject.put("orderId", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        RequestBody body = RequestUtil.RequestProtocol(jsonObject);
        RetrofitCreateHelper.getInstance().postJson("/app/sqds_order/detail", body, new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String json) {
                mMallOrderDetailRec = new Gson().fromJson(json, MallOrderDetailRec.class);
                // Gson returns null for a null or empty body, and this guard keeps fillData from
                // being called with it.
                if (mMallOrderDetailRec != null) {
                    fillData(mMallOrderDetailRec);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On error only a toast is shown; the views keep whatever they held before.
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    //订单状态
    public void showOrderStatus(int orderState) {
        // Codes 1 to 7 map to labels; any other value, such as the default 0, leaves both texts as
        // they were.
        if (orderState == 1) {
            orderDetailState.setText("待付款");
            orderDetailStateDesc.setText("");
        } else if (orderState == 2) {
            orderDetailState.setText("待发货");
            orderDetailStateDesc.setText("");
        } else if (orderState == 3) {
            orderDetailState.setText("待收货");
            orderDetailStateDesc.setText("");
        } else if (orderState == 4) {
            orderDetailState.setText("交易完成");
            orderDetailStateDesc.setText("");
        } else if (orderState == 5) {
            orderDetailState.setText("交易关闭");
            orderDetailStateDesc.setText("");
        } else if (orderState == 6) {
            orderDetailState.setText("退款");
            orderDetailStateDesc.setText("");
        } else if (orderState == 7) {
            orderDetailState.setText("交易失败");
            orderDetailStateDesc.setText("");
        }
    }

    private void fillData(MallOrderDetailRec mallOrderDetailRec) {
        showOrderStatus(mallOrderDetailRec.status);   //订单状态
        orderDetailName.setText(mallOrderDetailRec.username);   //收货人姓名
        orderDetailPhone.setText(mallOrderDetailRec.mobile);   //收货人手机号
        orderDetailAddress.setText(mallOrderDetailRec.deliveryaddress);   //收货人地址

        //商品信息
        if (mallOrderDetailRec.goods != null && mallOrderDetailRec.goods.size() > 0) {
            MallGoodsAdapter adapter = new MallGoodsAdapter(this, mallOrderDetailRec.goods);
            rcGoods.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcGoods.setLayoutManager(layoutManager);
        }

        //订单号
        tvOrderNumber.setText(mallOrderDetailRec.orderId);
        tvOrderUser.setText(mallOrderDetailRec.username);
        //订单时间  addDate
        tvOrderTime.setText(mallOrderDetailRec.addDate);
        //订单总价 amount
        tvOrderTotalPrice.setText("¥" + Tools.formatFenToYuan(mallOrderDetailRec.amount));
        //实付 payamount
        tvShouldPay.setText("¥" + Tools.formatFenToYuan(mallOrderDetailRec.payamount));
        //佣金 rebateamount
        tvCommission.setText("¥" + Tools.formatFenToYuan(mallOrderDetailRec.rebateamount));
    }

    //虚拟物品
    private void showVirtualGoodsData(VirtualGoodsOrderBean virtual) {
        showOrderStatus(virtual.getOrderStatus());   //订单状态
        llAddress.setVisibility(View.GONE);

        //商品信息
        OrderDetailsNewBean.GoodsBean goodsBean = new OrderDetailsNewBean.GoodsBean();
        goodsBean.setGoodsName(virtual.getGoodsName());
        goodsBean.setGoodsNum(String.valueOf(virtual.getGoodsNum()));
        goodsBean.setGoodsPrice(String.valueOf(virtual.getGoodsPrice()));
        goodsBean.setGoodsPic(virtual.getBrandPic());
        List<OrderDetailsNewBean.GoodsBean> goods = new ArrayList<>();
        goods.add(goodsBean);
        GoodslItemAdapter adapter = new GoodslItemAdapter(this, null, goods);
        rcGoods.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcGoods.setLayoutManager(layoutManager);

        //订单号
        tvOrderNumber.setText(virtual.getOrderTotalId() + "");
        //手机号超过4位时只显示后4位
        String mobile = virtual.getMemberMobile();
        // Longer numbers keep only the last four digits, so "0123456789" becomes "尾号6789". Numbers
        // of four characters or fewer, and null or empty values, are shown unchanged.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() > 4) {
                mobile = "尾号" + virtual.getMemberMobile().substring(virtual.getMemberMobile().length() - 4);
            }
        }
        tvOrderUser.setText(mobile);
        //订单时间
        tvOrderTime.setText(virtual.getAddDate());
        //订单总价
        tvOrderTotalPrice.setText("¥" + virtual.getPayPrice());
        //运费
        tvFreight.setText("¥" + virtual.getPostPrice());
        //实付
        tvShouldPay.setText("¥" + virtual.getPayPrice());
    }

    @Override
    public void onClick(View v) {
        // The back icon and the phone row are the only views given this listener, in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_phone:  //拨打电话
                callServicePhone();
                break;
        }
    }
}
