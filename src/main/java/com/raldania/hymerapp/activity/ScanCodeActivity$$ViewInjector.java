/*
 * Binds the six views of the ScanCodeActivity layout into its package-visible fields by resource
 * id, and clears them again. ScanCodeActivity.onCreate calls ButterKnife.inject right after
 * setContentView, which is when these lookups can succeed. The field names in the messages are
 * only used for error text when a view is missing.
 */
package com.raldania.hymerapp.activity;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * Auto-generated class for resources injection.
 */
public class ScanCodeActivity$$ViewInjector {
    /**
     * Looks up each id in source and casts it to the field's widget type; findRequiredView fails
     * on the first id that the inflated layout does not contain, so every id here must stay in
     * activity_scan_code.
     */
    public static void inject(ButterKnife.Finder finder, final ScanCodeActivity target, Object source) {
        target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.etScanCode = (android.widget.EditText) finder.findRequiredView(source, R.id.et_scan_code, "field 'etScanCode'");
        target.btScanCode = (android.widget.Button) finder.findRequiredView(source, R.id.bt_scan_code, "field 'btScanCode'");
        target.gvScanCode = (android.widget.GridView) finder.findRequiredView(source, R.id.gv_scan_code, "field 'gvScanCode'");
    }

    /**
     * Nulls every injected field so the activity no longer holds its views; any use of these
     * fields after this call would throw a NullPointerException.
     */
    public static void reset(ScanCodeActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.etScanCode = null;
        target.btScanCode = null;
        target.gvScanCode = null;
    }
}
