/*
 * Binds RegisterActivity's form views to its fields and clears them again. inject looks up each
 * view by resource id through the ButterKnife finder, casts it to the field's declared type and
 * assigns it; reset nulls the same ten fields.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class RegisterActivity$$ViewInjector
{
  /**
   * Needs the registration layout already set on the activity, since each lookup resolves an id in
   * it. A missing id raises an error naming the field from the description string.
   */
  public static void inject(ButterKnife.Finder finder, RegisterActivity activity, Object source)
  {
    activity.titleImageLeft = ((ImageView)finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'"));
    activity.titleImageContent = ((TextView)finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'"));
    activity.titleImageRight = ((ImageView)finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'"));
    activity.etRegisterName = ((EditText)finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'"));
    // The type and address pickers are bound as TextView, while the free-text inputs are EditText;
    // each cast must match the widget in the layout.
    activity.tvRegisterType = ((TextView)finder.findRequiredView(source, R.id.tv_register_type, "field 'tvRegisterType'"));
    activity.tvRegisterAddress = ((TextView)finder.findRequiredView(source, R.id.tv_register_address, "field 'tvRegisterAddress'"));
    activity.etRegisterAddress = ((EditText)finder.findRequiredView(source, R.id.et_register_address, "field 'etRegisterAddress'"));
    activity.etRegisterContact = ((EditText)finder.findRequiredView(source, R.id.et_register_contact, "field 'etRegisterContact'"));
    activity.etRegisterContactMobile = ((EditText)finder.findRequiredView(source, R.id.et_register_contact_mobile, "field 'etRegisterContactMobile'"));
    activity.btRegister = ((Button)finder.findRequiredView(source, R.id.bt_register, "field 'btRegister'"));
  }

  /**
   * Drops every view reference that inject set, so no view stays reachable through the activity
   * after teardown.
   */
  public static void reset(RegisterActivity activity)
  {
    activity.titleImageLeft = null;
    activity.titleImageContent = null;
    activity.titleImageRight = null;
    activity.etRegisterName = null;
    activity.tvRegisterType = null;
    activity.tvRegisterAddress = null;
    activity.etRegisterAddress = null;
    activity.etRegisterContact = null;
    activity.etRegisterContactMobile = null;
    activity.btRegister = null;
  }
}
