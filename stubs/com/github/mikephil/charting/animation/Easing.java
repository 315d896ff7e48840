/*
 * Stand-in for MPAndroidChart 3.0's Easing, which no package registry serves. Only the option this
 * app names; the charts here draw without animating.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
