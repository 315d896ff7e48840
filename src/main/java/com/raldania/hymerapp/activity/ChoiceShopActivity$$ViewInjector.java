/*
 * Binds the store-picker screen's views to its fields by id and routes clicks on the right title
 * text to the activity's onClick; reset sets those fields back to null.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ChoiceShopActivity$$ViewInjector {
    /**
     * Each findRequiredView looks up an id inside source and fails with the quoted description
     * when the layout lacks that id, so every field is non-null once this returns.
     */
    public static void inject(ButterKnife.Finder finder, final ChoiceShopActivity target, Object source) {
        View view;
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content,
                "field 'titleImageContent'");
        view = finder.findRequiredView(source, R.id.title_text_right,
                "field 'titleTextRight' and method 'onClick'");
        target.titleTextRight = (TextView) view;
        // The listener only forwards to target.onClick, which checks the id itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecycler = (RecyclerView) finder.findRequiredView(source, R.id.rv_list, "field 'mRecycler'");
        target.mFlLoading = (FrameLayout) finder.findRequiredView(source, R.id.flLoading, "field 'mFlLoading'");
    }

    public static void reset(ChoiceShopActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.mRecycler = null;
        target.mFlLoading = null;
    }
}
