/*
 * Binds write-off records: a pay-type icon, formatted time, order id, name, status and amount.
 * Rows whose status contains 失败 are shown in orange, and rows without a name hide the name line.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ScanListBean;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class WriteOffListAdapter extends BaseQuickAdapter<ScanListBean, BaseViewHolder> {

    private Context context;

    public WriteOffListAdapter(Context context, List<ScanListBean> data) {
        super(R.layout.item_recode_write_off, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanListBean item) {

        // 根据 payType 显示对应的图片
        ImageView imageView = helper.itemView.findViewById(R.id.iv_item_recode);
        // ImageUtils picks and sets the icon from the payType value.
        ImageUtils.initDrawable(context, item.getPayType(), imageView);

        // cdate must be a numeric string. It is parsed as long before DateUtils.dateformat formats
        // it, and a non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_recode_time, DateUtils.dateformat(Long.parseLong(item.getCdate())));
        helper.setText(R.id.tv_recode_id, item.getOrderId());
        helper.setText(R.id.tv_recode_name, item.getName());
        helper.setText(R.id.tv_status, item.getStatus());
        // Unlike the other amount fields in this package, amt is shown unscaled behind "¥ ".
        helper.setText(R.id.tv_amount, "¥ " + item.getAmt());
        // Matching uses contains, so any status text that includes 失败 takes the orange color on
        // the status, amount and order id.
        if (item.getStatus().contains("失败")) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FD8A32"))
                    .setTextColor(R.id.tv_amount, Color.parseColor("#FD8A32"))
                    .setTextColor(R.id.tv_recode_id, Color.parseColor("#FD8A32"));
        } else {
            // Black is set explicitly so a recycled holder that showed a failed record does not
            // keep the orange text. mContext is the base adapter's context, not the constructor's
            // field.
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.black))
                    .setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.black))
                    .setTextColor(R.id.tv_recode_id, ContextCompat.getColor(mContext, R.color.black));
        }

        // The name line is visible only when EmptyUtil finds the name non-empty. Both branches set
        // it so recycled holders never keep the old visibility.
        if (EmptyUtil.isNotEmpty(item.getName())) {
            helper.setGone(R.id.tv_recode_name, true);
        } else {
            helper.setGone(R.id.tv_recode_name, false);
        }

    }
}
