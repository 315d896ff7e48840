/*
 * Shows a waiting-for-payment countdown for the order identified by requestId. onCreate builds a
 * 60-second timer that ticks once per second and asks ScanCodeActivity to query the order state
 * once. The timer starts in onStart and is cancelled in onStop, so each new showing counts down
 * from 60 again. The yes and no buttons are hidden, and each one only dismisses.
 */
package com.raldania.hymerapp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ScanCodeActivity;

public class PollingDialog extends Dialog implements View.OnClickListener {
    private TextView yes;
    private TextView no;
    private TextView message;

    private ScanCodeActivity activity;
    private String requestId;
    private CountDownTimer countDownTimer;

    public PollingDialog(ScanCodeActivity activity,String requestId) {
        super(activity);
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_login_notice);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        message = (TextView) findViewById(R.id.dialog_message);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        yes.setVisibility(View.GONE);
        no.setVisibility(View.GONE);

        // onTick writes the remaining seconds using integer division. For example, 59,500 ms left
        // shows 59. This overwrites any text set through setMessage within a second.
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long l) {
                message.setText("等待支付："+ l/1000);
            }
            @Override
            public void onFinish() {

            }
        };

        // Runs once per creation of the dialog, not on every tick. The timer only updates the
        // displayed seconds.
        activity.queryOrderState(requestId);

    }


    /**
     * 提示框文本
     */
    public PollingDialog setMessage(String str) {
        // message is assigned in initView, so this and the other setters work only after onCreate,
        // which runs on the first show.
        message.setText(str);
        return this;
    }

    /**
     * yes 文本
     */
    public PollingDialog setYes(String str) {
        yes.setText(str);
        return this;
    }

    /**
     * no文本
     */
    public PollingDialog setNo(String str) {
        no.setText(str);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                dismiss();
                break;
            case R.id.no:
                dismiss();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        countDownTimer.cancel();
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Runs after super.show(), which has already executed onCreate. This call therefore
        // overrides the true set there, and touches outside the dialog do not cancel it.
        this.setCanceledOnTouchOutside(false);
    }
}
