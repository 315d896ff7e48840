/*
 * Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), which no package
 * registry serves. A frame around one content view: a downward drag while the content is at its
 * top calls refresh, an upward drag while it is at its bottom calls loadMore. No header animation.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener listener;
    private boolean busy;
    private final int touchSlop;
    private float downY;
    /** 1 while a pull to refresh is in progress, -1 for a pull to load more, else 0. */
    private int pull;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadMore() {
        busy = false;
    }

    private int pullFor(float dy) {
        View content = getChildAt(0);
        if (busy || listener == null || content == null) {
            return 0;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -touchSlop && !content.canScrollVertically(1) ? -1 : 0;
    }

    /**
     * Watches every touch before the content sees it, so the content's own handling cannot hide a
     * pull: once a pull starts the content gets a cancel and the rest of the gesture stays here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(ev.getY() - downY);
                    if (pull != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                return pull != 0 || super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (pull == 0) {
                    return super.dispatchTouchEvent(ev);
                }
                busy = true;
                if (pull == 1) {
                    listener.refresh();
                } else {
                    listener.loadMore();
                }
                pull = 0;
                return true;
            default:
                pull = 0;
                return super.dispatchTouchEvent(ev);
        }
    }
}
