/*
 * Stand-in for the iFlytek speech SDK's SpeechError (an outside service; not served by any
 * registry).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
