/*
 * Edits one usage-description text in a bottom sheet and hands the result to the listener. If a
 * description bean was set before show, the field is pre-filled, and confirming reports an edit
 * with that bean's id. Otherwise the field is cleared, and confirming reports a new entry. Blank
 * input is refused with a toast and leaves the dialog open.
 */
package com.raldania.hymerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.CashCouponDescBean;
import com.raldania.hymerapp.utils.EmptyUtil;
import com.raldania.hymerapp.utils.KeyboardUtil;
import com.raldania.hymerapp.utils.ToastUtil;

/**
 * 使用说明编辑
 */
public class CreateOptionDialog extends Dialog {
    private TextView tvClose;
    private TextView tvCreateOption;
    private EditText etInstructionsContent;

    private OnCreateOptionListener onCreateOptionListener;
    /**
     * Selects the mode. When EmptyUtil.isNotEmpty reports it present, the next show pre-fills from
     * it and confirm calls onEditOption. Setting null switches later uses back to create mode.
     */
    private CashCouponDescBean description;

    private Activity activity;

    public void setDescription(CashCouponDescBean description) {
        this.description = description;
    }

    public void setOnCreateOptionListener(OnCreateOptionListener onCreateOptionListener) {
        this.onCreateOptionListener = onCreateOptionListener;
    }

    public CreateOptionDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_option_layout);
        this.setCanceledOnTouchOutside(true);
        initView();
    }


    @Override
    public void dismiss() {
        // Hides the soft keyboard tied to the input before closing, for the close button, for
        // confirm and for any other dismiss call.
        KeyboardUtil.hideSoftInput(etInstructionsContent);
        super.dismiss();
    }


    private void initView() {
        etInstructionsContent = (EditText) findViewById(R.id.et_instructions_content);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvCreateOption = (TextView) findViewById(R.id.tv_create_option);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCreateOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected.
                String content = etInstructionsContent.getText().toString().trim();
                if (EmptyUtil.isEmpty(content)) {
                    ToastUtil.showShort(activity, "请输入使用说明");
                    return;
                }
                if (onCreateOptionListener != null) {
                    // Edit and create are exclusive: exactly one callback fires per confirm. With
                    // no listener set, the dialog still closes and nothing is reported.
                    if (EmptyUtil.isNotEmpty(description)) {
                        onCreateOptionListener.onEditOption(description.getId(), content);
                    } else {
                        onCreateOptionListener.onCreateOption(content);
                    }
                }
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        // Re-evaluated on every show, so a reused dialog drops any text left from an earlier use.
        if (EmptyUtil.isNotEmpty(description)) {
            etInstructionsContent.setText(description.getDescription());
        } else {
            etInstructionsContent.setText("");
        }
    }

    public interface OnCreateOptionListener {
        //添加
        void onCreateOption(String content);

        //修改
        void onEditOption(String id, String content);
    }
}
