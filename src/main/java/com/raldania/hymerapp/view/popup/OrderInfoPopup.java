/*
 * Bottom sheet that shows an order summary from a CouponVerifyBean and offers one pay action. The
 * bean is stored before initView runs, so the fields are filled once during construction and later
 * changes to the bean are not shown. Tapping tv_scan_trade_amount calls onConfirmPay on the
 * listener, if one is set.
 */
package com.raldania.hymerapp.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CouponVerifyBean;
import com.raldania.hymerapp.utils.EmptyUtil;

import razerdp.basepopup.BasePopupWindow;

public class OrderInfoPopup extends BasePopupWindow {
    private TextView tvProductName;
    private TextView tvNum;
    private TextView tvDiscountAmount;
    private TextView tvPayAmount;
    private TextView tvAmount;
    private TextView tvScanTradeAmount;
    private OnPopupClickListener popupClickListener;
    private CouponVerifyBean couponVerifyBean;

    public void setPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public OrderInfoPopup(Context context, CouponVerifyBean couponVerifyBean) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Has to be assigned before initView, which reads it to fill the text views.
        this.couponVerifyBean = couponVerifyBean;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_order_info);
    }

    public void initView() {
        tvProductName = findViewById(R.id.tv_product_name);
        tvNum = findViewById(R.id.tv_time);
        tvAmount = findViewById(R.id.tv_amount);
        tvDiscountAmount = findViewById(R.id.tv_discount_amount);
        tvPayAmount = findViewById(R.id.tv_pay_amount);
        tvScanTradeAmount = findViewById(R.id.tv_scan_trade_amount);
        // With no bean the labels keep their layout text; the click handler is still attached.
        if (EmptyUtil.isNotEmpty(couponVerifyBean)) {
            tvProductName.setText(couponVerifyBean.getProductName());
            tvNum.setText(String.valueOf(couponVerifyBean.getNum()));
            // Amounts are in hundredths and are divided by 100f. For example, amount 1250 and
            // discount 200 show "-2.0元", "12.5元" and a pay amount of (1250-200)/100f = "10.5元".
            tvDiscountAmount.setText("-" + couponVerifyBean.getDiscountAmount() / 100f + "元");
            tvAmount.setText(couponVerifyBean.getAmount() / 100f + "元");
            tvPayAmount.setText((couponVerifyBean.getAmount() - couponVerifyBean.getDiscountAmount()) / 100f + "元");
        }
        tvScanTradeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onConfirmPay();
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one full height below to its place over 300 ms; dismissal reverses it.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    public interface OnPopupClickListener {
        void onConfirmPay();
    }

}
