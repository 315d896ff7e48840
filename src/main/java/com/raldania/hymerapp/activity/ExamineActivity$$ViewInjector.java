/*
 * Looks up ExamineActivity's seven views by id and stores them in its fields, failing at once if
 * the layout lacks any of them; reset sets the same seven fields back to null. Click handling is
 * not bound here, because the activity attaches its own listeners to the left icon and the right
 * text after this runs.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ExamineActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ExamineActivity target, Object source) {
        target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
        target.tvExamineOne = (TextView) finder.findRequiredView(source, R.id.tv_examine_one, "field 'tvExamineOne'");
        // Both status containers are kept as fields because the activity switches their visibility
        // against each other.
        target.llExamineIng = (LinearLayout) finder.findRequiredView(source, R.id.ll_examine_ing, "field 'llExamineIng'");
        target.tvExamineFailReason = (TextView) finder.findRequiredView(source, R.id.tv_examine_fail_reason, "field 'tvExamineFailReason'");
        target.llExamineFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_examine_fail, "field 'llExamineFail'");
    }

    public static void reset(ExamineActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleTextRight = null;
        target.tvExamineOne = null;
        target.llExamineIng = null;
        target.tvExamineFailReason = null;
        target.llExamineFail = null;
    }
}
