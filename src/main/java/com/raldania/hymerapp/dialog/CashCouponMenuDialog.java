/*
 * Shows a small bubble popup with two actions, update discount and update stock, over a
 * transparent background. The bubble is placed above or below its anchor as space allows. Callers
 * store a row position with setClickPosition before showing the popup. Either action passes that
 * position to the listener and then dismisses the popup.
 */
package com.raldania.hymerapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class CashCouponMenuDialog extends BubbleDialog implements View.OnClickListener {

    private OnMenuClickListener mListener;
    /**
     * Defaults to 0 and is not reset after a click, so a reused popup reports the last position
     * that was set.
     */
    private int clickPosition;

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public interface OnMenuClickListener {
        void onUpdateStock(int clickPosition);

        void onUpdateDiscount(int clickPosition);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.mListener = listener;
    }

    public CashCouponMenuDialog(Context context) {
        super(context);
        // 背景透明
        setTransParentBackground();
        autoPosition(Auto.UP_AND_DOWN);// 自动确定显示在上还是下
        setRelativeOffset(-10);// 相对位置的偏移量

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_coupon_menu, null);
        initView(view);

        setBubbleContentView(view);// 设置内容布局

        // 设置气泡布局
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_bubble, null);
        bubbleLayout.setLook(BubbleLayout.Look.RIGHT);
        setBubbleLayout(bubbleLayout);

    }

    private void initView(View view) {
        TextView tvUpdateDiscount = view.findViewById(R.id.tv_update_discount);
        tvUpdateDiscount.setOnClickListener(this);
        TextView tvUpdateStock = view.findViewById(R.id.tv_update_stock);
        tvUpdateStock.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click neither reports anything nor dismisses the popup.
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.tv_update_discount:
                mListener.onUpdateDiscount(clickPosition);
                break;
            case R.id.tv_update_stock:
                mListener.onUpdateStock(clickPosition);
                break;
        }
        // Dismisses after either menu action has been reported.
        dismiss();
    }
}
