/*
 * Binds the views of an AddStoreInfoActivity layout to its fields, sends clicks on four of them to
 * one onViewClicked handler, and lets reset drop the field references again. inject must run after
 * the layout is set, because each lookup searches the given source for an id. reset only nulls the
 * fields and leaves the click listeners in place.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;

public class AddStoreInfoActivity$$ViewInjector {
    /**
     * Looks up each required id in source through the finder. The description string names the
     * field or method in the error ButterKnife raises when an id is missing. Each listener
     * captures target, so every click reaches the same activity.
     */
    public static void inject(ButterKnife.Finder finder, final AddStoreInfoActivity target, Object source) {
        View view;
        target.etStoreName = (EditText) finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
        // The province, add-label and edit-label views are both stored and wired for clicks, so
        // the found view is kept in a local and reused.
        view = finder.findRequiredView(source, R.id.tv_province_value, "field 'tvProvinceValue' and method 'onViewClicked'");
        target.tvProvinceValue = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddressValue = (TextView) finder.findRequiredView(source, R.id.tv_address_value, "field 'tvAddressValue'");
        target.tvLocation = (TextView) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onViewClicked'");
        target.tvAddLabel = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit_label, "field 'tvEditLabel' and method 'onViewClicked'");
        target.tvEditLabel = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myToolBar = (MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'myToolBar'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        ((View)finder.findRequiredView(source, R.id.ll_get_address, "method 'onViewClicked'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    public static void reset(AddStoreInfoActivity target) {
        target.etStoreName = null;
        target.tvProvinceValue = null;
        target.tvAddressValue = null;
        target.tvLocation = null;
        target.tvAddLabel = null;
        target.tvEditLabel = null;
        target.myToolBar = null;
        target.recyclerView = null;
    }
}
