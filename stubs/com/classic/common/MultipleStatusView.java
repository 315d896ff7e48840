/*
 * Stand-in for MultipleStatusView (com.classic.common), which no package registry serves. Holds
 * the content children from its layout and switches between them, an empty view and a loading
 * view.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    private View emptyView;
    private View loadingView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the last empty view given, or a plain "暂无数据" text. */
    public void showEmpty() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setGravity(Gravity.CENTER);
            emptyView = text;
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showOnly(emptyView);
    }

    /** Shows view, in place of any earlier empty view, laid out with layoutParams. */
    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != emptyView) {
            removeView(emptyView);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            emptyView = view;
            addView(view, layoutParams);
        }
        showOnly(emptyView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        showOnly(loadingView);
    }

    /** Shows the children from the layout and hides the empty and loading views. */
    public void showContent() {
        showOnly(null);
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean status = child == emptyView || child == loadingView;
            child.setVisibility((shown == null ? !status : child == shown) ? VISIBLE : GONE);
        }
    }
}
