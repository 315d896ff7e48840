/*
 * Shows team members in item_my_team rows with name, mobile number and registration date, each
 * taken from the bean as it stands.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MyTeamBean;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean.MyTeamChildBean, BaseViewHolder> {

    private Context context;

    public MyTeamAdapter(List<MyTeamBean.MyTeamChildBean> data, Context context) {
        super(R.layout.item_my_team, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.MyTeamChildBean item) {
        helper.setText(R.id.tv_one, item.getName());
        helper.setText(R.id.tv_two, item.getMobile());
        // The registration date is prefixed with 添加时间 and shown as the bean holds it, with no
        // parsing or formatting.
        helper.setText(R.id.tv_three, "添加时间：" + item.getRegDate());

    }
}
