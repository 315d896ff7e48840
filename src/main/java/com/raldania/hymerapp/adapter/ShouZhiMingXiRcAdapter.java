/*
 * Binds account transaction rows: a type label, the amount, the accounting date and the balance
 * after the transaction. Amounts arrive as strings and are scaled for display.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShouZhiMingXiBean;

import java.util.List;

public class ShouZhiMingXiRcAdapter extends BaseQuickAdapter<ShouZhiMingXiBean.ShouZhiMingXiChildBean, BaseViewHolder> {

    private Context context;

    public ShouZhiMingXiRcAdapter(List<ShouZhiMingXiBean.ShouZhiMingXiChildBean> data, Context context) {
        super(R.layout.item_shouzhimingxi_rc, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouZhiMingXiBean.ShouZhiMingXiChildBean item) {

        // Only "1" (充值) and "2" (提现) set a label in tv_one. Other values clear the text of
        // this holder.
        if (item.getTradeType().equals("1")) {
            helper.setText(R.id.tv_one, "充值");
        } else if (item.getTradeType().equals("2")) {
            helper.setText(R.id.tv_one, "提现");
        } else {
            helper.setText(R.id.tv_one, "");
        }
        // The amount is parsed as float and divided by 100, so "5000" is shown as 50.0 with no
        // currency sign.
        helper.setText(R.id.tv_two, String.valueOf(Float.parseFloat(item.getAmount())/100));
        helper.setText(R.id.tv_three, item.getAccDate());
        // The balance uses the same scaling, so "12345" shows as 余额：123.45.
        helper.setText(R.id.tv_four, "余额："+Float.parseFloat(item.getCurAmount())/100);
    }
}
