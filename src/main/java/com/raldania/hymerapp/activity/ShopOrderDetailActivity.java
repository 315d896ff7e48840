/*
 * Shows the detail of one shop order identified by the order_data extra. onCreate calls initView,
 * which finishes the activity when the id is empty, otherwise wires the title bar, looks up the
 * views and calls getDetailData. That method posts the id and an order type to /order/detail,
 * parses the reply into an OrderDetailBean and hands it to initData. initData fills the text
 * fields, builds one row per goods item through addGoodsItem and then sets address and logistics
 * visibility from the status. Money fields arrive as integer strings in cents and are shown
 * divided by 100.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.OrderDetailBean;
import com.raldania.hymerapp.bean.ShopOrderListBean;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class ShopOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys; callers put the order id under ORDER_DATA and an optional state under
     * STATE.
     */
    public final static String ORDER_DATA = "order_data";
    public final static String STATE = "order_state";
    private TextView orderDetailState, orderDetailName, orderDetailPhone, orderDetailAddress, orderDetailPay, orderPoints, orderCoupon;
    private TextView orderPrice;//实际支付
    private TextView orderDetailPrice;//商品金额
    private TextView orderDetailSendPrice;//送货费用
    private TextView orderDetailID;//订单号
    private TextView orderNorDiscountPrice, orderDetialNO, tvXiaDan;//常规返佣,订单编号,
    private TextView tvPayTime;//交易时间
    private LinearLayout goodsContentLL;
    /**
     * Not looked up in initView; addGoodsItem assigns it from each inflated row, so initData sees
     * the logistics view of the last goods row.
     */
    private View viewLogistics;
    private LinearLayout llAddress;
    private String orderID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail_layout);
        initView();
    }

    protected void initView() {
        orderID = this.getIntent().getStringExtra(ORDER_DATA);
        // Returning after finish keeps the view lookups and the request from running without an
        // order id.
        if (TextUtils.isEmpty(orderID)) {
            finish();
            return;
        }
        initTitle();
        orderDetailState = findViewById(R.id.order_detail_state);
        orderDetailName = findViewById(R.id.order_detail_name);
        orderDetailPhone = findViewById(R.id.order_detail_phone);
        orderDetailAddress = findViewById(R.id.order_detail_address);
        orderDetailPay = findViewById(R.id.order_detail_pay);
        orderPrice = findViewById(R.id.order_price);
        orderDetailPrice = findViewById(R.id.order_detail_price);
        orderDetailSendPrice = findViewById(R.id.order_detail_send_price);
        orderDetailID = findViewById(R.id.order_detail_id);
        orderDetialNO = findViewById(R.id.order_detial_no);
        goodsContentLL = findViewById(R.id.good_content_ll);
        llAddress = findViewById(R.id.ll_address);
        orderPoints = findViewById(R.id.order_jifen_price);
        orderCoupon = findViewById(R.id.order_coupon_price);
        tvXiaDan = findViewById(R.id.tv_xiadan_time);
        tvPayTime = findViewById(R.id.tv_pay_time);
        orderNorDiscountPrice = findViewById(R.id.order_nordiscount_price);
        getDetailData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }

    private void initTitle() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.title_image_left);
        ImageView ivTitleRight = (ImageView) findViewById(R.id.title_image_right);
        TextView tvTitle = (TextView) findViewById(R.id.title_image_content);
        ivTitleRight.setVisibility(View.GONE);
        ivTitleLeft.setOnClickListener(this);
        tvTitle.setText("订单详情");

    }

    /**
     * 获取订单详情数据
     */
    private void getDetailData() {
        String orderState = getIntent().getStringExtra(STATE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderID);
            // Only the exact state "1" sends orderType "1"; any other value, including a missing
            // extra (null), sends "2".
            if ("1".equals(orderState)) {
                jsonObject.put("orderType", "1");
            } else {
                jsonObject.put("orderType", "2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext, "请稍等");
        // On error only a toast is shown and the fields keep their layout text.
        RetrofitCreateHelper.getInstance().postJson("/order/detail", RequestUtil.RequestProtocol(jsonObject), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String s) {
                OrderDetailBean orderDetailBean = new Gson().fromJson(s,OrderDetailBean.class);
                initData(orderDetailBean);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void initData(OrderDetailBean detailBean) {
        orderDetailName.setText(detailBean.getContract());
        orderDetailPhone.setText(Tools.operatePhone(detailBean.getContractTel()));
        orderDetailAddress.setText(detailBean.getAddress());
        // Integer.parseInt then float division by 100: "1250" shows "¥12.5" and "100" shows
        // "¥1.0"; a non-integer string throws NumberFormatException.
        orderDetailPay.setText("¥" + String.valueOf(Integer.parseInt(detailBean.getPayAmt()) / 100.0f));
        orderPrice.setText("¥" + String.valueOf(Integer.parseInt(detailBean.getPayAmt()) / 100.0f));
        orderNorDiscountPrice.setText("¥" + String.valueOf(Integer.parseInt(detailBean.getCommAmt()) / 100.0f));
        // Goods total and delivery fee are shown without the ¥ prefix the other amounts carry.
        orderDetailPrice.setText(String.valueOf(Integer.parseInt(detailBean.getTotalAmt()) / 100.0f));
        orderDetailSendPrice.setText(String.valueOf(Integer.parseInt(detailBean.getPostAmt()) / 100.0f));
        // Passes only the first 13 characters of the order date to Tools.dateToStrLong; a shorter
        // string throws StringIndexOutOfBoundsException.
        tvXiaDan.setText(Tools.dateToStrLong(detailBean.getOrderDate().substring(0, 13)));
        orderDetailID.setText(detailBean.getOrderNo());
        orderDetialNO.setText(detailBean.getOrderNo());
        orderDetailState.setText(detailBean.getStatusDesc());
        // Must run before the status checks below, because it is what assigns viewLogistics.
        addGoodsItem(detailBean.getGoodsList(), goodsContentLL);
        // Status "5", or "2" with send status "2", shows the logistics view. Otherwise status "1"
        // shows the address block and "2" hides the address and logistics views. Any
        // other status keeps the layout defaults.
        if (detailBean.getStatus().equals("5") || (detailBean.getStatus().equals("2") && "2".equals(detailBean.getSendStatus()))) {//已签收 已发货
            viewLogistics.setVisibility(View.VISIBLE);
        } else if (detailBean.getStatus().equals("1")) {//待发货
            llAddress.setVisibility(View.VISIBLE);
            viewLogistics.setVisibility(View.GONE);
        } else if (detailBean.getStatus().equals("2")) {//待付款
            llAddress.setVisibility(View.GONE);
            viewLogistics.setVisibility(View.GONE);
        }
    }

    private void addGoodsItem(List<ShopOrderListBean.OrderListBean.GoodListBean> goodsList, LinearLayout goodsContentLL) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first means a repeated call replaces rows instead of appending duplicates.
        goodsContentLL.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            // Inflated with a null parent, so the row's root layout params from XML are not
            // applied against goodsContentLL.
            final View view = inflater.inflate(R.layout.order_goods_item, null);
            TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
            TextView goodsDes = (TextView) view.findViewById(R.id.goods_des);
            TextView goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            TextView goodsNumber = (TextView) view.findViewById(R.id.goods_number);
            ImageView goodsIcon = (ImageView) view.findViewById(R.id.goods_icon);
            viewLogistics = view.findViewById(R.id.view_logistics);
            // The listener body is empty, so taps on the logistics view do nothing.
            viewLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //物流信息
                }
            });
            goodsName.setText(goodsList.get(i).getName());
            goodsDes.setText(goodsList.get(i).getRemark());
            // Amount "-1" hides the price; other values are parsed as cents like the order totals,
            // for example "599" shows "¥5.99".
            if (goodsList.get(i).getAmount().equals("-1")) {
                goodsPrice.setVisibility(View.GONE);
            } else {
                goodsPrice.setText("¥" + String.valueOf(Integer.parseInt(goodsList.get(i).getAmount()) / 100.0f));
                goodsPrice.setVisibility(View.VISIBLE);
            }
            // Quantity is shown after a multiplication sign, so 3 appears as ×3.
            goodsNumber.setText("×" + goodsList.get(i).getNum());
            // Loads the list picture into the row icon through ImageUtils.initPicNoCache.
            ImageUtils.initPicNoCache(this, goodsIcon, goodsList.get(i).getListPic());
            goodsContentLL.addView(view);
        }
    }
}
