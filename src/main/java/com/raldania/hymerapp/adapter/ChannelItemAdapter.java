/*
 * Renders hot-activity cards with the title, company name, joined tags, participation status and
 * company picture. Status drives both the label and its color. The picture loads at high priority,
 * with product_default used as both the placeholder and the error image.
 */
package com.raldania.hymerapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ChannelIndexBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class ChannelItemAdapter extends BaseQuickAdapter<ChannelIndexBean.HotActivitysBean, BaseViewHolder> {
    private Activity context;

    public ChannelItemAdapter(Activity context, List<ChannelIndexBean.HotActivitysBean> datas) {
        super(R.layout.item_channel_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelIndexBean.HotActivitysBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_shop_name, item.getCompanyName());
        // The tags are concatenated with no separator, so ["a","b"] shows as "ab". A null or empty
        // tag list leaves the text empty, which also clears any text left on a recycled row.
        StringBuilder tags = new StringBuilder();
        if (item.getTagsName() != null && item.getTagsName().size() > 0) {
            for (String tag : item.getTagsName()) {
                tags.append(tag);
            }
        }
        helper.setText(R.id.tv_mark, tags.toString());
        // Only joinStatus 1 counts as joined, shown with a grey label. Every other value shows the
        // red "join now" label.
        if (item.getJoinStatus() == 1) {
            helper.setText(R.id.tv_status, "已参与");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#5D6984"));
        }else{
            helper.setText(R.id.tv_status, "立即参与");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FE1010"));
        }
        ImageView iv_head = helper.getView(R.id.iv_head);
        // ImageUtils.initPic loads the picture, using the same default drawable while loading and
        // when loading fails.
        ImageUtils.initPic(context, iv_head, item.getCompanyPic(), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
    }
}
