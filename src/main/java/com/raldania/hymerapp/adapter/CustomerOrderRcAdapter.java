/*
 * Binds each customer order row: the customer name given to the constructor goes on every row,
 * followed by the item's order number, amount and trade date.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CustomerOrderBean;

import java.util.List;

public class CustomerOrderRcAdapter extends BaseQuickAdapter<CustomerOrderBean.CustomerOrderChild, BaseViewHolder> {

    private Context context;
    private String name;

    public CustomerOrderRcAdapter(List<CustomerOrderBean.CustomerOrderChild> data, Context context,String name) {
        super(R.layout.item_customer_order_rc, data);
        this.context = context;
        this.name =name;
    }

    @Override protected void convert(BaseViewHolder helper, CustomerOrderBean.CustomerOrderChild item) {
        helper.setText(R.id.tv_item_customer_order_one, name);
        helper.setText(R.id.tv_item_customer_order_two, item.getOrderNo());
        // The amount string is parsed as a float and divided by 1000 before the yuan sign is
        // prepended, so "12500" shows as "¥12.5". A non-numeric amount makes parseFloat throw.
        helper.setText(R.id.tv_item_customer_order_three, "¥"+Float.parseFloat(item.getAmount()) / 1000);
        helper.setText(R.id.tv_item_customer_order_four, item.getTradeDate());
    }
}
