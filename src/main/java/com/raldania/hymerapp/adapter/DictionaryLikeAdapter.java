/*
 * Shows BusinessCategoryBean entries as one text row per item with its name. No data is passed to
 * the constructor, so callers supply the list later, for example with setNewData.
 */
package com.raldania.hymerapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.BusinessCategoryBean;

public class DictionaryLikeAdapter extends BaseQuickAdapter<BusinessCategoryBean, BaseViewHolder> {

    public DictionaryLikeAdapter() {
        super(R.layout.item_dictionary_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCategoryBean item) {
        helper.setText(R.id.tv_content, item.getName());
    }
}
