/*
 * Binds the goods of a received-goods detail to item_receive_goods_detail rows. Each row shows the
 * name, the price as given and the quantity with an "x" prefix. The goods picture is loaded
 * through ImageUtils.initPic with the Context passed in.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ReceiveGoodsDetailRec;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class ReceiveGoodsDetailAdapter  extends BaseQuickAdapter<ReceiveGoodsDetailRec.Goods, BaseViewHolder> {

    private Context context;

    public ReceiveGoodsDetailAdapter(List<ReceiveGoodsDetailRec.Goods> data, Context context) {
        super(R.layout.item_receive_goods_detail, data);
        // Stored because convert needs it for resources and the image call.
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveGoodsDetailRec.Goods item) {
        // The price string is shown unconverted; goodsNum 3 is shown as "x3".
        helper.setText(R.id.tv_goods_desc,item.goodsName)
                .setText(R.id.tv_price,item.goodsPrice)
                .setText(R.id.tv_time,"x"+item.goodsNum);
        ImageView imageView=helper.getView(R.id.iv_goods);
        // The row's ImageView gets the goods picture at HIGH priority, with product_default passed
        // for both drawable arguments.
        ImageUtils.initPic(context,imageView,item.goodsPic, Priority.HIGH,context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
    }
}
