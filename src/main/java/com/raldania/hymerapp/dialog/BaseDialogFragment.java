/*
 * Template for dialog fragments. onCreateView inflates the subclass layout, binds its fields and
 * hands off to initEventAndData, and onDestroyView unbinds them. onCreateDialog removes the title
 * bar, and onStart restyles the window when isBottomDialog returns true.
 */
package com.raldania.hymerapp.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's dialog fragments: inflates {@link #getLayout()}, binds its views with
 * ButterKnife, then calls {@link #initEventAndData()}. A bottom dialog spans the screen width at
 * the bottom.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Layout resource id inflated for the dialog body.
     */
    protected abstract int getLayout();

    /**
     * Runs on each view creation after the fields are bound, so subclasses can use their views
     * here; the view is not yet attached to the dialog window.
     */
    protected abstract void initEventAndData();

    /**
     * Override to return true to get the full-width bottom layout in onStart.
     */
    protected boolean isBottomDialog() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must happen before the dialog's content view is set, which DialogFragment does after
        // this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.inject(this, view);
        initEventAndData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so its layout is changed here rather
        // than in onCreateView; getDialog is null when the fragment is shown as an embedded view.
        Dialog dialog = getDialog();
        if (!isBottomDialog() || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The default dialog background adds a frame and insets. Replacing it and zeroing the
        // decor padding lets MATCH_PARENT reach both screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, because the fragment can outlive its view and would
        // otherwise keep holding the old views.
        ButterKnife.reset(this);
    }
}
