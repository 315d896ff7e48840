/*
 * Binds the three views of DialogFragentAddBranchStore by resource id. Each view is required to
 * exist in source. reset clears the same fields again.
 */
package com.raldania.hymerapp.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class DialogFragentAddBranchStore$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DialogFragentAddBranchStore target, Object source) {
        // The description string names the field, so a failure to find the id can say which one
        // was wanted.
        target.mIvClose = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mEtName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mBtnSure = (Button) finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    }

    public static void reset(DialogFragentAddBranchStore target) {
        target.mIvClose = null;
        target.mEtName = null;
        target.mBtnSure = null;
    }
}
