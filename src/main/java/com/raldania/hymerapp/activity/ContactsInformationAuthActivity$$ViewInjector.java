/*
 * Binds the contacts RecyclerView to the activity's field, failing if the layout has no
 * R.id.recyclerView; reset sets the field back to null.
 */
package com.raldania.hymerapp.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ContactsInformationAuthActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContactsInformationAuthActivity target,
                            Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView,
            "field 'recyclerView'");
  }

  public static void reset(ContactsInformationAuthActivity target) {
    target.recyclerView = null;
  }
}
