/*
 * Asks the user to update the app, using the HTML content and version number from an
 * AppVersionBean. Confirming starts DownLoadService with the version name and download URL. The
 * bean's forceUpdate value decides which buttons may close the dialog. Although onCreate allows
 * outside taps to cancel, show() turns this off afterwards, and onKeyDown declines all key
 * presses. The setMessage, setYes and setNo setters only work once onCreate has found the views.
 */
package com.raldania.hymerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.AppVersionBean;
import com.raldania.hymerapp.service.DownLoadService;
import com.raldania.hymerapp.utils.ToastUtil;

public class AppVersionNoticeDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView yes, no, message, tvVersion;
    private AppVersionBean appVersionBean;

    /**
     * The bean is read in initView and onClick, so it must carry content, version and forceUpdate
     * values.
     */
    public AppVersionNoticeDialog(Activity activity, AppVersionBean appVersionBean) {
        super(activity, R.style.full_dialog);
        this.activity = activity;
        this.appVersionBean = appVersionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_new);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        yes = findViewById(R.id.tv_yes);
        no = (TextView) findViewById(R.id.tv_no);
        message = findViewById(R.id.tv_content);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        // The content is parsed as HTML, so tags in it are rendered instead of shown as text.
        message.setText(Html.fromHtml(appVersionBean.getContent()));
        tvVersion = findViewById(R.id.tv_update_version);
        tvVersion.setText("v" + appVersionBean.getVersion());


    }

    /**
     * Replaces the HTML-rendered content with plain text. It returns this so that calls can be
     * chained.
     */
    public AppVersionNoticeDialog setMessage(String message) {
        this.message.setText(message);
        return this;
    }

    public AppVersionNoticeDialog setYes(String str) {
        yes.setText(str);
        return this;
    }

    public AppVersionNoticeDialog setNo(String str) {
        no.setText(str);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                ToastUtil.showShort(getContext(), "下载开始");
                update(appVersionBean.getVersion(), appVersionBean.getUrl());
                // With forceUpdate "1" the dialog stays open after the download starts, and any
                // other value dismisses it.
                if (!appVersionBean.getForceUpdate().equals("1")) {
                    dismiss();
                }
                break;
            case R.id.tv_no:
                // "2" lets the user decline, "1" shows a toast and keeps the dialog open, and any
                // other value does nothing.
                if (appVersionBean.getForceUpdate().equals("2")) {
                    dismiss();
                } else if (appVersionBean.getForceUpdate().equals("1")) {
                    ToastUtil.showShort(activity,"新版本必需更新");
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // super.show() has already run onCreate, so this later call wins and outside taps do not
        // close the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The two values are sent to DownLoadService as string extras named versionName and
     * versionUrl.
     */
    public void update(String versionName, String versionUrl) {// apk名称和下载地址
        Intent intent = new Intent(activity,
                DownLoadService.class);
        intent.putExtra("versionName", versionName);
        intent.putExtra("versionUrl", versionUrl);
        activity.startService(intent);
    }

    /**
     * Returns false without calling super, so Dialog's own key-down handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
