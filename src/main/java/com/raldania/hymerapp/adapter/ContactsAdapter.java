/*
 * Lists merchant contacts. Each contact-type code is shown as its label, and the delete and
 * details buttons report taps to the adapter's child-click listener.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.MerContactsBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContactsAdapter extends BaseQuickAdapter<MerContactsBean, BaseViewHolder> {
    /**
     * Maps the type codes LEGAL, BUSINESS, PARTNER and BENEFIT to their display labels. A code
     * outside these four looks up null.
     */
    private Map<String, String> contactsTypeMap = new LinkedHashMap<String, String>() {{
        put("LEGAL", "法人");
        put("BUSINESS", "业务联系人");
        put("PARTNER", "实际控股人");
        put("BENEFIT", "受益人");
    }};

    public ContactsAdapter() {
        super(R.layout.item_mer_contacts);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerContactsBean item) {
        helper.setText(R.id.tv_contacts_name, item.getContactName())
                .setText(R.id.tv_contacts_type, contactsTypeMap.get(item.getContactType()))
        .addOnClickListener(R.id.tv_delete)
        .addOnClickListener(R.id.tv_contacts_details);
    }
}
