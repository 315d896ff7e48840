/*
 * Binds shipping orders to item_ship_order rows: shop name, mobile, quantity with 份, and order id.
 * The status code decides whether a confirm view and a tag view are shown. A click on the confirm
 * view is forwarded, with the row position and item, to the listener registered through
 * setOnConfirmClick.
 */
package com.raldania.hymerapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ReceiveGoodsRec;

import java.util.List;

public class ShipOrderAdapter extends BaseQuickAdapter<ReceiveGoodsRec.OrderList, BaseViewHolder> {
    public ShipOrderAdapter(List<ReceiveGoodsRec.OrderList> data) {
        super(R.layout.item_ship_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveGoodsRec.OrderList item) {
        helper.setText(R.id.tv_shop_name, item.shopname)
                .setText(R.id.tv_num_count, item.mobile)
                .setText(R.id.tv_date, item.num + "份")
                .setText(R.id.tv_apply_name, item.orderId);
        // In setGone, true shows the view and false removes it. Status 1 shows only the tag, 2
        // shows only the confirm view, and 3 hides both. Any other status leaves whatever
        // visibility a previous binding set on this recycled row.
        if (item.status == 1) {
            helper.setGone(R.id.tv_order_status, false);
            helper.setGone(R.id.tv_order_tag, true);
        } else if (item.status == 2) {
            helper.setGone(R.id.tv_order_status, true);
            helper.setGone(R.id.tv_order_tag, false);
        } else if (item.status == 3) {
            helper.setGone(R.id.tv_order_status, false);
            helper.setGone(R.id.tv_order_tag, false);
        }
        TextView tvSure = helper.getView(R.id.tv_order_status);
        // The listener field is read at click time, so a listener set after binding still works.
        // getAdapterPosition gives the row's position at the moment of the click.
        tvSure.setOnClickListener(v -> {
            if (null != mOnConfirmListener) {
                mOnConfirmListener.onConfirm(helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Null until setOnConfirmClick is called; clicks are ignored while it is null.
     */
    private onConfirmListener mOnConfirmListener;

    public void setOnConfirmClick(onConfirmListener listener) {
        this.mOnConfirmListener = listener;
    }

    public interface onConfirmListener {
        void onConfirm(int position, ReceiveGoodsRec.OrderList item);
    }
}
