/*
 * Stand-in for HappyBubble's Auto (com.xujiaji.happybubble), which no package registry serves:
 * how a BubbleDialog picks its side of the clicked view.
 */
package com.xujiaji.happybubble;

public enum Auto {
    /** Below the clicked view, or above it when there is no room below. */
    UP_AND_DOWN
}
