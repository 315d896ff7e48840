/*
 * Lets the user pick one MerTypeBean from a single wheel in a bottom sheet. The wheel's selection
 * callback stores the current bean, and confirming hands that bean and the witch value from the
 * constructor to the listener before closing.
 */
package com.raldania.hymerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.MerTypeAddressAdapter;
import com.raldania.hymerapp.bean.MerTypeBean;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class MerTypeSelectDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private List<MerTypeBean> list;
    private WheelView wlType;
    private MerTypeBean selectedType;
    private TextView tvTrue;
    /**
     * Passed back unchanged with each selection, so one listener can tell apart the callers that
     * opened this dialog.
     */
    private int witch;

    private SelectMerTypeListener selectMerTypeListener;

    public SelectMerTypeListener getSelectMerTypeListener() {
        return selectMerTypeListener;
    }

    public void setSelectMerTypeListener(SelectMerTypeListener selectMerTypeListener) {
        this.selectMerTypeListener = selectMerTypeListener;
    }


    public MerTypeSelectDialog(Activity activity, List<MerTypeBean> list, int witch) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.list = list;
        this.witch = witch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mer_tpye_select_layout);
        this.setCanceledOnTouchOutside(true);
        initView();
        // initView must run first, because initDate uses the wlType reference that it assigns.
        initDate();
    }

    private void initDate() {
        wlType.setWheelData(list);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;

        wlType.setWheelAdapter(new MerTypeAddressAdapter(activity)); // 文本数据源
        wlType.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wlType.setWheelData(list);
        wlType.setStyle(style);
        // The listener is attached before setSelection(0), so the first row is recorded if the
        // wheel reports that selection.
        wlType.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int p, Object o) {
                // selectedType changes only here. It stays null until the wheel reports a selection.
                selectedType = list.get(p);
            }
        });
        wlType.setSelection(0);

    }

    private void initView() {
        wlType = (WheelView) findViewById(R.id.wl_type);
        tvTrue = (TextView) findViewById(R.id.select_sure);
        //添加一个监听点击的方法
        tvTrue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_sure) {
            if (selectMerTypeListener != null) {
                // selectedType can still be null here, and it is passed on as is. The listener
                // must handle a null bean.
                selectMerTypeListener.onSelectListener(selectedType, witch);
            }
            this.dismiss();
        }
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
    }

    public interface SelectMerTypeListener {
        void onSelectListener(MerTypeBean selectBank, int witch);
    }
}
