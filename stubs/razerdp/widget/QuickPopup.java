/*
 * Stand-in for razerdp BasePopup 2.x QuickPopup (2.x is not served by any registry): the popup
 * QuickPopupBuilder makes from a layout id.
 */
package razerdp.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

public class QuickPopup extends BasePopupWindow {
    private final int layoutId;
    private final Animation showAnimation;
    private final Animation dismissAnimation;

    public QuickPopup(Context context, int layoutId, Animation showAnimation, Animation dismissAnimation) {
        super(context);
        this.layoutId = layoutId;
        this.showAnimation = showAnimation;
        this.dismissAnimation = dismissAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(layoutId);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return dismissAnimation;
    }
}
