/*
 * Binds the activity's form views. inject looks up each resource id in source through the finder
 * and stores the result in the matching field of target. For the seven clickable views (six rows
 * plus the submit button) it also attaches a listener that hands the clicked view to
 * target.onViewClicked, which switches on the view id. reset nulls the same nineteen fields, so
 * views must be injected again before the activity touches them.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class BusinessInformationAuthActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it; each listener calls back
     * into this same activity instance. findRequiredView fails for an id that is not in the
     * layout, and its description string names the field, and the method if any, for that error.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.BusinessInformationAuthActivity target, Object source) {
        target.etMerFullName = (EditText) finder.findRequiredView(source, R.id.et_mer_full_name, "field 'etMerFullName'");
        target.etMerShortName = (EditText) finder.findRequiredView(source, R.id.et_mer_short_name, "field 'etMerShortName'");
        target.tvMerType = (TextView) finder.findRequiredView(source, R.id.tv_mer_type, "field 'tvMerType'");
        // The local view is reused for every clickable row: it is cast into the field and then
        // gets the listener. The cast must match the widget type declared in the layout, or a
        // ClassCastException is thrown here.
        View view = finder.findRequiredView(source, R.id.ll_mer_type, "field 'llMerType' and method 'onViewClicked'");
        target.llMerType = (LinearLayout) view;
        // Every listener passes the clicked view straight through, so onViewClicked tells the rows
        // apart only by view.getId().
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // Same pattern for the business-type row: the label field is bound first, then the row
        // that carries the click.
        target.tvBusinessType = (TextView) finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
        view = finder.findRequiredView(source, R.id.ll_business_type, "field 'llBusinessType' and method 'onViewClicked'");
        target.llBusinessType = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // Plain fields with no click handling: the text is read later when the form is checked and
        // submitted.
        target.etBusinessRange = (EditText) finder.findRequiredView(source, R.id.et_business_range, "field 'etBusinessRange'");
        target.tvBusinessCategory = (TextView) finder.findRequiredView(source, R.id.tv_business_category, "field 'tvBusinessCategory'");
        view = finder.findRequiredView(source, R.id.ll_business_category, "field 'llBusinessCategory' and method 'onViewClicked'");
        target.llBusinessCategory = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.tvProvince = (TextView) finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
        view = finder.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
        target.llProvince = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.etMerAddress = (EditText) finder.findRequiredView(source, R.id.et_mer_address, "field 'etMerAddress'");
        // The submit view is cast to Button, so the layout must declare a Button, or a subclass of
        // it, under this id.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // Each photo slot has a placeholder text, an image view and a clickable row; only the row
        // receives clicks.
        target.tvUploadDoorHeaderPic = (TextView) finder.findRequiredView(source, R.id.tv_upload_door_header_pic, "field 'tvUploadDoorHeaderPic'");
        target.ivDoorHeaderPic = (ImageView) finder.findRequiredView(source, R.id.iv_door_header_pic, "field 'ivDoorHeaderPic'");
        view = finder.findRequiredView(source, R.id.ll_upload_door_header_pic, "field 'llUploadDoorHeaderPic' and method 'onViewClicked'");
        target.llUploadDoorHeaderPic = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.tvUploadDoorInsidePic = (TextView) finder.findRequiredView(source, R.id.tv_upload_door_inside_pic, "field 'tvUploadDoorInsidePic'");
        target.ivDoorInsidePic = (ImageView) finder.findRequiredView(source, R.id.iv_door_inside_pic, "field 'ivDoorInsidePic'");
        view = finder.findRequiredView(source, R.id.ll_upload_door_inside_pic, "field 'llUploadDoorInsidePic' and method 'onViewClicked'");
        target.llUploadDoorInsidePic = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Drops only the field references. The listeners stay attached to the views themselves, and
     * the activity's view fields are null afterward until inject runs again.
     */
    public static void reset(com.raldania.hymerapp.activity.BusinessInformationAuthActivity target) {
        target.etMerFullName = null;
        target.etMerShortName = null;
        target.tvMerType = null;
        target.llMerType = null;
        target.tvBusinessType = null;
        target.llBusinessType = null;
        target.etBusinessRange = null;
        target.tvBusinessCategory = null;
        target.llBusinessCategory = null;
        target.tvProvince = null;
        target.llProvince = null;
        target.etMerAddress = null;
        target.tvSubmit = null;
        target.tvUploadDoorHeaderPic = null;
        target.ivDoorHeaderPic = null;
        target.llUploadDoorHeaderPic = null;
        target.tvUploadDoorInsidePic = null;
        target.ivDoorInsidePic = null;
        target.llUploadDoorInsidePic = null;
    }
}
