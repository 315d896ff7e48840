/*
 * Stand-in for Umeng share SDK's ContextUtil (outside service; not served by any registry). The
 * SDK's init sets the context; ShareAction and UMShareAPI set it here too.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    /** The app's package name, from the set context or else the running application. */
    public static String getPackageName() {
        if (context == null) {
            try {
                setContext((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context != null ? context.getPackageName() : null;
    }
}
