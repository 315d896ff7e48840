/*
 * Fills item_main_rc rows from each finance-list bean: icon, short name, full name, price and tip
 * text. Each value is set straight from the bean's getter with no formatting, so the price appears
 * exactly as the string the bean holds.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MainFragmentBeanNew;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

/**
 * Product rows built from MainFragmentBeanNew.FinanListBean.
 */
public class MainRcAdapter extends BaseQuickAdapter<MainFragmentBeanNew.FinanListBean, BaseViewHolder> {

    private Context context;

    public MainRcAdapter(List<MainFragmentBeanNew.FinanListBean> data, Context context) {
        super(R.layout.item_main_rc, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFragmentBeanNew.FinanListBean item) {
        ImageView iv_main_item = helper.itemView.findViewById(R.id.iv_main_item);
        // The icon loads with high priority, and product_default fills both drawable slots, so the
        // row shows that image whichever slot the loader uses.
        ImageUtils.initPic(context, iv_main_item, item.getIconUrl(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        helper.setText(R.id.tv_main_item_name, item.getName());
        helper.setText(R.id.tv_main_item_fullname, item.getFullName());
        helper.setText(R.id.tv_main_item_amount, item.getPrice());
        helper.setText(R.id.tv_main_item_tip, item.getTipInfo());
    }
}
