/*
 * Common base for the app's screens. onCreate registers the activity with AppManager, requests
 * portrait and styles the status bar. onDestroy removes that registration, clears request
 * subscriptions, cancels the last countdown and dismisses the shared loading dialog. Subclasses
 * use mContext and mCompositeDisposable in their network callbacks and startCountDown for timers.
 * dispatchTouchEvent can hide the soft keyboard on a touch-down.
 */
package com.raldania.hymerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.eguan.monitor.EguanMonitorAgent;
import com.jaeger.library.StatusBarUtil;
import com.raldania.hymerapp.utils.AppManager;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends PermissionBaseActivity {

    /**
     * Holds the subscriptions of requests that subclasses start. onDestroy clears it, which
     * disposes them so their callbacks no longer run after the screen is gone.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected FragmentManager fragmentManager;
    /** The countdown started last by startCountDown, cancelled in onDestroy. */
    private CountDownTimer countDownTimer;
    /**
     * Set to this in onCreate and null before then, so subclasses can use it only after
     * super.onCreate.
     */
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        fragmentManager = getSupportFragmentManager();
        // Requested for every subclass, because this runs in the shared onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置全局竖屏
        setStatusBar();
    }

    /*****************************
     * 任何界面都可以拥有的方法
     ********************/

    /**
     * 改变状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        //黑色字体
        StatusBarUtil.setLightMode(this);
    }

    //注册
    public void registerEventBus(Object object) {
        // Each register should be paired with unRegisterEventBus. EventBus rejects a subscriber
        // that is registered twice.
        EventBus.getDefault().register(object);
    }

    //取消注册
    public void unRegisterEventBus(Object object) {
        EventBus.getDefault().unregister(object);
    }


    /**
     * Starts timer, such as an SMS-code countdown, in place of the one started before, which is
     * cancelled. The screen's onDestroy cancels it.
     */
    protected void startCountDown(CountDownTimer timer) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = timer;
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the held subscriptions but keeps the container usable, unlike dispose.
        mCompositeDisposable.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppManager.getAppManager().removeActivity(this);
        // The dialog is a shared instance, so it is dismissed here even if this screen never
        // showed it.
        LoadingDialog.getLoadingDialog().dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EguanMonitorAgent.getInstance().onResume(this); //EguanMonitorAgent相关API调用
    }

    @Override
    protected void onPause() {

        super.onPause();
        EguanMonitorAgent.getInstance().onPause(this); //EguanMonitorAgent相关API调用
    }

    /**
     * 关闭界面
     */
    public void close(View view) {
        finish();
    }


    /**
     * 拨打客服电话
     */
    public void callServicePhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, once per gesture. KeyboardUtil decides from the focused
        // view and the event whether to hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (KeyboardUtil.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

}
