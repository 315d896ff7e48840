/*
 * Lists protocol entries with their name, a signing-status label and content text. The ll_contract
 * area is exposed as a clickable child for the screen that owns the adapter.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ProtocolRnBean;

public class ElectronicsRcAdapter extends BaseQuickAdapter<ProtocolRnBean.ProtocolBean, BaseViewHolder> {

    public ElectronicsRcAdapter() {
        super(R.layout.item_electronics);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolRnBean.ProtocolBean item) {
        helper.setText(R.id.tv_contract_name, item.getName());

        // Status codes "1" to "4" map to not signed, signed, not approved and contracted. Any
        // other code leaves the label with the text the holder already had, and a null status
        // throws in the String switch.
        switch (item.getSignStatus()) {
            case "1":
                helper.setText(R.id.tv_contract_one, "未签署");
                break;
            case "2":
                helper.setText(R.id.tv_contract_one, "已签署");
                break;
            case "3":
                helper.setText(R.id.tv_contract_one, "未通过");
                break;
            case "4":
                helper.setText(R.id.tv_contract_one, "已签约");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_contract_info, item.getContent());
        // Taps on ll_contract go to the adapter's item-child click listener rather than to a
        // listener set here.
        helper.addOnClickListener(R.id.ll_contract);
    }
}
