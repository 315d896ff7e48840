/*
 * Binds coupon rows that are edited one at a time. editCoupon picks the row and whether its
 * discount and stock editors open, then rebinds every row so only that row shows them. Edits go to
 * the temporary values getDiscountTemp and getStockTemp while the committed discount and stock
 * stay on display. The complete buttons go to the owning screen as child clicks. The stock field's
 * TextWatcher, tied to the bound item, clamps input and writes it with setStockTemp.
 */
package com.raldania.hymerapp.adapter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponBean;
import com.raldania.hymerapp.utils.DateUtils;
import com.raldania.hymerapp.utils.ToastUtil;

public class JoinCouponDetailsItemAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {

    /**
     * Adapter position of the row being edited. The value -1 matches no row, so every editor is
     * hidden.
     */
    private int clickPosition = -1;
    private boolean isUpdateDiscount = false;
    private boolean isUpdateStock = false;

    public JoinCouponDetailsItemAdapter() {

        super(R.layout.item_edit_coupon_params);
    }

    /**
     * Stores the edit target, then calls notifyDataSetChanged, because editor visibility is
     * decided in convert and only a rebind applies it.
     */
    public void editCoupon(int position, boolean isUpdateDiscount, boolean isUpdateStock) {
        clickPosition = position;
        this.isUpdateStock = isUpdateStock;
        this.isUpdateDiscount = isUpdateDiscount;
        notifyDataSetChanged();
    }

    /**
     * Resets the edit state without notifying, so open editors stay visible until the caller
     * refreshes the list.
     */
    public void init(){
        clickPosition = -1;
        isUpdateDiscount = false;
        isUpdateStock = false;
    }


    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean item) {
        String discount = item.getDiscount() + "折";

        // Each editor shows only on the matching row and only when its own flag is set, so the
        // discount and stock editors can be open together or separately.
        helper.setGone(R.id.rl_discount, clickPosition == helper.getAdapterPosition() && isUpdateDiscount);
        helper.setGone(R.id.rl_stock, clickPosition == helper.getAdapterPosition() && isUpdateStock);

        SpannableString spStr = new SpannableString(discount);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // With a discount of 85 the text is "85折": the bold span covers indices 0 to 2, the
        // digits, and the size span covers the final 折.
        spStr.setSpan(styleSpan, 0, discount.indexOf("折"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new RelativeSizeSpan(0.6f), discount.indexOf("折"), spStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //0.6f表示默认字体大小的60%

        String startDate = item.getProductBeginDate();
        String endDate = item.getProductEndDate();
        startDate = DateUtils.formatDate(startDate, "yyyy-MM-dd", "yyyy.MM.dd");
        endDate = DateUtils.formatDate(endDate, "yyyy-MM-dd", "yyyy.MM.dd");
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_date, startDate + "-" + endDate)
                .setText(R.id.tv_cash_coupon_info, String.format(mContext.getResources().getString(R.string.str_join_coupon_info), item.getReceivedNum(),
                        item.getUsedNum(), item.getStock()))
                .setText(R.id.tv_product_discount, spStr)
                .setText(R.id.tv_discount, item.getDiscountTemp() + "折")
                .addOnClickListener(R.id.iv_menu)
                .addOnClickListener(R.id.iv_reduce)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_stock_add)
                .addOnClickListener(R.id.iv_stock_reduce)
                .addOnClickListener(R.id.tv_discount_complete)
                .addOnClickListener(R.id.tv_stock_complete);

        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivReduce = helper.getView(R.id.iv_reduce);
        // The steppers work on the temporary values. Discount add is enabled below 100 and reduce
        // above 0; stock add is enabled below the surplus and reduce above 1.
        ivAdd.setEnabled(item.getDiscountTemp() < 100);
        ivReduce.setEnabled(item.getDiscountTemp() > 0);
        final ImageView finalIvStockAdd = helper.getView(R.id.iv_stock_add);
        final ImageView finalIvStockReduce = helper.getView(R.id.iv_stock_reduce);
        finalIvStockAdd.setEnabled(item.getStockTemp() < item.getProducSurplusStock());
        finalIvStockReduce.setEnabled(item.getStockTemp() > 1);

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
        // The text is set between removing the previous watcher and adding the new one, so binding
        // writes nothing back and shows no toast.
        editText.setText(String.valueOf(item.getStockTemp()));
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
                // Empty input shows a toast and leaves getStockTemp unchanged.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    int stock;
                    try {
                        stock = Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        // Too large for an int, so it is above the remaining stock.
                        stock = item.getProducSurplusStock();
                    }
                    // With a surplus of 20, typing 35 becomes 20 and typing 0 becomes 1. With a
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
                    item.setStockTemp(stock);

                    // Detaching around the write-back keeps setText from re-entering
                    // afterTextChanged.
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
        // Places the cursor after the bound value.
        editText.setSelection(editText.getText().length());
    }
}
