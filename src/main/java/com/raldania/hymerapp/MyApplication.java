package com.raldania.hymerapp;

import android.app.Application;

import com.raldania.hymerapp.utils.SPUtils;

/**
 * The application class named in the manifest. It gives code without a Context of its own (the
 * logout in HyHelper) the application, and sets up the shared preferences.
 */
public class MyApplication extends Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SPUtils.init(this);
    }

    public static Application getApplication() {
        return application;
    }
}
