/*
 * Stand-in for SmartDialogs' ISimpleDialogListener (com.avast.android.dialogs), which no package
 * registry serves: the host activity hears which button of a SimpleDialogFragment was pressed.
 */
package com.avast.android.dialogs.iface;

public interface ISimpleDialogListener {

    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
