/*
 * Fills each pickup-point row from a ListTakeSpot, with the contact person, phone, spot name and
 * address each shown behind a fixed Chinese label.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.DeliveryManagementRec;

import java.util.List;

public class DeliveryManangementAdapter extends BaseQuickAdapter<DeliveryManagementRec.ListTakeSpot, BaseViewHolder> {

    public DeliveryManangementAdapter(List<DeliveryManagementRec.ListTakeSpot> list) {
        super(R.layout.item_mall_delivery_management, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryManagementRec.ListTakeSpot item) {

        // Semicolons in spotAddress are stripped before display, so "A;B" shows as "AB". All four
        // setters are chained on the same holder.
        helper.setText(R.id.tv_contacts_name, "联系人：" + item.contactPerson)
                .setText(R.id.tv_contacts_phone, "联系人电话：" + item.telephone)
                .setText(R.id.tv_spot_name, "提货点名称：" + item.spotName)
                .setText(R.id.tv_address, "提货点地址：" + item.spotAddress.replace(";", ""));

    }


}
