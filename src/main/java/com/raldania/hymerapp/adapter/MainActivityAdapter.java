/*
 * Binds activity entries into main_active_item rows: a cover image, a title and a tv_two join
 * label whose text and color come from the item's signStatus and isJoin fields. convert runs on
 * every bind of a possibly recycled row, so each value it shows has to be set on every call, or
 * the previous item's value would stay.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MainFragmentBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class MainActivityAdapter extends BaseQuickAdapter<MainFragmentBean.MainActive, BaseViewHolder> {

    private Context context;

    public MainActivityAdapter(List<MainFragmentBean.MainActive> data, Context context) {
        super(R.layout.main_active_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFragmentBean.MainActive item) {
        ImageView iv_one = helper.itemView.findViewById(R.id.iv_one);
        // The same product_default drawable is given for both drawable arguments, so either
        // drawable ImageUtils applies is that default image.
        ImageUtils.initPic(context, iv_one, item.getUrl(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        helper.setText(R.id.tv_one, item.getTitle());
        // signStatus "1" always offers 立即参与. For "2", isJoin decides: "1" means already signed up
        // (gray), "2" offers to join. Any other signStatus or isJoin value leaves tv_two empty.
        helper.setText(R.id.tv_two, "");
        // equals is called on the value getSignStatus returns, and getIsJoin is read the same way,
        // so each must be non-null when this row is bound.
        if (item.getSignStatus().equals("1")) {
            helper.setText(R.id.tv_two, "立即参与");
            helper.setTextColor(R.id.tv_two, context.getResources().getColor(R.color.ping_bg));
        } else if (item.getSignStatus().equals("2")) {
            if ((item.getIsJoin()).equals("1")) {
                helper.setText(R.id.tv_two, "已经报名");
                helper.setTextColor(R.id.tv_two, context.getResources().getColor(R.color.font_gray_my));
            }else if (item.getIsJoin().equals("2")) {
                helper.setText(R.id.tv_two, "立即参与");
                helper.setTextColor(R.id.tv_two, context.getResources().getColor(R.color.ping_bg));
            }
        }
    }
}
