/*
 * Binds the recommendation-code screen's title-bar views and its single input field into
 * SetInViteCodeActivity, and clears them again. inject looks up four required IDs in source and
 * casts each one, and reset nulls the same four fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class SetInViteCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.SetInViteCodeActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
        target.etOne = (EditText) finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    }

    /**
     * Sets to null exactly the four fields that inject assigns, so target no longer holds the
     * views.
     */
    public static void reset(com.raldania.hymerapp.activity.SetInViteCodeActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.etOne = null;
    }
}
