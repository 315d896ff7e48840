/*
 * Renders a shop's products in shop_product_item_layout rows. Each row shows the picture, name, a
 * price converted from fen, a commission line shown only when positive, and the sales count.
 * statusType maps order codes 1 to 5 to labels.
 */
package com.raldania.hymerapp.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class ShopProductItemAdapter extends BaseQuickAdapter<ShopProductManagerBean.GoodsList, BaseViewHolder> {

    private Activity context;

    public ShopProductItemAdapter(Activity context, List<ShopProductManagerBean.GoodsList> data) {
        super(R.layout.shop_product_item_layout, data);
        // Stored for resource lookups and image loading.
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopProductManagerBean.GoodsList item) {

        ImageView shop_icon = helper.getView(R.id.iv_shop);
        ImageUtils.initPic(context, shop_icon, item.getPic(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));

        helper.setText(R.id.tv_shop_name, item.getName());
        // The amount string is in fen and must parse as a float; "1990" gives 19.9, shown as
        // "售价：¥19.9".
        helper.setText(R.id.tv_price, "售价：¥" + Float.parseFloat(item.getAmount()) / 100);

        // A commission of zero or less hides the line with setVisible(false), which keeps its
        // space in the layout; a positive one is converted from fen like the price.
        if (Float.parseFloat(item.getCommAmount()) > 0) {
            helper.setText(R.id.tv_return_commission, "返佣：¥" + Float.parseFloat(item.getCommAmount()) / 100);
            helper.setVisible(R.id.tv_return_commission, true);
        } else {
            helper.setVisible(R.id.tv_return_commission, false);
        }
        // Sales count is followed by 份, so 12 shows as "销量  12份".
        helper.setText(R.id.tv_shop_desc, "销量  " + item.getSalenum() + "份");
    }

    /**
     * 1：待支付  2: 待发货 3：退款  4：交易关闭  5：成功交易
     *
     * @param showStatus 展示状态
     * @param statusCode 原始状态（未使用）
     */
    private String statusType(int showStatus, int statusCode) {

        // Codes outside 1 to 5 return this empty default; statusCode is not read.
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
