/*
 * Lists mall orders in item_mall_order_manager rows and opens MallOrderDetailsActivity for the
 * tapped order. convert fills in the shop name, a status label from statusType, the goods count
 * and total, order id, goods name, date and picture, then attaches the click handler. addGoodsItem
 * can fill a LinearLayout with one order_goods_item view per goods entry. mContext is the context
 * BaseQuickAdapter supplies for its rows.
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
import com.raldania.hymerapp.activity.MallOrderDetailsActivity;
import com.raldania.hymerapp.bean.MallOrderManager;
import com.raldania.hymerapp.bean.ShopOrderListBean;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

public class MallOrderManagerAdapter extends BaseQuickAdapter<MallOrderManager, BaseViewHolder> {

    public MallOrderManagerAdapter() {
        super(R.layout.item_mall_order_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderManager item) {
        //店铺名称
        helper.setText(R.id.tv_user, item.shopname);
        helper.setText(R.id.tv_status, statusType(item.status));
        // With goodscount 3 and amount 45.5 this reads 共3件，合计45.5元; the amount is shown as held,
        // with no division.
        helper.setText(R.id.tv_goods_desc, "共" + item.goodscount + "件，合计" + item.amount + "元");
        helper.setText(R.id.tv_number, String.valueOf(item.orderId));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_date, item.addDate);
        ImageView imageView = helper.getView(R.id.iv_goods);
        ImageUtils.initPic(mContext, imageView, item.goodsPic, Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                mContext.getResources().getDrawable(R.drawable.product_default));
        // A new listener replaces the old one on every bind, so a recycled row opens the order it
        // currently shows. When tapped, it passes item.status and item.orderId under
        // ArgConstant.ORDER_STATUS and ArgConstant.ORDER_ID.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MallOrderDetailsActivity.class);
                intent.putExtra(ArgConstant.ORDER_STATUS,item.status);
                intent.putExtra(ArgConstant.ORDER_ID,item.orderId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears the layout first, so calling this again on the same container replaces its rows
     * instead of appending to them. An empty list leaves the layout empty.
     */
    private void addGoodsItem(List<ShopOrderListBean.OrderListBean.GoodListBean> goodListList, LinearLayout layout) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        layout.removeAllViews();
        for (int i = 0; i < goodListList.size(); i++) {
            View goodView = inflater.inflate(R.layout.order_goods_item, null);
            TextView goodsNameTv = goodView.findViewById(R.id.goods_name);
            TextView goodsDescTv = goodView.findViewById(R.id.goods_des);
            TextView goodsPriceTv = goodView.findViewById(R.id.goods_price);
            TextView goodsNumTv = goodView.findViewById(R.id.goods_number);
            ImageView goods_icon = goodView.findViewById(R.id.goods_icon);
            //子item隐藏物流视图
            goodView.findViewById(R.id.view_logistics).setVisibility(View.GONE);
            //商品名称
            goodsNameTv.setText(goodListList.get(i).getName());
            //商品描述
            goodsDescTv.setText(goodListList.get(i).getRemark());
            //商品价格
            if (goodListList.get(i).getAmount().equals("-1")) {
                goodsPriceTv.setVisibility(View.GONE);
            } else {
                goodsPriceTv.setVisibility(View.VISIBLE);
                // An amount of exactly "-1" hides the price view above. Any other amount must
                // parse as an int: "2550" gives 2550 / 100f = 25.5 and is passed to
                // Tools.getMoneyType as "25.5", while a string such as "25.50" throws
                // NumberFormatException.
                goodsPriceTv.setText(Tools.getMoneyType(String.valueOf(Integer.parseInt(goodListList.get(i).getAmount()) / 100f)));
            }
            //商品数量
            goodsNumTv.setText("×" + goodListList.get(i).getNum());
            //商品图片
            ImageUtils.initPic(mContext, goods_icon, goodListList.get(i).getListPic(), Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                    mContext.getResources().getDrawable(R.drawable.product_default));
            layout.addView(goodView);
        }
    }

    /**
     * Statuses 1 to 7 map to labels for awaiting payment, awaiting shipment, awaiting receipt,
     * complete, closed, refund and failed. Any other code yields an empty string, which leaves
     * tv_status blank.
     */
    private String statusType(int orderStatus) {
        String str = "";
        switch (orderStatus) {
            case 1:
                str = "待付款";
                break;
            case 2:
                str = "待发货";
                break;
            case 3:
                str = "待收货";
                break;
            case 4:
                str = "交易完成";
                break;
            case 5:
                str = "交易关闭";
                break;
            case 6:
                str = "退款";
                break;
            case 7:
                str = "交易失败";
                break;
            default:
                break;
        }
        return str;
    }
}
