/*
 * Shows the goods of a mall order detail, one item_goods_layout row per goods entry with picture,
 * name, quantity and unit price. Values are read directly from the Goods bean's public fields.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MallOrderDetailRec;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<MallOrderDetailRec.Goods, BaseViewHolder> {

    private Context context;

    public MallGoodsAdapter(Context context, List<MallOrderDetailRec.Goods> data) {
        super(R.layout.item_goods_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderDetailRec.Goods item) {
        // goodsPrice is appended as the bean holds it, with no unit conversion: a value of 12.5
        // shows as 单价：¥12.5.
        ImageView goodIcon = helper.getView(R.id.iv_goods);
        TextView goodsNameTv = helper.getView(R.id.tv_goods_name);
        TextView goodsDescTv = helper.getView(R.id.tv_goods_desc);
        // Views come from the holder's getView, which caches them per row, so repeated binds don't
        // search the view tree again.
        TextView goodsPriceTv = helper.getView(R.id.tv_price);
        //商品图片
        ImageUtils.initPic(context, goodIcon, item.goodsPic, Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        //商品名称
        goodsNameTv.setText(item.goodsName);
        //商品数量
        goodsDescTv.setText("数量：" + item.goodsNum);
        //商品单价
        goodsPriceTv.setText("单价：¥" + item.goodsPrice);

    }
}
