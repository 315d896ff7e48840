/*
 * Stand-in for SmartDialogs' SimpleDialogFragment (com.avast.android.dialogs), which no package
 * registry serves: an alert with a title, a message and positive/negative buttons, kept in the
 * fragment's arguments so it survives recreation. A pressed button is reported to the host
 * activity when it implements ISimpleDialogListener.
 */
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.avast.android.dialogs.iface.ISimpleDialogListener;

/**
 * Rebuilds the alert from the argument bundle each time the dialog is created and reports a
 * pressed button with request code -42. It has no neutral button, so onNeutralButtonClicked is
 * never called from here.
 */
public class SimpleDialogFragment extends DialogFragment {

    /** The request code reported when the caller sets none. */
    private static final int DEFAULT_REQUEST_CODE = -42;

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence("title"))
                .setMessage(args.getCharSequence("message"));
        if (args.getCharSequence("positive") != null) {
            builder.setPositiveButton(args.getCharSequence("positive"), (dialog, which) -> {
                if (listener() != null) {
                    listener().onPositiveButtonClicked(DEFAULT_REQUEST_CODE);
                }
            });
        }
        if (args.getCharSequence("negative") != null) {
            builder.setNegativeButton(args.getCharSequence("negative"), (dialog, which) -> {
                if (listener() != null) {
                    listener().onNegativeButtonClicked(DEFAULT_REQUEST_CODE);
                }
            });
        }
        return builder.create();
    }

    private ISimpleDialogListener listener() {
        // SmartDialogs checks the target fragment before the activity, but here only the activity
        // is checked, so a hosting fragment is never told of a press.
        return getActivity() instanceof ISimpleDialogListener ? (ISimpleDialogListener) getActivity() : null;
    }

    public static class SimpleDialogBuilder {

        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence("positive", text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence("negative", text);
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.show(fragmentManager, "simple_dialog");
            return fragment;
        }
    }
}
