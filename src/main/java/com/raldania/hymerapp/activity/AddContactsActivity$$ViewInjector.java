/*
 * Binds the add-contacts screen's views to the activity's package-private fields and sends clicks
 * from the clickable rows and the submit button to one handler, while reset clears those fields
 * again. ButterKnife.inject(this) in the activity reaches inject through this class's name suffix,
 * so it must run after setContentView has inflated the layout, and the fields stay null until
 * then. Each lookup goes through the finder, which fails with the quoted description when an id is
 * missing, so a layout change that drops an id shows up at inject time rather than later.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;

public class AddContactsActivity$$ViewInjector {
    /**
     * Looks up each id against source, here the activity itself, and casts the result to the
     * field's type. The casts must match the layout's widget classes or a ClassCastException is
     * thrown. The one View local is reused for every view that also gets a listener.
     */
    public static void inject(ButterKnife.Finder finder, final AddContactsActivity target, Object source) {
        target.toolbar = (MyToolBar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.tvContactsType = (TextView) finder.findRequiredView(source, R.id.tv_contacts_type, "field 'tvContactsType'");
        View view;
        // This row is both stored and made clickable, and the description names both uses so a
        // missing id reports which binding failed.
        view = finder.findRequiredView(source, R.id.ll_contacts_type, "field 'llContactsType' and method 'onViewClicked'");
        target.llContactsType = (LinearLayout) view;
        // The listener captures the final target, so each click lands on onViewClicked, which then
        // switches on the view id to pick the action.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContactsName = (EditText) finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
        target.etContactsMobile = (EditText) finder.findRequiredView(source, R.id.et_contacts_mobile, "field 'etContactsMobile'");
        target.tvContactsCertificatesType = (TextView) finder.findRequiredView(source, R.id.tv_contacts_certificates_type, "field 'tvContactsCertificatesType'");
        view = finder.findRequiredView(source, R.id.ll_contacts_certificates_type, "field 'llContactsCertificatesType' and method 'onViewClicked'");
        target.llContactsCertificatesType = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContactsCertificatesNumber = (EditText) finder.findRequiredView(source, R.id.et_contacts_certificates_number, "field 'etContactsCertificatesNumber'");
        target.tvValidDate = (TextView) finder.findRequiredView(source, R.id.tv_valid_date, "field 'tvValidDate'");
        view = finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate' and method 'onViewClicked'");
        target.llValidDate = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two image rows only get the row field and the click listener here; their text and
        // image children are bound further down.
        view = finder.findRequiredView(source, R.id.ll_id_card_right, "field 'llIdCardRight' and method 'onViewClicked'");
        target.llIdCardRight = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_id_card_back, "field 'llIdCardBack' and method 'onViewClicked'");
        target.llIdCardBack = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContactsAddress = (EditText) finder.findRequiredView(source, R.id.et_contacts_address, "field 'etContactsAddress'");
        target.tvUploadIdCardRight = (TextView) finder.findRequiredView(source, R.id.tv_upload_id_card_right, "field 'tvUploadIdCardRight'");
        target.ivIdCardRightImage = (ImageView) finder.findRequiredView(source, R.id.iv_id_card_right_image, "field 'ivIdCardRightImage'");
        target.tvUploadIdCardBack = (TextView) finder.findRequiredView(source, R.id.tv_upload_id_card_back, "field 'tvUploadIdCardBack'");
        target.ivIdCardBackImage = (ImageView) finder.findRequiredView(source, R.id.iv_id_card_back_image, "field 'ivIdCardBackImage'");
        // Submit is a TextView rather than a row, but it is stored and routed to the same click
        // handler as the rows.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field that inject assigned, dropping the activity's references; the click
     * listeners already set on the views are left in place.
     */
    public static void reset(AddContactsActivity target) {
        target.toolbar = null;
        target.tvContactsType = null;
        target.llContactsType = null;
        target.etContactsName = null;
        target.etContactsMobile = null;
        target.tvContactsCertificatesType = null;
        target.llContactsCertificatesType = null;
        target.etContactsCertificatesNumber = null;
        target.tvValidDate = null;
        target.llValidDate = null;
        target.llIdCardRight = null;
        target.llIdCardBack = null;
        target.etContactsAddress = null;
        target.tvUploadIdCardRight = null;
        target.ivIdCardRightImage = null;
        target.tvUploadIdCardBack = null;
        target.ivIdCardBackImage = null;
        target.tvSubmit = null;
    }
}
