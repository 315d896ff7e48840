/*
 * Binds the goods lines of an order detail. Each line gets a picture through ImageUtils.initPic,
 * the name, the quantity prefixed with 数量 and the unit price prefixed with 单价 and a yuan sign.
 */
package com.raldania.hymerapp.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.OrderDetailsNewBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class GoodslItemAdapter extends BaseQuickAdapter<OrderDetailsNewBean.GoodsBean, BaseViewHolder> {
    private Activity context;
    private String  token;

    public GoodslItemAdapter(Activity context, String token, List<OrderDetailsNewBean.GoodsBean> data) {
        super(R.layout.item_goods_layout, data);
        this.context = context;
        this.token = token;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsNewBean.GoodsBean item) {
        // Each bind looks the views up again and casts them explicitly. BaseViewHolder caches them
        // after the first lookup, so later binds skip the layout search.
        ImageView iv_goods = (ImageView) helper.getView(R.id.iv_goods);
        TextView tv_goods_name = (TextView) helper.getView(R.id.tv_goods_name);
        TextView tv_goods_desc = (TextView) helper.getView(R.id.tv_goods_desc);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);

        ImageUtils.initPic(context, iv_goods, item.getGoodsPic(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default), context.getResources().getDrawable(R.drawable.product_default));
        tv_goods_name.setText(item.getGoodsName());
        // Quantity and price are appended exactly as the bean returns them, with no formatting, so
        // a price of 9.9 shows as "单价：¥9.9".
        tv_goods_desc.setText("数量："+item.getGoodsNum());
        tv_price.setText("单价：¥"+item.getGoodsPrice());

    }
}
