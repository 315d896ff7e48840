/*
 * Shows coupon descriptions in one of two modes. In selection mode the row at clickPosition is
 * highlighted and its checkbox is checked. In edit mode the checkbox is hidden and edit and delete
 * buttons appear. Both setters redraw the whole list.
 */
package com.raldania.hymerapp.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponDescBean;

public class CashCouponDescItemAdapter extends BaseQuickAdapter<CashCouponDescBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected until setClickPosition is called.
     */
    private int clickPosition = 0;
    private boolean isEdit = false;

    public CashCouponDescItemAdapter() {
        super(R.layout.item_cash_coupon_desc);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponDescBean item) {
        LinearLayout ll_cash_coupon_desc = helper.getView(R.id.ll_cash_coupon_desc);
        // No row is highlighted in edit mode. The checkbox below is still set to match
        // clickPosition, but it is hidden while editing.
        ll_cash_coupon_desc.setSelected(clickPosition == helper.getAdapterPosition() && !isEdit);
        helper.setText(R.id.tv_desc, item.getDescription())
                .setGone(R.id.checkbox, !isEdit)
                .setGone(R.id.tv_edit, isEdit)
                .setGone(R.id.tv_delete, isEdit)
                .setChecked(R.id.checkbox, (clickPosition == helper.getAdapterPosition()))
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
    }
}
