/*
 * Shows one product image per received-goods entry, loading goodsPic into iv_goods through
 * ImageUtils.initPic at Glide's HIGH priority.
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

public class GoodsImageAdapter extends BaseQuickAdapter<ReceiveGoodsDetailRec.Goods, BaseViewHolder> {

    /**
     * Kept because initPic and the resource lookups in convert need a Context.
     */
    private Context context;

    public GoodsImageAdapter(List<ReceiveGoodsDetailRec.Goods> list, Context context) {
        super(R.layout.item_goods_image, list);
        this.context = context;
    }

    @Override protected void convert(BaseViewHolder helper, ReceiveGoodsDetailRec.Goods item) {

        ImageView view =helper.getView(R.id.iv_goods);
        // product_default is fetched from resources twice on every bind and passed for both
        // drawable parameters of initPic.
        ImageUtils.initPic(context,view,item.goodsPic, Priority.HIGH,context.getResources().getDrawable(R.drawable.product_default),context.getResources().getDrawable(R.drawable.product_default));
    }
}
