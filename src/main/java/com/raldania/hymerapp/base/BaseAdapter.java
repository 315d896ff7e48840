/*
 * Extends the quick adapter so that an empty view is held back and attached to the list only after
 * setNewData loads data, not when setEmptyView is called.
 */
package com.raldania.hymerapp.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
private View mEmptyView;

    /**
     * 用于创建子项使用
     * @param layoutResId 这个资源id就是布局Id
     * @param datas
     */
    public BaseAdapter(int layoutResId, List<T> datas) {
        super(layoutResId, datas);
    }

    /**
     * Stores the view without calling the superclass, so it stays hidden until the next setNewData
     * call.
     */
    @Override
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        if (mEmptyView != null) {
            super.setEmptyView(mEmptyView);
        }
    }

}
