/*
 * Shows shop management entries, each as a local drawable icon and a name taken from
 * ShopManagerBean.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopManagerBean;

import java.util.List;

public class ShopRcAdapter extends BaseQuickAdapter<ShopManagerBean, BaseViewHolder> {

    private Context context;

    public ShopRcAdapter(List<ShopManagerBean> data, Context context) {
        super(R.layout.item_shop_manager, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopManagerBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv);
        // getPic is used here as a drawable resource id, resolved through the context's resources
        // and not loaded through ImageUtils.
        imageView.setImageDrawable(context.getResources().getDrawable(item.getPic()));
        helper.setText(R.id.tv, item.getName());
    }

}
