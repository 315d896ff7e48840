/*
 * Renders shop product rows in shop_product_item_layout with picture, name, sale price, an
 * optional commission line and sales count. The amount and commission arrive as numeric strings
 * and are divided by 100 for display.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<ShopProductManagerBean.GoodsList, BaseViewHolder> {

    private Context context;

    public OrderListAdapter(Context context, List<ShopProductManagerBean.GoodsList> data) {
        super(R.layout.shop_product_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductManagerBean.GoodsList item) {
        ImageView shopIcon = helper.getView(R.id.iv_shop);
        // Below, an amount of "500" shows as 售价：¥5.0, and a commission of "1250" shows 返佣：¥12.5,
        // while "0" or less hides that line. Both strings are parsed with no null check, so a null
        // throws NullPointerException and non-numeric text throws NumberFormatException.
        ImageUtils.initPic(context, shopIcon, item.getPic(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        //商品名称
        helper.setText(R.id.tv_shop_name,item.getName() );
        //商品价格
        helper.setText(R.id.tv_price, "售价：¥" +Float.parseFloat(item.getAmount())/100 );
        //是否有返佣
        if (Float.parseFloat(item.getCommAmount()) > 0) {
            //返佣金额
            helper.setText(R.id.tv_return_commission, "返佣：¥" + Float.parseFloat(item.getCommAmount()) / 100);
            helper.setVisible(R.id.tv_return_commission, true);
        } else {
            helper.setVisible(R.id.tv_return_commission, false);
        }
        //商品信息
        helper.setText(R.id.tv_shop_desc, "销量  " +item.getSalenum() +"份");


    }

    /**
     * Maps status codes 1 to 5 to labels and anything else to an empty string; payType is not
     * read.
     */
    private String statusType(int orderStatus, int payType) {
        String str = "";
        if (orderStatus == 1) {
            str = "待支付";
        } else if (orderStatus == 2) {
            str = "待发货";
        } else if (orderStatus == 3) {
            str = "退款";
        } else if (orderStatus == 4) {
            str = "交易关闭";
        } else if (orderStatus == 5) {
            str = "交易成功";
        }
        return str;
    }

}
