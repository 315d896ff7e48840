/*
 * Stand-in for Umeng share SDK's WXCallbackActivity (outside service; not served by any
 * registry): the plain Activity that the app's WXEntryActivity extends and handles WeChat's
 * callbacks in.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
