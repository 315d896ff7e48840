/*
 * Renders shop orders in order_item_layout rows. convert fills the date, a status label, goods
 * count and total, hides three action views and rebuilds the nested goods list. The row click
 * opens ShopOrderDetailActivity with the status string and order id. addGoodsItem inflates one
 * order_goods_item view per good into the row's container, and statusType turns numeric codes into
 * labels.
 */
package com.raldania.hymerapp.adapter;

import android.app.Activity;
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
import com.raldania.hymerapp.activity.ShopOrderDetailActivity;
import com.raldania.hymerapp.bean.ShopOrderListBean;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

public class ShopOrderItemAdapter extends BaseQuickAdapter<ShopOrderListBean.OrderListBean, BaseViewHolder> {

    /**
     * An Activity is required because the row click calls startActivity and images load against
     * it.
     */
    private Activity context;
    private String token;

    public ShopOrderItemAdapter(Activity context, String token, List<ShopOrderListBean.OrderListBean> data) {
        super(R.layout.order_item_layout, data);
        this.context = context;
        this.token = token;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopOrderListBean.OrderListBean item) {


        helper.setText(R.id.order_date, item.getOrderDateStr());//时间
        // Both values parse the same status string, which must be numeric or parseInt throws
        // NumberFormatException.
        int showStatus = Integer.parseInt(item.getStatus());
        int statusCode = Integer.parseInt(item.getStatus());
        helper.setText(R.id.order_state, statusType(showStatus, statusCode));
        helper.setText(R.id.order_goods_number, "共" + item.getGoodsNum() + "件");
        // totalAmt is in fen; "1999" becomes 1999 / 100.0f and displays as "19.99".
        helper.setText(R.id.order_price, String.valueOf(Integer.parseInt(item.getTotalAmt()) / 100.0f));

        // Only cannel, query_wuliu and delete are hidden below; issue and buy keep the visibility
        // from the layout.
        View order_cannel_v = helper.getView(R.id.order_cannel);
        View order_delete_v = helper.getView(R.id.order_delete);
        View order_issue_v = helper.getView(R.id.order_issue);
        View order_buy_v = helper.getView(R.id.order_buy);
        View order_query_wuliu_v = helper.getView(R.id.order_query_wuliu);

        LinearLayout order_goods_item_ll = helper.getView(R.id.order_goods_item_ll);

        //隐藏底部三个按钮
        order_cannel_v.setVisibility(View.GONE);
        order_query_wuliu_v.setVisibility(View.GONE);
        order_delete_v.setVisibility(View.GONE);

        // Called on every bind, so the goods list must be non-null.
        addGoodsItem(item.getGoodsList(), order_goods_item_ll);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, ShopOrderDetailActivity.class);

                intent.putExtra("order_state", item.getStatus());
                // The detail screen receives the raw status string under "order_state" and the
                // order id under "order_data".
                intent.putExtra("order_data", item.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Clears the container first, so a recycled row never keeps goods from its previous order,
     * then inflates one order_goods_item view per good and appends it.
     */
    private void addGoodsItem(List<ShopOrderListBean.OrderListBean.GoodListBean> goodsList, LinearLayout order_goods_item_ll) {
        LayoutInflater inflater = LayoutInflater.from(context);
        order_goods_item_ll.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            View view = inflater.inflate(R.layout.order_goods_item, null);
            TextView goods_name_tv = (TextView) view.findViewById(R.id.goods_name);
            TextView goods_des_tv = (TextView) view.findViewById(R.id.goods_des);
            TextView goods_price_tv = (TextView) view.findViewById(R.id.goods_price);
            TextView goods_number_tv = (TextView) view.findViewById(R.id.goods_number);
            ImageView goods_icon_iv = (ImageView) view.findViewById(R.id.goods_icon);

            View view_logistics = view.findViewById(R.id.view_logistics);
            // The logistics view is hidden on every goods row.
            view_logistics.setVisibility(View.GONE);

            goods_name_tv.setText(goodsList.get(i).getName());
            goods_des_tv.setText(goodsList.get(i).getRemark());

            // An amount of "-1" hides the price. Otherwise fen is divided by 100.0f, so "250"
            // gives "2.5", which Tools.getMoneyType then formats.
            if (goodsList.get(i).getAmount().equals("-1")) {
                goods_price_tv.setVisibility(View.GONE);
            } else {
                goods_price_tv.setVisibility(View.VISIBLE);
                goods_price_tv.setText(Tools.getMoneyType(String.valueOf(Integer.parseInt(goodsList.get(i).getAmount()) / 100.0f)));
            }
            goods_number_tv.setText("×" + goodsList.get(i).getNum());
            // Goods icons load at HIGH priority, with product_default passed for both drawable
            // arguments.
            ImageUtils.initPic(context, goods_icon_iv, goodsList.get(i).getListPic(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                    context.getResources().getDrawable(R.drawable.product_default));
            order_goods_item_ll.addView(view);
        }
    }

    /**
     * 1：待支付  2: 待发货 3：退款  4：交易关闭  5：成功交易
     *
     * @param showStatus 展示状态
     * @param statusCode 原始状态（未使用）
     */
    private String statusType(int showStatus, int statusCode) {

        // Codes outside 1 to 5 keep this empty default, so the state text goes blank. Only
        // showStatus is read.
        String statusType = "";
        if (showStatus == 1) {
            statusType = "待支付";
        } else if (showStatus == 2) {
            statusType = "待发货";
        } else if (showStatus == 3) {
            statusType = "退款";
        } else if (showStatus == 4) {
            statusType = "交易关闭";
        } else if (showStatus == 5) {
            statusType = "交易成功";
        }
        return statusType;
    }
}
