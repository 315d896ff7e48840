/*
 * Receives responses from the Retrofit calls, dismisses the shared loading dialog and turns them
 * into onSuccess or onError(code, msg) calls for a subclass. Each instance adds itself to the
 * caller's CompositeDisposable when it is built, so disposing that composite cancels the pending
 * request. Unless other is set, the JSON envelope is parsed: code 0 needs a matching sign, code
 * -100 logs the user out with no callback, and any other code goes to onError. Transport failures
 * become fixed messages with code -1.
 */
package com.raldania.hymerapp.net;

import android.os.NetworkOnMainThreadException;

import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.Md5Encrypt;
import com.raldania.hymerapp.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseObserver extends DisposableObserver<String> {

    private static final int ERROR_CODE = -1;

    /**
     * When true, the response string goes straight to onSuccess. The one-argument constructor sets
     * it to false, which turns on envelope parsing and sign checks.
     */
    private boolean other;

    protected BaseObserver(CompositeDisposable disposableHelper) {
        this(false, disposableHelper);
    }

    protected BaseObserver(boolean other, CompositeDisposable disposableHelper) {
        this.other = other;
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
        JSONObject object;
        try {
            if (!other) {
                object = new JSONObject(str);
                if (object.optInt("code") == 0) {
                    String code = object.opt("code").toString();
                    String msg = object.opt("msg").toString();
                    String timeStamp = object.opt("timeStamp").toString();

                    // 校验返回签名
                    String md5 = Md5Encrypt.md5(code + msg + timeStamp + RequestUtil.APP_KEY);
                    // The expected sign is Md5Encrypt.md5 of code, msg and timeStamp as strings
                    // plus the key shared with RequestUtil. For code 0, msg "ok" and timeStamp
                    // "T", the input is "0okT" followed by the key. Only on a match is the data
                    // field passed on, in its string form.
                    if (md5.equals(object.opt("sign").toString())) {
                        onSuccess(object.opt("data").toString());
                    } else {
                        onError(ERROR_CODE, "返回数据错误");

                    }
                } else if (object.optInt("code") == -100) {
                    // 退出登录
                    HyHelper.logout();
                } else {

                    onError(object.optInt("code"), object.optString("msg"));
                }
            } else {
                onSuccess(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(ERROR_CODE, "网络拥挤，请稍后再试");

        }
    }

    @Override
    public void onError(Throwable t) {
        LoadingDialog.getLoadingDialog().dismissDialog();
        String msg;
        // SocketTimeoutException, ConnectException, UnknownHostException and
        // UnknownServiceException all extend IOException, so they are tested first. Placed below
        // the IOException branch, each would get its generic message instead.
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
