/*
 * Lists scan or payment records in item_recode_scan rows. ImageUtils.initDrawable picks the row
 * icon from the pay type. The order id, status, formatted date and amount fill four text views.
 * The status text also decides the colour of the order id, status and date views: black for three
 * success states, orange for everything else.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ScanListBean;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class ScanListAdapter extends BaseQuickAdapter<ScanListBean, BaseViewHolder> {

    /**
     * Used for colour lookups and for ImageUtils.initDrawable.
     */
    private Context context;

    public ScanListAdapter(Context context,List<ScanListBean> data) {


        super(R.layout.item_recode_scan, data);

        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanListBean item) {
        // The view is found directly on itemView rather than through the holder's cached lookup.
        final ImageView imageView=holder.itemView.findViewById(R.id.iv_item_recode) ;
        ImageUtils.initDrawable(context, item.getPayType(),imageView);
        holder.setText(R.id.tv_item_top_one,item.getOrderId());
        holder.setText(R.id.tv_item_top_two,item.getStatus());
        // getStatus must be non-null. The three matched strings are the transaction-success,
        // verification-success and write-off-success states; any other text, including an empty
        // one, turns the row orange.
        if(item.getStatus().equals("交易成功")||item.getStatus().equals("验证成功")||item.getStatus().equals("核销成功")){
            holder.setTextColor(R.id.tv_item_top_one,context.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_item_bottom_one,context.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_item_top_two,context.getResources().getColor(R.color.black));
        }else {
            holder.setTextColor(R.id.tv_item_top_one,context.getResources().getColor(R.color.orange));
            holder.setTextColor(R.id.tv_item_bottom_one,context.getResources().getColor(R.color.orange));
            holder.setTextColor(R.id.tv_item_top_two,context.getResources().getColor(R.color.orange));
        }

        // cdate must be a numeric string, since Long.parseLong throws NumberFormatException
        // otherwise. The parsed long goes to DateUtils.dateformat.
        holder.setText(R.id.tv_item_bottom_one, DateUtils.dateformat(Long.parseLong(item.getCdate())));
        // The amount is shown as given after "¥ ", for example "¥ 12.50".
        holder.setText(R.id.tv_item_bottom_two,"¥ "+ item.getAmt());
    }
}
