/*
 * Binds the views of the add-or-edit pickup-point screen into fields of an
 * AddDeliveryManagementActivity, and wires three clickable views to its onViewClicked. Each lookup
 * is required, so every id must exist in the inflated layout. reset clears the seven fields but
 * leaves the click listeners attached.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class AddDeliveryManagementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.AddDeliveryManagementActivity target, Object source) {
    View view;
    // The left title image is both stored in a field and given a click listener that forwards the
    // tapped view to onViewClicked.
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'mTitleImageLeft' and method 'onViewClicked'");
    target.mTitleImageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTitleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'mTitleImageContent'");
    target.mTvLcation = (TextView) finder.findRequiredView(source, R.id.tv_lcation, "field 'mTvLcation'");
    target.mEtContactsName = (EditText) finder.findRequiredView(source, R.id.et_contacts_name, "field 'mEtContactsName'");
    target.mEtContactsPhone = (EditText) finder.findRequiredView(source, R.id.et_contacts_phone, "field 'mEtContactsPhone'");
    target.mEtSpotName = (EditText) finder.findRequiredView(source, R.id.et_spot_name, "field 'mEtSpotName'");
    target.mEtAddressDetail = (EditText) finder.findRequiredView(source, R.id.et_address_detail, "field 'mEtAddressDetail'");
    // The location row and the right title text are not kept in fields; they only forward clicks,
    // and onViewClicked tells the three apart by id.
    view = finder.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.raldania.hymerapp.activity.AddDeliveryManagementActivity target) {
    target.mTitleImageLeft = null;
    target.mTitleImageContent = null;
    target.mTvLcation = null;
    target.mEtContactsName = null;
    target.mEtContactsPhone = null;
    target.mEtSpotName = null;
    target.mEtAddressDetail = null;
  }
}
