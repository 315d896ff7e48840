/*
 * Stand-in for RecyclerViewHeader (com.bartoszlipinski.recyclerviewheader), which no package
 * registry serves. The app only declares a field of this type and never creates or attaches one,
 * so this is a plain layout.
 */
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
