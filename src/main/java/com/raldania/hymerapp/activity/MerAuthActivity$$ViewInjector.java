/*
 * Wires the twelve view fields of MerAuthActivity to the views with matching resource ids, and
 * clears them again. inject runs when MerAuthActivity.onCreate calls ButterKnife.inject(this)
 * right after setContentView, so the layout must already be set and hold every id; reset nulls the
 * same fields so the activity keeps no view references afterwards.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

@SuppressWarnings("ALL")
public class MerAuthActivity$$ViewInjector {
  /**
   * Looks up each view in source through the finder and casts it to the field's declared type;
   * findRequiredView fails with the quoted field description when an id is absent, so a layout
   * lacking any of these ids stops injection, and a view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MerAuthActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.tvBusinessInformationStatus = (TextView) finder.findRequiredView(source, R.id.tv_business_information_status, "field 'tvBusinessInformationStatus'");
    target.llBusinessInformation = (LinearLayout) finder.findRequiredView(source, R.id.ll_business_information, "field 'llBusinessInformation'");
    target.tvSettlementInformationStatus = (TextView) finder.findRequiredView(source, R.id.tv_settlement_information_status, "field 'tvSettlementInformationStatus'");
    target.llSettlementInformation = (LinearLayout) finder.findRequiredView(source, R.id.ll_settlement_information, "field 'llSettlementInformation'");
    target.tvContactInformationStatus = (TextView) finder.findRequiredView(source, R.id.tv_contact_information_status, "field 'tvContactInformationStatus'");
    target.llContactInformation = (LinearLayout) finder.findRequiredView(source, R.id.ll_contact_information, "field 'llContactInformation'");
    target.tvQualificationInformationStatus = (TextView) finder.findRequiredView(source, R.id.tv_qualification_information_status, "field 'tvQualificationInformationStatus'");
    target.llQualificationInformation = (LinearLayout) finder.findRequiredView(source, R.id.ll_qualification_information, "field 'llQualificationInformation'");
    target.btnSigning = (Button) finder.findRequiredView(source, R.id.btn_signing, "field 'btnSigning'");
  }

  /**
   * Sets every field that inject assigned back to null, so both methods must be edited together
   * whenever a bound view is added or removed.
   */
  public static void reset(MerAuthActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvBusinessInformationStatus = null;
    target.llBusinessInformation = null;
    target.tvSettlementInformationStatus = null;
    target.llSettlementInformation = null;
    target.tvContactInformationStatus = null;
    target.llContactInformation = null;
    target.tvQualificationInformationStatus = null;
    target.llQualificationInformation = null;
    target.btnSigning = null;
  }
}
