/*
 * Builds an alert from three strings stored in the fragment arguments, so the same text comes back
 * when the system recreates the fragment.
 */
package com.raldania.hymerapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A dialog with a title, a text and one button that closes it. Shown through the platform
 * FragmentManager (Activity.getFragmentManager()).
 */
public class MessageDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreateDialog.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String BUTTON = "button";

    /**
     * Use this instead of the constructor: a recreated fragment gets back only its arguments, not
     * values passed to a constructor.
     */
    public static MessageDialog newInstance(String title, String content, String button) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(BUTTON, button);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The button's listener only dismisses the dialog; the caller gets no callback.
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(CONTENT))
                .setPositiveButton(args.getString(BUTTON), (dialog, which) -> dismiss())
                .create();
    }
}
