/*
 * Shows the goods of a mall order in item_rebate_item_detail rows. Each row gets the goods name, a
 * rebate converted from fen to yuan with a 元 suffix, a count with a 份 suffix, and a picture. The
 * picture is loaded through ImageUtils.initPic using the Context given at construction.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MallOrderDetailRec;
import com.raldania.hymerapp.utils.ImageUtils;
import com.raldania.hymerapp.utils.Tools;

import java.util.List;

public class RebateItemAdapter extends BaseQuickAdapter<MallOrderDetailRec.Goods, BaseViewHolder> {

    /**
     * Kept for resource lookups and image loading in convert.
     */
    private Context context;

    public RebateItemAdapter(Context context, List<MallOrderDetailRec.Goods> data) {
        super(R.layout.item_rebate_item_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderDetailRec.Goods item) {
        // The rebate goes through Tools.formatFenToYuan before 元 is appended; the count is
        // appended with 份, so 3 shows as "3份".
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_rebate_amount, Tools.formatFenToYuan(item.rebateAmount) + "元")
                .setText(R.id.tv_num_count, item.goodsNum + "份");

        ImageView imageView = helper.getView(R.id.iv_goods);
        // product_default is passed for both drawable arguments, and the load runs at HIGH
        // priority.
        ImageUtils.initPic(context, imageView, item.goodsPic, Priority.HIGH, context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
    }
}
