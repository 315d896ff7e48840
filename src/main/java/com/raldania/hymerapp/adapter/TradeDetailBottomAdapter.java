/*
 * Binds payment-type summary rows: the type name, its share as a percentage and its price text.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.DetailPayTypeBean;

import java.util.List;

public class TradeDetailBottomAdapter extends BaseQuickAdapter<DetailPayTypeBean, BaseViewHolder> {

    private Context context;

    public TradeDetailBottomAdapter(List<DetailPayTypeBean> data, Context context) {
        super(R.layout.item_trade_detail_bottom, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailPayTypeBean item) {
        helper.setText(R.id.tv_item_one, item.getPayType());
        helper.setText(R.id.tv_item_two, item.getPayPer()+"%");
        // The price is shown as the raw string, with no division by 100 and no currency sign.
        helper.setText(R.id.tv_item_three, item.getPrice());
    }
}
