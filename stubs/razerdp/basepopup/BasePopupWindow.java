/*
 * Stand-in for razerdp BasePopup 2.x BasePopupWindow (the 2.x API the app calls is not served by
 * any registry; Maven Central has only 3.x, which dropped onCreateContentView,
 * getTranslateVerticalAnimation and SimpleAnimationUtils). Built on android.widget.PopupWindow.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen popup window: a dimmed backdrop (a tap on it dismisses) holding the content
 * view at the popup gravity. The content is created on first use from onCreateContentView().
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout backdrop;
    private final PopupWindow window;
    private View contentView;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        backdrop = new FrameLayout(context);
        backdrop.setBackground(new ColorDrawable(0x8f000000));
        backdrop.setOnClickListener(v -> dismiss());
        window = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Returns the popup's content, usually createPopupById(layout). */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Hook kept from 2.x; dismiss() closes the window at once, so this is not played. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, backdrop, false);
    }

    private View content() {
        if (contentView == null) {
            contentView = onCreateContentView();
            // Clicks on the content must not reach the backdrop, which dismisses.
            contentView.setClickable(true);
            ViewGroup.LayoutParams given = contentView.getLayoutParams();
            FrameLayout.LayoutParams lp = given instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            backdrop.addView(contentView, lp);
        }
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) content().findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
            contentView.requestLayout();
        }
        return this;
    }

    protected void setBackgroundColor(int color) {
        backdrop.setBackground(new ColorDrawable(color));
    }

    /** Slides vertically by fractions of the parent's height, e.g. (1, 0) comes up from below. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        a.setDuration(duration);
        return a;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup over the activity of the context, once that activity's window is up. */
    public void showPopupWindow() {
        View content = content();
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity) || window.isShowing()) {
            return;
        }
        View decor = ((Activity) c).getWindow().getDecorView();
        Runnable show = () -> {
            if (window.isShowing()) {
                return;
            }
            window.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
            Animation a = onCreateShowAnimation();
            if (a != null) {
                content.startAnimation(a);
            }
        };
        if (decor.getWindowToken() != null) {
            show.run();
        } else {
            decor.post(show);
        }
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
