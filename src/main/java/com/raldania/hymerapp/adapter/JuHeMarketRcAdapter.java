/*
 * Shows one row per protocol detail item with its name, icon and agreement state. BaseQuickAdapter
 * calls convert for each row it binds, and convert copies the item's name, icon URL and check flag
 * into the item_juhe_market views.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class JuHeMarketRcAdapter extends BaseQuickAdapter<ProtocolRnBean.ProtocolBean.ProtocolDetailBean, BaseViewHolder> {

    private Context context;

    public JuHeMarketRcAdapter(List<ProtocolRnBean.ProtocolBean.ProtocolDetailBean> data, Context context) {
        super(R.layout.item_juhe_market, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolRnBean.ProtocolBean.ProtocolDetailBean item) {
        helper.setText(R.id.tv_item_juhe_market_name, item.getName());
        ImageView iv_item_juhe_market = helper.itemView.findViewById(R.id.iv_item_juhe_market);
        // The same product_default drawable is passed for both drawable arguments, so whichever
        // one ImageUtils applies, the row shows that default image.
        ImageUtils.initPic(context, iv_item_juhe_market, item.getIconUrl(), Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        String isCheck = item.getIsCheck();
        // The isEmpty test keeps equals from running on a null flag, so null, empty and every
        // value except "1" take the not-agreed branch. Both branches set text and color, so a
        // recycled row never keeps the previous item's label.
        if (!TextUtils.isEmpty(isCheck) && isCheck.equals("1")) {
            helper.setText(R.id.tv_item_juhe_market_one, "已同意");
            helper.setTextColor(R.id.tv_item_juhe_market_one, context.getResources().getColor(R.color.ping_bg));
        } else {
            helper.setText(R.id.tv_item_juhe_market_one, "未同意");
            helper.setTextColor(R.id.tv_item_juhe_market_one, context.getResources().getColor(R.color.font_gray_dark));
        }
    }
}
