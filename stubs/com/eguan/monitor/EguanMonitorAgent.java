/*
 * Stand-in for the Eguan analytics SDK's EguanMonitorAgent (an outside service; not served by any
 * registry): records nothing.
 */
package com.eguan.monitor;

import android.content.Context;

import com.eguan.monitor.imp.EGUser;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onProfileSignOn(Context context, EGUser user) {
    }

    public void onProfileSignOff(Context context) {
    }
}
