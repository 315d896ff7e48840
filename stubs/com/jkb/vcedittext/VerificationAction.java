/*
 * Stand-in for VerificationCodeEditText's VerificationAction (com.jkb.vcedittext), which no
 * package registry serves. Only its listener interface is used by this app.
 */
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {

        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called when every cell holds a character. */
        void onInputCompleted(CharSequence s);
    }
}
