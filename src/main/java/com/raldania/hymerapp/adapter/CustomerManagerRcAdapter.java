/*
 * Lists customers with an avatar, a name, a mobile number and a trade count. The avatar loads at
 * high priority, with the kehutouxiang drawable used as both the placeholder and the error image.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CustomerManagerBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class CustomerManagerRcAdapter extends BaseQuickAdapter<CustomerManagerBean.Cust,BaseViewHolder> {

    private Context context;

    public CustomerManagerRcAdapter(List<CustomerManagerBean.Cust> data,Context context) {
        super(R.layout.item_customer_rc, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerManagerBean.Cust item) {
        // Finds the view directly on itemView, so the lookup is repeated on every bind.
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_item_customer);
        ImageUtils.initPic(context,imageView,item.getIconUrl(), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.kehutouxiang),
                context.getResources().getDrawable(R.drawable.kehutouxiang));
        // An empty or null user name shows "匿名用户" (anonymous user) instead of a blank field.
        if (TextUtils.isEmpty(item.getUserName())){
            helper.setText(R.id.tv_item_customer_one,"匿名用户");
        }else {
            helper.setText(R.id.tv_item_customer_one,item.getUserName());
        }
        helper.setText(R.id.tv_item_customer_two,item.getMobile());
        // Puts the order count between "共交易" and "笔", so 5 orders shows as "共交易5笔" (5 trades in
        // total).
        helper.setText(R.id.tv_item_customer_three,"共交易"+item.getOrderNum()+"笔");
    }
}
