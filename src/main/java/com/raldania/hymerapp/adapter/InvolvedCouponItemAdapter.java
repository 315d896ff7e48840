/*
 * Binds editable coupon rows with name, dates, counts, discount, checkbox and a stock field.
 * Button taps go to the owning screen as child clicks. The stock field is edited in place by a
 * TextWatcher tied to the bound item, which clamps the input and stores it with setStock.
 * editFocusPosition keeps focus on the same row across rebinds.
 */
package com.raldania.hymerapp.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;

public class InvolvedCouponItemAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {
    /**
     * Layout position of the row whose stock field last gained focus; -1 means none.
     */
    private int editFocusPosition = -1;

    public InvolvedCouponItemAdapter() {
        super(R.layout.item_cash_coupon_discount);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CashCouponBean item) {

        String startDate = item.getProductBeginDate();
        String endDate = item.getProductEndDate();
        // Both dates are converted from the yyyy-MM-dd pattern to yyyy.MM.dd before they are
        // joined with a hyphen.
        startDate = DateUtils.formatDate(startDate, "yyyy-MM-dd", "yyyy.MM.dd");
        endDate = DateUtils.formatDate(endDate, "yyyy-MM-dd", "yyyy.MM.dd");
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_date, startDate + "-" + endDate)
                .setText(R.id.tv_cash_coupon_info, String.format(mContext.getResources().getString(R.string.str_cash_coupon_info), item.getReceivedNum(),
                        item.getUsedNum(), item.getProducSurplusStock()))
                .setText(R.id.tv_discount, item.getDiscount() + "折")
                .setChecked(R.id.checkbox, item.isChecked())
                .addOnClickListener(R.id.iv_menu)
                .addOnClickListener(R.id.ll_check)
                .addOnClickListener(R.id.iv_reduce)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_stock_add)
                .addOnClickListener(R.id.iv_stock_reduce);


        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivReduce = helper.getView(R.id.iv_reduce);
        // Discount steppers stay within range: add is enabled while the discount is below 100,
        // reduce while it is above 0.
        ivAdd.setEnabled(item.getDiscount() < 100);
        ivReduce.setEnabled(item.getDiscount() > 0);
        final ImageView finalIvStockAdd = helper.getView(R.id.iv_stock_add);
        final ImageView finalIvStockReduce = helper.getView(R.id.iv_stock_reduce);
        // Stock steppers keep the stock between 1 and the remaining surplus: add is enabled while
        // below the surplus, reduce while above 1.
        finalIvStockAdd.setEnabled(item.getStock() < item.getProducSurplusStock());
        finalIvStockReduce.setEnabled(item.getStock() > 1);


        final EditText editText = helper.getView(R.id.et_stock_count);
       /*
        由于 EditText 本身就带有 TextListener, 当 TextListener 接收到数据变化时会回调 .
        在通过 recycleview 添加数据时（就像这里一样）, 数据有问题的 TextListener 会被复用;导致程序崩溃
        1：removeTextChangedListener 防止在绑定 Item 数据的时候导致的 EditText 的死循环
        2：针对 TextWatcher 以 Tag 的形式 setTag 不造成重复 new 的问题
        3：afterTextChanged 文本赋值在绑定完成后会被调用,因此对 afterTextChanged 中的数据做处理 ,
                       否则数据会混乱
        4：由于对于复用的文本数据被意外操作,需要针对主动操作赋值,否则文本无法复用
        */
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // binding runs neither the clamping nor the empty-input toast.
        editText.setText(String.valueOf(item.getStock()));
        //自定义的文本监听器
        TextWatcher myTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input only shows a toast and leaves the item's stock unchanged.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    int stock;
                    try {
                        stock = Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed as an int, such as a value beyond int range,
                        // is taken as the full remaining stock.
                        stock = item.getProducSurplusStock();
                    }
                    // With a surplus of 20, typing 35 gives 20 and typing 0 gives 1. With a
                    // surplus of 0, typing 0 stays 0.
                    if (stock > item.getProducSurplusStock()) {
                        stock = item.getProducSurplusStock();
                    } else if (stock == 0) {
                        if (item.getProducSurplusStock() > 0) {
                            stock = 1;
                        } else {
                            stock = 0;
                        }
                    }
                    finalIvStockAdd.setEnabled(stock < item.getProducSurplusStock());
                    finalIvStockReduce.setEnabled(stock > 1);
                    item.setStock(stock);

                    // The watcher detaches itself while writing back the clamped value; otherwise
                    // setText would call afterTextChanged again. The cursor is then moved to the
                    // end.
                    editText.removeTextChangedListener(this);
                    editText.setText(String.valueOf(stock));
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);

                } else {
                    ToastUtil.customToastGravity(mContext, "请输入库存", 1000, Gravity.CENTER, 0, 0);
                }
            }
        };
        editText.addTextChangedListener(myTextWatcher);
        editText.setTag(myTextWatcher);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The position is recorded so the check below can return focus to this row
                    // after it is rebound.
                    editFocusPosition = helper.getLayoutPosition();
                }
            }
        });
        // On every bind, only the recorded row requests focus and every other row clears it, so a
        // recycled holder does not keep focus left over from another item.
        if (editFocusPosition == helper.getLayoutPosition()) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        } else {
            editText.clearFocus();
        }

    }
}
