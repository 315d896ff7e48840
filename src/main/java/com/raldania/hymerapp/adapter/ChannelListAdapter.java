/*
 * Lists order channels by name and highlights the row whose position equals selectIndex.
 */
package com.raldania.hymerapp.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.OrderChannelBean;

public class ChannelListAdapter extends BaseQuickAdapter<OrderChannelBean, BaseViewHolder> {
    private int selectIndex = 0;
    public ChannelListAdapter(){
        super(R.layout.item_shop_layout);
    }
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stores the index only. The highlight changes on the next bind, so the caller must refresh
     * the list afterwards.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderChannelBean item) {
        helper.setText(R.id.tv_shop_name,item.getChannelName());
        LinearLayout ll_shop_name = helper.getView(R.id.ll_shop_name);
        // Highlights by comparing adapter positions, so the row at index 0 is selected by default.
        ll_shop_name.setSelected(helper.getAdapterPosition() == selectIndex);
    }
}
