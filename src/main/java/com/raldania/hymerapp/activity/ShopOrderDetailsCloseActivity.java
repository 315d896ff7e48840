/*
 * Shows the details of one order that the caller names by an id in the ORDER_DATA extra. onCreate
 * sets the layout and runs initView, which closes the screen at once when the id is missing.
 * Otherwise it binds the views and calls getDetailData, which posts the id and an order type to
 * the detail endpoint. The success callback parses the JSON into an OrderDetailBean and hands it
 * to initData. initData fills the text views, rebuilds the goods rows through addGoodsItem, then
 * sets address and logistics visibility from the order status.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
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
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.view.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its view fields are bound in initView and later written from the response; viewLogistics is the
 * one field assigned elsewhere, inside addGoodsItem.
 */
public class ShopOrderDetailsCloseActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout goodsContentLL;
    private TextView orderDetailName;
    private TextView orderDetailPhone;
    private TextView orderDetailAddress;
    private TextView orderDetailPay;
    private TextView orderPrice;
    private TextView tvXiaDan;
    private TextView orderDetailPrice;
    private TextView orderDetailSendPrice;
    private TextView orderDetialNO;
    private TextView orderDetailID;
    private TextView tvPayTime;
    /**
     * Order id from the ORDER_DATA extra; it is non-empty whenever the rest of the screen runs,
     * because initView finishes otherwise.
     */
    private String orderID;
    private TextView orderDetailState;
    private LinearLayout llAddress;
    /**
     * Logistics view of the most recently inflated goods row; null until addGoodsItem has inflated
     * at least one row.
     */
    private View viewLogistics;
    private TextView orderPoints;
    private TextView orderCoupon;
    private TextView orderNorDiscountPrice;
    /**
     * Intent extra keys: ORDER_DATA carries the order id string, and STATE carries the string that
     * picks the orderType sent to the server.
     */
    public final static String ORDER_DATA = "order_data";
    public final static String STATE = "order_state";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail_layout);
        initView();
    }

    protected void initView() {
        Intent intent = getIntent();
        orderID = intent.getStringExtra(ORDER_DATA);
        // Without an id there is nothing to fetch, so the screen closes before any view is looked
        // up or any request is sent.
        if(TextUtils.isEmpty(orderID)){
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
        // Runs last because the response callback writes into the fields bound above.
        getDetailData();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, in initTitle.
        switch (view.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题样式
     */
    private void initTitle() {
        ImageView leftImage = (ImageView) findViewById(R.id.title_image_left);
        ImageView rightImage = (ImageView) findViewById(R.id.title_image_right);
        TextView title = (TextView) findViewById(R.id.title_image_content);
        // The right title icon is hidden and the left one closes the screen through onClick.
        rightImage.setVisibility(View.GONE);
        leftImage.setOnClickListener(this);
        title.setText("订单详情");
    }

    private void getDetailData() {
        String state = getIntent().getStringExtra(STATE);
        JSONObject objetc = new JSONObject();
        try {
            objetc.put("orderId", orderID);
            // Only the exact string "1" maps to orderType "1"; any other value, including a
            // missing extra (null), sends "2".
            if ("1".equals(state)) {
                objetc.put("orderType", "1");
            } else {
                objetc.put("orderType", "2");
            }
        } catch (JSONException e) {
            // A failure here is only logged, and the request below is still sent with whatever was
            // put before it.
            e.printStackTrace();
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // On error only a short toast with the server message is shown, and the views keep their
        // layout defaults.
        RetrofitCreateHelper.getInstance().postJson("/order/detail", RequestUtil.RequestProtocol(objetc), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String response) {
                // Gson maps the response JSON onto OrderDetailBean; the result goes straight to
                // initData, which returns early on an empty bean.
                OrderDetailBean orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                initData(orderDetailBean);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void initData(OrderDetailBean orderDetailBean) {
         // Stops before any view is touched when EmptyUtil reports the bean as empty.
         if(!EmptyUtil.isNotEmpty(orderDetailBean)) return;
        orderDetailName.setText(orderDetailBean.getContract());
        orderDetailPhone.setText(Tools.operatePhone(orderDetailBean.getContractTel()));
        orderDetailAddress.setText(orderDetailBean.getAddress());
        // Amounts arrive as integer strings in hundredths and are shown divided by 100 as a float,
        // so payAmt "1250" becomes "¥12.5" and "1200" becomes "¥12.0"; a non-integer string makes
        // Integer.parseInt throw NumberFormatException.
        orderDetailPay.setText("\u00A5" + String.valueOf((float) Integer.parseInt(orderDetailBean.getPayAmt()) / 100));
        orderPrice.setText("\u00A5" + String.valueOf((float) Integer.parseInt(orderDetailBean.getPayAmt()) / 100));
        orderNorDiscountPrice.setText("\u00A5" + String.valueOf((float) Integer.parseInt(orderDetailBean.getCommAmt()) / 100));
        // Total and postage get the same conversion but no currency sign.
        orderDetailPrice.setText(String.valueOf((float) Integer.parseInt(orderDetailBean.getTotalAmt()) / 100));
        orderDetailSendPrice.setText(String.valueOf((float) Integer.parseInt(orderDetailBean.getPostAmt()) / 100));
        // Only the first 13 characters of the order date reach Tools.dateToStrLong; a shorter
        // string makes substring throw StringIndexOutOfBoundsException.
        tvXiaDan.setText(Tools.dateToStrLong(orderDetailBean.getOrderDate().substring(0, 13)));
        orderDetailID.setText(orderDetailBean.getOrderNo());
        // Both order-number views show the same orderNo.
        orderDetialNO.setText(orderDetailBean.getOrderNo());
        orderDetailState.setText(orderDetailBean.getStatusDesc());
        // Must run before the status checks below, because it is what assigns viewLogistics;
        // getStatus() must be non-null for those checks.
        addGoodsItem(orderDetailBean.getGoodsList(), goodsContentLL);
        //物流状态
        if (orderDetailBean.getStatus().equals("5")
                || (orderDetailBean.getStatus().equals("2") && "2".equals(orderDetailBean.getSendStatus()))) {
            // Status "5", or status "2" with sendStatus "2", shows the logistics view; the field
            // holds the last inflated row's view, so only that row is affected.
            if (viewLogistics != null) {
                viewLogistics.setVisibility(View.VISIBLE);
            }
        } else if (orderDetailBean.getStatus().equals("1")) {
            // Status "1" shows the address block and hides logistics.
            llAddress.setVisibility(View.VISIBLE);
            if (viewLogistics != null) {
                viewLogistics.setVisibility(View.GONE);
            }
        } else if (orderDetailBean.getStatus().equals("2")) {
            // Status "2" with any other sendStatus hides both; statuses other than "1", "2" and
            // "5" leave visibility as the layout set it.
            llAddress.setVisibility(View.GONE);
            if (viewLogistics != null) {
                viewLogistics.setVisibility(View.GONE);
            }
        }
    }

    private void addGoodsItem(List<ShopOrderListBean.OrderListBean.GoodListBean> goodList, LinearLayout goodContentLL) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first keeps rows from piling up when the list is rebuilt; an empty list leaves
        // the container empty and viewLogistics unchanged.
        goodContentLL.removeAllViews();
        for (int j = 0; j < goodList.size(); j++) {
            // Each row is inflated without a parent and added to the container at the end of its
            // pass.
            View item = inflater.inflate(R.layout.order_goods_item, null);

            TextView name = item.findViewById(R.id.goods_name);
            TextView des = item.findViewById(R.id.goods_des);
            TextView price = item.findViewById(R.id.goods_price);
            TextView number = item.findViewById(R.id.goods_number);
            ImageView iv = item.findViewById(R.id.goods_icon);
            // Overwritten on every pass, so after the loop it refers to the last row's view; the
            // click listener set on it does nothing.
            viewLogistics = item.findViewById(R.id.view_logistics);
            viewLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            name.setText(goodList.get(j).getName());
            des.setText(goodList.get(j).getRemark());
            // An amount of "-1" hides the row price; any other amount is converted like the order
            // totals, e.g. "899" shows "¥8.99".
            if (goodList.get(j).getAmount().equals("-1")) {
                price.setVisibility(View.GONE);
            } else {
                price.setText("\u00A5" + String.valueOf((float) Integer.parseInt(goodList.get(j).getAmount()) / 100));
                price.setVisibility(View.VISIBLE);
            }

            // Quantity is prefixed with the multiplication sign, e.g. "×2".
            number.setText("\u00D7" + goodList.get(j).getNum());
            ImageUtils.initPicNoCache(this, iv, goodList.get(j).getListPic());
            goodContentLL.addView(item);
        }
    }
}
