/*
 * Binds UserAuthActivity's view fields to the views found in a source by resource id, through
 * ButterKnife's Finder. inject fills each field and casts it to the field's type, and reset sets
 * the same eight fields back to null. UserAuthActivity calls ButterKnife.inject(this) after
 * setContentView, which lands here, so the layout must hold every id listed.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class UserAuthActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.activity.UserAuthActivity target, Object source) {
    // findRequiredView fails, naming the field in its message, when the id is absent, so a layout
    // without one of these ids stops the screen from opening.
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.etUserName = (EditText) finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserIdCard = (EditText) finder.findRequiredView(source, R.id.et_user_id_card, "field 'etUserIdCard'");
    target.ivIdCardFront = (ImageView) finder.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront'");
    target.ivIdCardBack = (ImageView) finder.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack'");
    target.btUserAuthNext = (Button) finder.findRequiredView(source, R.id.bt_user_auth_next, "field 'btUserAuthNext'");
  }

  /**
   * Clears exactly the fields inject set, so the activity holds no view references after a reset.
   */
  public static void reset(com.raldania.hymerapp.activity.UserAuthActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.etUserName = null;
    target.etUserIdCard = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.btUserAuthNext = null;
  }
}
