/*
 * Callback invoked with a clicked tab's root view and its current fragment.
 */
package com.raldania.hymerapp.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface IMTabListener {

    void onTabViewClick(View tabRootView, Fragment currentFragment);

}
