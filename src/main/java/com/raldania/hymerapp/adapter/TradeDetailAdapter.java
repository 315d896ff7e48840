/*
 * Binds legend rows of trade detail: a name, a percentage and a color swatch built from the item's
 * color string.
 */
package com.raldania.hymerapp.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ScanTradeDetailListBean;

import java.util.List;

public class TradeDetailAdapter extends BaseQuickAdapter<ScanTradeDetailListBean, BaseViewHolder> {

    public TradeDetailAdapter(List<ScanTradeDetailListBean> data) {
        super(R.layout.item_trade_detail_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanTradeDetailListBean item) {
        helper.setText(R.id.tv_item_one, item.getName());
        // The percentage is shown as received with a "%" suffix, so 35 shows as 35%.
        helper.setText(R.id.tv_item_two, item.getPercent()+"%");
        // The color must be "r,g,b" integers, e.g. "255,128,0" gives Color.rgb(255,128,0). Fewer
        // than three parts or a non-integer part such as " 128" throws while binding.
        String[] split = item.getColor().split(",");
        helper.setBackgroundColor(R.id.iv_item_one,
                Color.rgb(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
    }
}
