/*
 * Binds each ReceiveGoodsDetail to an item_purchse_order row by copying receiver name, phone,
 * address, goods count, order number and order status into six text views, with no formatting.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ReceiveGoodsDetail;

import java.util.List;

public class PurchseOrderAdapter extends BaseQuickAdapter<ReceiveGoodsDetail, BaseViewHolder> {

    public PurchseOrderAdapter(List<ReceiveGoodsDetail> data) {
        // The base adapter inflates this layout per row and calls convert for each item in data.
        super(R.layout.item_purchse_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveGoodsDetail item) {
        helper.setText(R.id.tv_receive_name, item.receiveName).setText(R.id.tv_phone, item.phoneNum)
                .setText(R.id.tv_address_detail, item.addressDetail)
                .setText(R.id.tv_goods_count, item.goodsCount)
                .setText(R.id.tv_no, item.orderNo)
                .setText(R.id.tv_status, item.orderStatus);
    }
}
