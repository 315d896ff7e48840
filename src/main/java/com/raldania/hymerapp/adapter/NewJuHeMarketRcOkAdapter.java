/*
 * Shows protocol detail items in item_new_juhe_market_ok rows with name, icon and a colored status
 * label taken from chkStatus. The type and map fields are only stored: type comes from the
 * constructor, the map is set and returned through setMap and getMap, and nothing here reads
 * either one.
 */
package com.raldania.hymerapp.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class NewJuHeMarketRcOkAdapter extends BaseQuickAdapter<ProtocolRnBean.ProtocolBean.ProtocolDetailBean, BaseViewHolder> {

    private String type;
    private HashMap<Integer, Boolean> map;

    public NewJuHeMarketRcOkAdapter(List<ProtocolRnBean.ProtocolBean.ProtocolDetailBean> data,String type) {
        super(R.layout.item_new_juhe_market_ok, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolRnBean.ProtocolBean.ProtocolDetailBean item) {
        helper.setText(R.id.tv_one, item.getName());
        ImageView iv_one = helper.itemView.findViewById(R.id.iv_one);
        ImageUtils.initPic(mContext, iv_one, item.getIconUrl(), Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                mContext.getResources().getDrawable(R.drawable.product_default));

        //        chkStatus 0：进行中  1：正在审核中   2:审核失败 3：已开通
        String chkStatus = item.getChkStatus();
        // A switch on a String calls hashCode on it, so a null chkStatus throws
        // NullPointerException. A value outside "0" to "3" sets nothing, so tv_two keeps whatever
        // text and color the layout or a recycled row last gave it.
        switch (chkStatus) {
            case "0":
                helper.setTextColor(R.id.tv_two, Color.parseColor("#3BAF34"));
                helper.setText(R.id.tv_two, "进行中");
                break;
            case "1":
                helper.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.colorBlue));
                helper.setText(R.id.tv_two, "正在审核中");
                break;
            case "2":
                helper.setTextColor(R.id.tv_two, Color.parseColor("#787878"));
                helper.setText(R.id.tv_two, "审核失败");
                break;
            case "3":
                helper.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.red));
                helper.setText(R.id.tv_two, "已开通");
                break;
        }
    }

    /**
     * Returns null unless setMap has been called first.
     */
    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }
}
