/*
 * Stand-in for WheelView's WheelItem (com.wx.wheelview; not served by any registry): one
 * centred row of text.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class WheelItem extends TextView {

    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setSingleLine(true);
    }
}
