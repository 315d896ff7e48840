package com.raldania.hymerapp.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for a bar that drops in from above its place and leaves the same way.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    public static Animation getVisibleAnimation() {
        return slide(-1f, 0f);
    }

    public static Animation getGoneAnimation() {
        return slide(0f, -1f);
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
