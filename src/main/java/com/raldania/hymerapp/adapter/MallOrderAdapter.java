/*
 * Renders goods rows in item_mall_order with picture, name, sale price, an optional rebate line,
 * and stock and monthly sales. The price and rebate arrive as numeric strings and are divided by
 * 100 before display.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.GoodsManagerRec;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class MallOrderAdapter extends BaseQuickAdapter<GoodsManagerRec.ListProduct, BaseViewHolder> {

    private Context context;

    public MallOrderAdapter(Context context, List<GoodsManagerRec.ListProduct> data) {
        super(R.layout.item_mall_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagerRec.ListProduct item) {
        ImageView shopIcon = helper.getView(R.id.iv_shop);
        // Below, an originprice of "1999" becomes 1999/100 = 19.99 and shows as 售价：¥19.99, while
        // "100" shows as ¥1.0 because float text keeps one decimal. A null originprice skips the
        // price line. The rebate line is shown only for a non-null rebateamount above 0, and a
        // non-numeric string in either field makes parseFloat throw NumberFormatException.
        ImageUtils.initPic(context, shopIcon, item.pictureurl, Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        //商品名称
        helper.setText(R.id.tv_shop_name,item.productname );
        //商品价格
        if(item.originprice != null)
        helper.setText(R.id.tv_price, "售价：¥" +Float.parseFloat(item.originprice)/100);
        //是否有返佣
        if (item.rebateamount != null && Float.parseFloat(item.rebateamount) > 0) {
            //返佣金额
            helper.setText(R.id.tv_return_commission, "返佣：¥" + Float.parseFloat(item.rebateamount) / 100);
            helper.setVisible(R.id.tv_return_commission, true);
        } else {
            helper.setVisible(R.id.tv_return_commission, false);
        }
        //商品信息
        helper.setText(R.id.tv_shop_desc, "库存: " +item.remainstock +"  月售"+ item.saledNum);


    }

    /**
     * Maps an order status code from 1 to 5 to its label and any other code to an empty string;
     * payType does not change the result.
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
