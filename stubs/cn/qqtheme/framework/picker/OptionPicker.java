/*
 * Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework; not served by any registry):
 * a single-choice list dialog that hands the tapped option to the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class OptionPicker {
    private final Activity activity;
    private final String[] items;
    private int selectedIndex = -1;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        int checked = selectedIndex >= 0 && selectedIndex < items.length ? selectedIndex : -1;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // Reports on the tap and closes, unlike AndroidPicker's wheel picker, which
                    // reports only when its confirm button is pressed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onOptionPicked(which, items[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
