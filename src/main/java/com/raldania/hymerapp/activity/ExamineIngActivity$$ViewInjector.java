/*
 * Binds ExamineIngActivity's complete text to its tvComplete field and makes a click on it call
 * onViewClicked; reset clears the field. The same found view serves both as the field's value and
 * as the owner of the listener.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ExamineIngActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ExamineIngActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked();
                    }
                });
    }

    public static void reset(ExamineIngActivity target) {
        target.tvComplete = null;
    }
}
