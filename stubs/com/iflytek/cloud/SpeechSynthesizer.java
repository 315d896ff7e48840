/*
 * Stand-in for the iFlytek speech SDK's SpeechSynthesizer (an online speech service; not served
 * by any registry): speaks nothing.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        return 0;
    }
}
