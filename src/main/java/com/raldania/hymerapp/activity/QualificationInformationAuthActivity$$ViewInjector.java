/*
 * Binds the views of QualificationInformationAuthActivity to its fields, sends clicks on five of
 * them to the activity's single onViewClicked handler, and can clear the fields again. inject
 * looks every view up in source, so it has to run after the activity's layout is in place. reset
 * nulls the same twelve fields that inject assigns.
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

public class QualificationInformationAuthActivity$$ViewInjector {
  /**
   * Each view is found by id in source through finder. The string passed with each lookup names
   * the field, and the method where one is bound, so a missing required view can be reported by
   * name.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.QualificationInformationAuthActivity target, Object source) {
    // Holds each view that is both stored in a field and given a click listener, so the cast and
    // the listener use one lookup.
    View view;
    target.tvCertificatesType = (TextView) finder.findRequiredView(source, R.id.tv_certificates_type, "field 'tvCertificatesType'");
    view = finder.findRequiredView(source, R.id.ll_certificates_type, "field 'llCertificatesType' and method 'onViewClicked'");
    target.llCertificatesType = (LinearLayout) view;
    // Every listener passes the clicked view on to target.onViewClicked, which tells the views
    // apart by id. target is final so the anonymous listeners can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      }
    );
    target.etCertificatesNumber = (EditText) finder.findRequiredView(source, R.id.et_certificates_number, "field 'etCertificatesNumber'");
    target.tvStartDate = (TextView) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      }
    );
    target.tvEndDate = (TextView) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      }
    );
    target.etRegisteredAmount = (EditText) finder.findRequiredView(source, R.id.et_registered_amount, "field 'etRegisteredAmount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // tv_submit is cast to Button, so the layout must declare a Button or a subclass under that
    // id, or the cast throws ClassCastException.
    target.tvSubmit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      }
    );
    target.tvUploadPic = (TextView) finder.findRequiredView(source, R.id.tv_upload_pic, "field 'tvUploadPic'");
    target.ivPic = (ImageView) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.ll_upload_pic, "field 'llUploadPic' and method 'onViewClicked'");
    target.llUploadPic = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      }
    );
  }

  /**
   * Only the activity's view references are dropped. The click listeners set by inject stay
   * attached to the views themselves.
   */
  public static void reset(com.raldania.hymerapp.activity.QualificationInformationAuthActivity target) {
    target.tvCertificatesType = null;
    target.llCertificatesType = null;
    target.etCertificatesNumber = null;
    target.tvStartDate = null;
    target.llStartDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.etRegisteredAmount = null;
    target.tvSubmit = null;
    target.tvUploadPic = null;
    target.ivPic = null;
    target.llUploadPic = null;
  }
}
