/*
 * Stand-in for razerdp BasePopup 2.x SimpleAnimationUtils (2.x is not served by any registry).
 */
package razerdp.util;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class SimpleAnimationUtils {

    /** A 300 ms scale from the centre: growing in when toShow, shrinking away otherwise. */
    public static Animation getDefaultScaleAnimation(boolean toShow) {
        float from = toShow ? 0f : 1f;
        float to = toShow ? 1f : 0f;
        Animation a = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(300);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        return a;
    }
}
