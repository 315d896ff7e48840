/*
 * Binds theme items to rows that contain only an image. The image is loaded through
 * ImageUtils.initPic at high priority, with the default product drawable for both fallback
 * arguments.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopThemeBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class ShopThemeRcAdapter extends BaseQuickAdapter<ShopThemeBean.ShopThemeChildBean, BaseViewHolder> {

    private Context context;

    public ShopThemeRcAdapter(List<ShopThemeBean.ShopThemeChildBean> data, Context context) {
        super(R.layout.item_shop_theme, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopThemeBean.ShopThemeChildBean item) {

        ImageView imageView = helper.itemView.findViewById(R.id.iv_one);
        // Two separate drawables are fetched from resources on every bind. The context passed in
        // the constructor must therefore still be able to reach its resources when rows are bound.
        ImageUtils.initPic(context, imageView, item.getPic(), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
    }
}
