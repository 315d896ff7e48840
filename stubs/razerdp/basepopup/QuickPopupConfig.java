/*
 * Stand-in for razerdp BasePopup 2.x QuickPopupConfig (2.x is not served by any registry).
 * Collects what QuickPopupBuilder applies to the popup.
 */
package razerdp.basepopup;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickPopupConfig {
    int gravity = Gravity.CENTER;
    int backgroundColor = 0x8f000000;
    Animation showAnimation;
    Animation dismissAnimation;
    /** View id to {listener, dismiss-after-click flag}. */
    final Map<Integer, Object[]> clicks = new LinkedHashMap<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Blurring is not drawn by this stand-in; the backdrop colour alone dims the screen. */
    public QuickPopupConfig blurBackground(boolean blur) {
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, new Object[]{listener, dismissWhenClick});
        return this;
    }

    public QuickPopupConfig withShowAnimation(Animation animation) {
        this.showAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        this.dismissAnimation = animation;
        return this;
    }
}
