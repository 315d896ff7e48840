/*
 * Binds the ten view fields of ReceiptCodeActivity to views from a layout source, and clears them
 * again. inject looks up each id through the ButterKnife Finder, casts the result to the field's
 * widget type and assigns it to the activity's package-private field. reset sets the same ten
 * fields back to null. The activity calls ButterKnife.inject(this) right after setContentView, so
 * every id must exist in activity_receipt_code by then.
 */
package com.raldania.hymerapp.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ReceiptCodeActivity$$ViewInjector {
    /**
     * findRequiredView fails when the id is absent from the source, and its last argument names
     * the field in that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final ReceiptCodeActivity target, Object source) {
        target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.tvReceiptCodeTitle = (TextView) finder.findRequiredView(source, R.id.tv_receipt_code_title, "field 'tvReceiptCodeTitle'");
        target.ivReceiptQcode = (ImageView) finder.findRequiredView(source, R.id.iv_receipt_qcode, "field 'ivReceiptQcode'");
        target.llLeft = (LinearLayout) finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llRight = (LinearLayout) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.ivQcode = (ImageView) finder.findRequiredView(source, R.id.iv_qcode, "field 'ivQcode'");
        target.llCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.gvScanCode = (GridView) finder.findRequiredView(source, R.id.gv_scan_code, "field 'gvScanCode'");
        target.gvScanCodePrint = (GridView) finder.findRequiredView(source, R.id.gv_scan_code_print, "field 'gvScanCodePrint'");
    }

    /**
     * Only drops the field references and looks nothing up, so it needs no Finder or source.
     */
    public static void reset(ReceiptCodeActivity target) {
        target.ivBack = null;
        target.tvReceiptCodeTitle = null;
        target.ivReceiptQcode = null;
        target.llLeft = null;
        target.llRight = null;
        target.tvName = null;
        target.ivQcode = null;
        target.llCode = null;
        target.gvScanCode = null;
        target.gvScanCodePrint = null;
    }
}
