/*
 * Handles responses to file uploads. Each instance registers itself with the caller's
 * CompositeDisposable and dismisses the loading dialog on either outcome. It hands the raw
 * response string to onSuccess without the code and sign checks that BaseObserver applies.
 * Failures map to the same fixed messages as in BaseObserver, always with code -1.
 */
package com.raldania.hymerapp.net;

import android.os.NetworkOnMainThreadException;

import com.raldania.hymerapp.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public abstract class UploadObserver extends DisposableObserver<String> {

    private static final int ERROR_CODE = -1;

    /**
     * A null disposableHelper throws here, before the observer is ever subscribed.
     */
    protected UploadObserver(CompositeDisposable disposableHelper) {
        disposableHelper.add(this);
    }

    @Override
    protected void onStart() {
        _onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(String str) {
        LoadingDialog.getLoadingDialog().dismissDialog();

        onSuccess(str);

    }

    @Override
    public void onError(Throwable t) {
        LoadingDialog.getLoadingDialog().dismissDialog();

        String msg;
        // The first four exception types extend IOException, so they must be tested before it or
        // each would get the IOException message.
        if (t instanceof SocketTimeoutException) {
            msg = "服务器响应超时";
        } else if (t instanceof ConnectException) {
            msg = "网络连接异常，请检查网络";
        } else if (t instanceof UnknownHostException) {
            msg = "请检查网络连接";
        } else if (t instanceof UnknownServiceException) {
            msg = "未知的服务器错误";
        } else if (t instanceof IOException) {
            msg = "没有网络，请检查网络连接";
        } else if (t instanceof NetworkOnMainThreadException) {
            msg = "主线程不能网络请求";
        } else {
            msg = "请求失败...";
        }


        onError(ERROR_CODE, msg);
    }

    public abstract void onSuccess(String json);

    public abstract void onError(int code, String msg);

    private void _onStart() {
    }

}
