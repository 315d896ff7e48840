/*
 * Renders RebateInfo rows in item_rebate: the rebate amount in yuan, the order id, a
 * name-and-mobile line and the added date.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.RebateInfo;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

public class RebateAdapter extends BaseQuickAdapter<RebateInfo, BaseViewHolder> {


    public RebateAdapter(List<RebateInfo> data) {

        super(R.layout.item_rebate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateInfo item) {
        // Tools.formatFenToYuan converts the stored fen amount before the yen sign is prefixed.
        helper.setText(R.id.tv_purchase_order, "¥" + Tools.formatFenToYuan(item.rebateamount));
        helper.setText(R.id.tv_shop_name, item.orderId);
        // Joins the two fields with " , ", so username "A" and mobile "123" show as "A , 123".
        helper.setText(R.id.tv_group_name, item.username+" , "+item.mobile);
        helper.setText(R.id.tv_date, item.addDate);

    }
}
