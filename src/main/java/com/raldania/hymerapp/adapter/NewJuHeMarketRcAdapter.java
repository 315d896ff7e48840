/*
 * Shows protocol detail items as name-and-icon rows in item_new_juhe_market and carries a
 * position-to-Boolean map for callers. The map is null until initMap or setMap is called, and
 * convert never reads it.
 */
package com.raldania.hymerapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class NewJuHeMarketRcAdapter extends BaseQuickAdapter<ProtocolRnBean.ProtocolBean.ProtocolDetailBean, BaseViewHolder> {

    private String type;
    private HashMap<Integer, Boolean> map;

    public NewJuHeMarketRcAdapter(List<ProtocolRnBean.ProtocolBean.ProtocolDetailBean> data,String type) {
        super(R.layout.item_new_juhe_market, data);
        this.type = type;
    }

    /**
     * Builds a fresh map with keys 0 to data.size()-1, all set to true. Both branches of the type
     * check fill it the same way, so a list of 3 gives {0=true, 1=true, 2=true}. type must be
     * non-null here, since equals is called on it.
     */
    public void initMap(List<ProtocolRnBean.ProtocolBean.ProtocolDetailBean> data){
        map = new HashMap<>();
        if(type.equals("2")){
            for (int i = 0;i<data.size();i++){
                map.put(i,true);
            }
        }else {
            for (int i = 0;i<data.size();i++){
                map.put(i,true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolRnBean.ProtocolBean.ProtocolDetailBean item) {
        helper.setText(R.id.tv_one, item.getName());
        ImageView iv_one = helper.itemView.findViewById(R.id.iv_one);
        ImageUtils.initPic(mContext, iv_one, item.getIconUrl(), Priority.HIGH, mContext.getResources().getDrawable(R.drawable.product_default),
                mContext.getResources().getDrawable(R.drawable.product_default));
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }
}
