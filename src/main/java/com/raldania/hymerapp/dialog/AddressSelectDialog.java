/*
 * Shows a bottom sheet with up to three WheelView columns driven by a nested CityAddressBean tree:
 * the top-level list, each entry's getChildDictList, and those children's own child lists. Picking
 * in the first wheel reloads the second wheel, and the third too when the area column is on.
 * Picking in the second wheel reloads the third. Any empty child list gets a blank CityAddressBean
 * added first, so every wheel has at least one row; this changes the caller's list in place.
 * Pressing confirm reports the three current positions to the listener and dismisses the dialog.
 */
package com.raldania.hymerapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.CityAddressAdapter;
import com.raldania.hymerapp.bean.CityAddressBean;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class AddressSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Indices point into the top list, into the chosen entry's child list, and into that child's
     * own child list.
     */
    public interface SelectAddressListener {
        void onSelectListener(int provincePosition, int cityPosition, int areaPosition);
    }

    /**
     * Read only while the views are built in onCreate, so setVisibleArea must be called before the
     * dialog is first shown to have any effect.
     */
    private boolean isVisibleArea = true;
    private Activity activity;
    private SelectAddressListener listener;
    private WheelView province, city, area;
    private List<CityAddressBean> list;
    private View selectSure;
    /**
     * Starting selections used when the wheels are filled, zero by default, and set through
     * selectInitData.
     */
    private int currentProvince, currentCity, currentArea;

    public SelectAddressListener getListener() {
        return listener;
    }

    public void setListener(SelectAddressListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, and placeholder beans are added to it later.
     */
    public AddressSelectDialog(Activity activity, List<CityAddressBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_select_layout);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        selectSure = findViewById(R.id.select_sure);
        province = findViewById(R.id.province);
        city = findViewById(R.id.city);
        area = findViewById(R.id.area);
        area.setVisibility(isVisibleArea ? View.VISIBLE : View.GONE);
        selectSure.setOnClickListener(this);
        initAddress();
    }

    public void setVisibleArea(boolean visibleArea) {
        isVisibleArea = visibleArea;
    }


    private void initAddress() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        province.setWheelAdapter(new CityAddressAdapter(activity));
        province.setSkin(WheelView.Skin.Holo);
        province.setWheelData(list);
        province.setStyle(style);
        province.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The placeholder keeps the city wheel from getting an empty list and gives the
                // get(0) below an element to read.
                if (list.get(position).getChildDictList().size() == 0)
                    list.get(position).getChildDictList().add(new CityAddressBean());
                city.setWheelData(list.get(position).getChildDictList());
                if(isVisibleArea){
                    // Example: a province with no cities gets one blank city, and that blank city
                    // gets one blank area, so both lower wheels show one empty row.
                    if (list.get(position).getChildDictList().get(0).getChildDictList().size() == 0)
                        list.get(position).getChildDictList().get(0).getChildDictList().add(new CityAddressBean());
                    area.setWheelData(list.get(position).getChildDictList().get(0).getChildDictList());
                }
            }
        });
        province.setSelection(currentProvince);
        city.setWheelAdapter(new CityAddressAdapter(activity));
        city.setSkin(WheelView.Skin.Holo);
        // currentProvince must be a valid index into list, or get throws IndexOutOfBoundsException
        // before any wheel has data.
        if (list.get(currentProvince).getChildDictList().size() == 0)
            list.get(currentProvince).getChildDictList().add(new CityAddressBean());
        city.setWheelData(list.get(currentProvince).getChildDictList());
        city.setStyle(style);
        city.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String provinceStr = list.get(province.getSelection()).getName();
                List<CityAddressBean> cityList = list.get(province.getSelection()).getChildDictList();
                // The province is looked up by the first wheel's current position and the city by
                // the position passed in; a city with no areas gets one blank area.
                if (list.get(province.getCurrentPosition()).getChildDictList().
                        get(position).getChildDictList().size() == 0)
                    list.get(province.getCurrentPosition()).getChildDictList().
                            get(position).getChildDictList().add(new CityAddressBean());
                area.setWheelData(list.get(province.getCurrentPosition()).getChildDictList().
                        get(position).getChildDictList());
            }
        });
        city.setSelection(currentCity);
        // When the area column is hidden, the area wheel is never given an adapter or data.
        if(isVisibleArea){
            area.setWheelAdapter(new CityAddressAdapter(activity));
            area.setSkin(WheelView.Skin.Holo);
            // currentCity must be a valid index into the chosen province's child list.
            if (list.get(currentProvince).getChildDictList().get(currentCity).
                    getChildDictList().size() == 0)
                list.get(currentProvince).getChildDictList().get(currentCity).
                        getChildDictList().add(new CityAddressBean());
            area.setWheelData(list.get(currentProvince).getChildDictList().get(currentCity).
                    getChildDictList());
            area.setStyle(style);
            area.setSelection(currentArea);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_sure:
                if (listener != null) {
                    // The positions index the lists the wheels hold now. For example, (2, 0, 3)
                    // maps to list.get(2).getChildDictList().get(0).getChildDictList().get(3).
                    listener.onSelectListener(province.getCurrentPosition(),city.getCurrentPosition(),area.getCurrentPosition());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }


    /**
     * The indices are stored so that a later onCreate starts from them. The null checks skip
     * moving the wheels when the views have not been created yet.
     */
    public void selectInitData(int currentProvince, int currentCity, int currentArea) {
        this.currentProvince = currentProvince;
        this.currentCity = currentCity;
        this.currentArea = currentArea;
        if (province != null) province.setSelection(currentProvince);
        if (city != null) city.setSelection(this.currentCity);
        if (area != null) area.setSelection(this.currentArea);
    }
}
