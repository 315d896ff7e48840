/*
 * Converts dp to pixels and measures a view's natural height without layout constraints.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.view.View;

public class SizeUtil {

    /**
     * @return the height the view wants when measured without constraints
     */
    public static int getMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
