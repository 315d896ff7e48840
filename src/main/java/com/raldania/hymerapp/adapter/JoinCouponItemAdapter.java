/*
 * Shows coupons to join: the product name, a discount whose number is bold and whose 折 suffix is
 * smaller, and the brand picture loaded through ImageUtils.loadCircle.
 */
package com.raldania.hymerapp.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.utils.ImageUtils;

public class JoinCouponItemAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {


    public JoinCouponItemAdapter() {

        super(R.layout.item_join_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean item) {

        SpannableString spStr = new SpannableString(item.getDiscount() + "折");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // 折 is always appended, so indexOf finds it. For a discount of 75, the bold span covers
        // "75" and the size span covers "折".
        spStr.setSpan(styleSpan, 0, spStr.toString().indexOf("折"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new RelativeSizeSpan(0.6f), spStr.toString().indexOf("折"), spStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //0.6f表示默认字体大小的60%

        helper.setText(R.id.tv_coupon_name, item.getProductName())
                .setText(R.id.tv_coupon_discount, spStr);

        ImageView iv_brand_img = helper.getView(R.id.iv_brand_img);
        // mContext is the base adapter's context, used here because the constructor takes no
        // context.
        ImageUtils.loadCircle(mContext,item.getBrandPic(),iv_brand_img);

    }


}
