/*
 * Keeps one app-wide progress dialog with a message, bound to the Activity found by unwrapping the
 * given context. showDialog reuses the dialog while the same Activity owns it and rebuilds it when
 * another Activity asks. If it is already showing, only its text changes. dismissDialog drops both
 * the dialog and its text view, so the next show builds new ones.
 */
package com.raldania.hymerapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one "please wait" dialog of the app. It needs an Activity window: a context that is not an
 * Activity and wraps none (for example an Activity's base context) shows nothing.
 */
public class LoadingDialog {

    /**
     * Eager singleton; the dialog and text view below are state shared by every caller.
     */
    private static final LoadingDialog INSTANCE = new LoadingDialog();

    private Dialog dialog;
    private TextView tvMessage;

    private LoadingDialog() {
    }

    public static LoadingDialog getLoadingDialog() {
        return INSTANCE;
    }

    public void showDialog(Context context) {
        showDialog(context, "加载中");
    }

    public void showDialog(Context context, String message) {
        Activity activity = findActivity(context);
        // A finishing or destroyed window can no longer add a dialog, so the call is dropped
        // silently.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dialog built for an earlier Activity must not be shown over another, so it is
        // discarded first.
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            dismissDialog();
        }
        if (dialog == null) {
            dialog = create(activity);
        }
        tvMessage.setText(message);
        // The dialog is cancelable, so Back hides it without clearing the field; the next call
        // shows the same instance again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the dialog; does nothing when none is shown.
     */
    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // Dismissing after the owner is destroyed would act on a dead window, so in that case only
        // the references are cleared.
        if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        tvMessage = null;
    }

    private Dialog create(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, truncated: at density 2.75 this is 55.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        content.addView(new ProgressBar(activity));
        tvMessage = new TextView(activity);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        content.addView(tvMessage);

        Dialog d = new Dialog(activity);
        d.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 leaves the screen behind undimmed.
            d.getWindow().setDimAmount(0f);
        }
        // Recorded so that showDialog and dismissDialog can compare and check the owner.
        d.setOwnerActivity(activity);
        return d;
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain; a context that is not a ContextWrapper, such as the innermost
        // base context, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
