/*
 * Centred two-button confirmation dialog built on BasePopupWindow. The constructor inflates the
 * popup_confirm layout, then initView caches its four text views and wires the left and right
 * buttons to a listener the caller supplies. Callers set the texts and the listener after
 * construction. The popup never dismisses itself on a click, so the listener decides what happens
 * next.
 */
package com.raldania.hymerapp.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.EmptyUtil;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopupWindow extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * May be null; each click handler checks it, so clicks before setPopupClickListener are
     * ignored.
     */
    private OnPopupClickListener popupClickListener;

    public void setPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public ConfirmPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Must follow super(context), because findViewById looks inside the content view returned
        // by onCreateContentView.
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_confirm);
    }

    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onRightClick();
                }
            }
        });
    }
    public void setLeftText(String text){
        tvLeft.setText(text);
    }
    public void setRightText(String text){
        tvRight.setText(text);
    }
    /**
     * Only a non-empty title makes tvTitle visible. A null or empty title leaves its visibility as
     * the layout set it, and a title shown earlier is not hidden again.
     */
    public void setTitle(String title) {
        if (EmptyUtil.isNotEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }
    /**
     * Same rule as setTitle: empty content leaves tvContent untouched.
     */
    public void setContent(String content) {
        if (EmptyUtil.isNotEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }
    public interface OnPopupClickListener {
        void onLeftClick();
        void onRightClick();
    }

}
