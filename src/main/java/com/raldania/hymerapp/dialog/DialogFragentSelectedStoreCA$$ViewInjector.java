/*
 * Binds DialogFragentSelectedStoreCA's two option rows and its cancel label. It routes taps on all
 * three to target.onViewClicke, where the view id decides the action.
 */
package com.raldania.hymerapp.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class DialogFragentSelectedStoreCA$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DialogFragentSelectedStoreCA target, Object source) {
        // Each row is stored on the target and gets a listener. target is final, so the anonymous
        // listeners can capture it.
        View view = finder.findRequiredView(source, R.id.rl_branch_ca, "field 'mRlBranchCa' and method 'onViewClicke'");
        target.mRlBranchCa = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicke(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_total_ca, "field 'mRlTotalCa' and method 'onViewClicke'");
        target.mRlTotalCa = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicke(view);
            }
        });
        // The cancel view is only wired for clicks and not stored, which is why reset clears just
        // the two row fields.
        finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicke'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicke(view);
            }
        });
    }

    public static void reset(DialogFragentSelectedStoreCA target) {
        target.mRlBranchCa = null;
        target.mRlTotalCa = null;
    }
}
