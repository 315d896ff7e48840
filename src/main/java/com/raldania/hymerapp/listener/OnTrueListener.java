/*
 * Two-method callback for a cancel click and a true click.
 */
package com.raldania.hymerapp.listener;

public interface OnTrueListener {
    void cancelClick();
    void trueClick();
}
