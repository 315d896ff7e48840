/*
 * Renders mall orders in order_item_new_layout rows. There is no constructor data, so items are
 * supplied through the base adapter later, and mContext is the base adapter's context. convert
 * fills member name, status label, count and total summary, order number, goods name and date. It
 * picks the picture by whether the order has a channel. A row click opens
 * ShopOrderDetailsNewActivity with status, order id and a channel flag. addGoodsItem and
 * statusType are helpers for building goods rows and labels.
 */
package com.raldania.hymerapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ShopOrderDetailsNewActivity;
import com.raldania.hymerapp.bean.ShopOrderListBean;
import com.raldania.hymerapp.bean.ShopOrderListNewBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.SPUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

/**
 * 商城订单列表adapter
 */

public class ShopOrderItemNewAdapter extends BaseQuickAdapter<ShopOrderListNewBean, BaseViewHolder> {

    public ShopOrderItemNewAdapter() {
        super(R.layout.order_item_new_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopOrderListNewBean item) {
        helper.setText(R.id.tv_user, item.getMemberName());

        helper.setText(R.id.tv_status, statusType(item.getStatus()));
        // The total is appended as given, with no fen conversion. Count 2 and total "30.00"
        // produce "共2件，合计30.00元".
        helper.setText(R.id.tv_goods_desc,"共" + item.getGoodsCount() + "件"+"，合计"
                +item.getTotalPrice()
                +"元");
        helper.setText(R.id.tv_number,item.getOrderNo());
        helper.setText(R.id.tv_goods_name,item.getGoodsName());
        helper.setText(R.id.tv_date, item.getAddDate());

        ImageView imageView=helper.getView(R.id.iv_goods);
        String picUrl = "";
        // An empty channel uses the order's own goods picture; a non-empty channel uses the brand
        // picture saved under "SP_BRAND_PIC" in SPUtils.
        if (EmptyUtil.isEmpty(item.getChannel())) {
            picUrl = item.getGoodsPic();
        } else {
            picUrl = SPUtils.getInstance().getString("SP_BRAND_PIC");
        }
        // The load runs at HIGH priority, with product_default passed for both drawable arguments.
        ImageUtils.initPic(mContext, imageView, picUrl, Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                mContext.getResources().getDrawable(R.drawable.product_default));

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, ShopOrderDetailsNewActivity.class);

                // Extras use ArgConstant keys, so the detail activity must read the same keys.
                intent.putExtra(ArgConstant.ORDER_STATUS, item.getStatus());
                intent.putExtra(ArgConstant.ORDER_ID, item.getOrderId());
                // This uses the same channel test as the picture choice: non-empty sends "QY",
                // empty sends "SW".
                if (EmptyUtil.isNotEmpty(item.getChannel())) {
                    intent.putExtra("channel", "QY");
                } else {
                    intent.putExtra("channel", "SW");
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears the container, then inflates and appends one order_goods_item view per good.
     * goodsList must be non-null.
     */
    private void addGoodsItem(List<ShopOrderListBean.OrderListBean.GoodListBean> goodsList, LinearLayout order_goods_item_ll) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        order_goods_item_ll.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            View view = inflater.inflate(R.layout.order_goods_item, null);
            TextView goods_name_tv = (TextView) view.findViewById(R.id.goods_name);
            TextView goods_des_tv = (TextView) view.findViewById(R.id.goods_des);
            TextView goods_price_tv = (TextView) view.findViewById(R.id.goods_price);
            TextView goods_number_tv = (TextView) view.findViewById(R.id.goods_number);
            ImageView goods_icon_iv = (ImageView) view.findViewById(R.id.goods_icon);

            View view_logistics = view.findViewById(R.id.view_logistics);
            view_logistics.setVisibility(View.GONE);

            goods_name_tv.setText(goodsList.get(i).getName());
            goods_des_tv.setText(goodsList.get(i).getRemark());

            // "-1" hides the price. Otherwise fen is divided by 100.0f, so "250" gives "2.5"
            // before Tools.getMoneyType formats it.
            if (goodsList.get(i).getAmount().equals("-1")) {
                goods_price_tv.setVisibility(View.GONE);
            } else {
                goods_price_tv.setVisibility(View.VISIBLE);
                goods_price_tv.setText(Tools.getMoneyType(String.valueOf(Integer.parseInt(goodsList.get(i).getAmount()) / 100.0f)));
            }
            // Quantity is prefixed with "×", so 3 shows as "×3".
            goods_number_tv.setText("×" + goodsList.get(i).getNum());
            ImageUtils.initPic(mContext, goods_icon_iv, goodsList.get(i).getListPic(), Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                    mContext.getResources().getDrawable(R.drawable.product_default));
            order_goods_item_ll.addView(view);
        }
    }

    /**
     * 1：待支付  2: 待发货 3：待收货  4：完成交易 5：关闭交易
     *
     * @param statusCode 商城订单状态
     */
    private String statusType(
            int statusCode//商城状态：1-待支付;2-待发货;3-待收货;4-完成交易;5-关闭交易
    ) {

        // Any code outside 1 to 5 leaves this empty default, so the status view shows blank text.
        // Code 3 here means awaiting receipt.
        String statusType = "";
        if (statusCode == 1) {
            statusType = "待支付";
        } else if (statusCode == 2) {
            statusType = "待发货";
        } else if (statusCode == 3) {
            statusType = "待收货";
        } else if (statusCode == 4) {
            statusType = "交易完成";
        } else if (statusCode == 5) {
            statusType = "交易关闭";
        }
        return statusType;
    }
}
