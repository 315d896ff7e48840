/*
 * Bottom sheet offering album, camera and cancel choices for picking a photo. initView finds the
 * three buttons in popupwindow_camera_need and forwards each tap to the matching listener method.
 * The popup does no picking and no dismissing itself, so the listener must open the album or
 * camera and close the sheet. Show and dismiss slide vertically over 300 ms.
 */
package com.raldania.hymerapp.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.raldania.hymerapp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @program: hymerApp
 * @description: 选择照片
 */

public class SelectPhotoPopup extends BasePopupWindow {
    /**
     * Null until set; each button handler checks it, so taps before setPopupClickListener do
     * nothing.
     */
    private OnPopupClickListener popupClickListener;

    public void setPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public SelectPhotoPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_camera_need);
    }

    public void initView() {
        Button btnPopAlbum = findViewById(R.id.btn_pop_album);
        Button btnPopCamera = findViewById(R.id.btn_pop_camera);
        Button btnPopCancel = findViewById(R.id.btn_pop_cancel);
        btnPopAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onAlbum();
                }
            }
        });
        //打开相机
        btnPopCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onCamera();
                }
            }
        });

        //取消
        btnPopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupClickListener != null) {
                    popupClickListener.onCancel();
                }
            }
        });

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full height below and ends in place; the dismissal animation runs the same
        // path in reverse.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    public interface OnPopupClickListener {
        void onAlbum();

        void onCamera();

        void onCancel();

    }

}
