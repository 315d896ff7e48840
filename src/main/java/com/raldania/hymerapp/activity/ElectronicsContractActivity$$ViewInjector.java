/*
 * Assigns the title bar's left icon, title text and right icon, plus the RecyclerView, of
 * ElectronicsContractActivity from its layout; reset clears those four fields. No click listeners
 * are attached here. The activity sets its own back-icon listener, so inject must run before that.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ElectronicsContractActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ElectronicsContractActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        target.rcElectronics = (RecyclerView) finder.findRequiredView(source, R.id.rc_electronics, "field 'rcElectronics'");
    }

    public static void reset(ElectronicsContractActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.rcElectronics = null;
    }
}
