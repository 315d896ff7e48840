/*
 * Callback that receives a CountDownTimer when a countdown starts.
 */
package com.raldania.hymerapp.listener;

import android.os.CountDownTimer;

public interface IMTimeCountStart {
    void onTimeCountStart(CountDownTimer countDownTimer);
}
