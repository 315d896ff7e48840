/*
 * Shows cash-coupon products with their validity range and usage counts. A menu button is shown
 * for every type except 2.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.utils.DateUtils;

public class CashCouponItemAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {

    private int type;

    public CashCouponItemAdapter(int type) {
        super(R.layout.item_cash_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean item) {
        // Converts the dashed date text into the dotted form. The two dates are then joined with
        // "-" into a single range.
        String startDate = DateUtils.formatDate(item.getProductBeginDate(),
                "yyyy-MM-dd","yyyy.MM.dd");
        String endDate = DateUtils.formatDate(item.getProductEndDate(),
                "yyyy-MM-dd","yyyy.MM.dd");
        // The format string gets three values in this order: received count, used count, remaining
        // stock. setGone keeps iv_menu visible only when type is not 2.
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_date, startDate + "-" + endDate)
                .setText(R.id.tv_cash_coupon_info, String.format(
                        mContext.getResources().getString(R.string.str_cash_coupon_info),
                        item.getReceivedNum(), item.getUsedNum(), item.getProducSurplusStock()))
                .addOnClickListener(R.id.iv_menu)
                .setGone(R.id.iv_menu, type != 2);
    }
}
