/*
 * Binds the content EditText and the custom MyToolBar of ModifyShopBrandActivity by id, and nulls
 * both fields on reset so the activity no longer references the views.
 */
package com.raldania.hymerapp.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.view.MyToolBar;

public class ModifyShopBrandActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ModifyShopBrandActivity activity, Object source)
  {
    activity.etContent = ((EditText)finder.findRequiredView(source, R.id.et_content, "field 'etContent'"));
    activity.toolBar = ((MyToolBar)finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'"));
  }
  
  public static void reset(ModifyShopBrandActivity activity)
  {
    activity.etContent = null;
    activity.toolBar = null;
  }
}
