/*
 * Stand-in for Umeng share SDK's UMShareAPI (outside service; not served by any registry).
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    /** ShareAction reports as soon as the chooser opens, so no result is waited for here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
