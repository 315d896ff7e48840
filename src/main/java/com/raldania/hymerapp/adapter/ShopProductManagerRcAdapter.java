/*
 * Binds read-only product rows: picture, name, price, an optional commission line and sales count.
 * Each row is filled from one goods item with no per-row state kept in the adapter.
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

public class ShopProductManagerRcAdapter extends BaseQuickAdapter<ShopProductManagerBean.GoodsList, BaseViewHolder> {

    private Context context;

    public ShopProductManagerRcAdapter(List<ShopProductManagerBean.GoodsList> data, Context context) {
        super(R.layout.item_shop_product_manager, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductManagerBean.GoodsList item) {

        ImageView imageView = helper.itemView.findViewById(R.id.iv_item_shop_product_manager);
        // The same default product drawable is passed for both fallback arguments of
        // ImageUtils.initPic.
        ImageUtils.initPic(context, imageView, item.getPic(), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));

        helper.setText(R.id.tv_item_shop_product_manager_one, item.getName());

        // The price string is divided by 100, so "990" shows as 售价：¥9.9. A non-numeric value
        // throws NumberFormatException while binding.
        helper.setText(R.id.tv_item_shop_product_manager_two, "售价：¥"+Float.parseFloat(item.getAmount())/100);

        // Visibility is set in both branches because holders are recycled, and a commission line
        // hidden for one item would otherwise stay hidden for the next.
        if (Float.parseFloat(item.getCommAmount())>0) {  // 不大于0的话就不显示
            helper.setText(R.id.tv_item_shop_product_manager_three, "返佣：¥"+Float.parseFloat(item.getCommAmount())/100);
            helper.setVisible(R.id.tv_item_shop_product_manager_three, true);
        } else {
            helper.setVisible(R.id.tv_item_shop_product_manager_three, false);
        }
        helper.setText(R.id.tv_item_shop_product_manager_four, "销量  "+item.getSalenum()+"份");
    }
}
