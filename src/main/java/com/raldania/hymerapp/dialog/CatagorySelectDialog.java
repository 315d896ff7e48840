/*
 * Shows a two-level category picker as a bottom sheet with two linked wheels: the first lists the
 * entries of list and the second lists the child list of the entry chosen on the first. The wheels
 * are built once in onCreate from the start positions given to selectInitData. Choosing on the
 * first wheel refills the second one. Confirming passes both wheel positions to the listener and
 * closes the dialog. Blank MerTypeBean placeholders are appended to empty child lists so that
 * every level read by the wheels has at least one row.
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
import com.raldania.hymerapp.adapter.CatagoryAdapter;
import com.raldania.hymerapp.bean.MerTypeBean;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class CatagorySelectDialog extends Dialog implements View.OnClickListener{
    private Activity activity;
    private List<MerTypeBean> list;
    private WheelView wvOne,wvTwo ;
    private View selectSure;

    /**
     * Start positions for the two wheels. Both default to 0 and are read only while onCreate
     * builds the wheels, so selectInitData changes the start only if it is called before the first
     * show.
     */
    private int currentId;
    private int currentChildId;
    private SelectAddressListener listener;

    public SelectAddressListener getListener() {
        return listener;
    }

    public void setListener(SelectAddressListener listener) {
        this.listener = listener;
    }

    public CatagorySelectDialog(Activity activity, List<MerTypeBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_catagory_select_layout);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        selectSure = findViewById(R.id.select_sure);
        wvOne = (WheelView) findViewById(R.id.wv_one);
        wvTwo = (WheelView) findViewById(R.id.wv_two);
        //添加一个监听点击的方法
        selectSure.setOnClickListener(this);
        initAddress();
    }

    private void initAddress() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;

        wvOne.setWheelAdapter(new CatagoryAdapter(activity)); // 文本数据源
        wvOne.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wvOne.setWheelData(list);
        wvOne.setStyle(style);
        wvOne.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                //设置第一个滚轮的选中事件
                //第一个列表获取positon位置的子列表的值，完成第二个列表的填充
                if (list.get(position).getChildList().size() == 0){
                    // An empty child list gets one blank MerTypeBean, so the second wheel always
                    // has a row and the get(0) below cannot fail. This appends to the child list
                    // objects reached through list.
                    list.get(position).getChildList().add(new MerTypeBean());
                }
                wvTwo.setWheelData(list.get(position).getChildList());

                // In the same way, the first child of the chosen entry gets a blank grandchild
                // when it has none, so a read of that third level finds at least one entry.
                if (list.get(position).getChildList().get(0).getChildList().size() == 0){
                    list.get(position).getChildList().get(0).getChildList().add(new MerTypeBean());
                }

            }
        });

        // Example: after selectInitData(2, 1), the first wheel starts on list.get(2), and the
        // second is filled from that entry's child list and starts on row 1. currentId must be
        // below list.size(), and currentChildId must be below that child list's size, or get
        // throws IndexOutOfBoundsException. An empty list fails here too.
        wvOne.setSelection(currentId);

        wvTwo.setWheelAdapter(new CatagoryAdapter(activity)); // 文本数据源
        wvTwo.setSkin(WheelView.Skin.Holo); // Holo皮肤
        if (list.get(currentId).getChildList().size() == 0){
            list.get(currentId).getChildList().add(new MerTypeBean());
        }
        wvTwo.setWheelData(list.get(currentId).getChildList());
        wvTwo.setStyle(style);
        wvTwo.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                String city = list.get(wvOne.getSelection()).getName();
                List<MerTypeBean> cityList = list.get(wvOne.getSelection()).getChildList();
                // Finds the parent through the first wheel's current position, then gives the
                // chosen child a blank grandchild when it has none.
                if (list.get(wvOne.getCurrentPosition()).getChildList().get(position).getChildList().size() == 0){
                    list.get(wvOne.getCurrentPosition()).getChildList().get(position).getChildList().add(new MerTypeBean());
                }
            }
        });
        wvTwo.setSelection(currentChildId);
        // Applies the same grandchild placeholder to the starting child. It depends on the
        // placeholder added above when that child list was empty.
        if (list.get(currentId).getChildList().get(currentChildId).getChildList().size() == 0){
            list.get(currentId).getChildList().get(currentChildId).getChildList().add(new MerTypeBean());
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_sure){
            if (listener != null){
                // The listener gets wheel positions, that is, indexes into list and into the
                // chosen entry's child list, not values stored inside MerTypeBean.
                listener.onSelectListener(wvOne.getCurrentPosition(),wvTwo.getCurrentPosition());
            }
            this.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the sheet is stretched to full width, sized to its content
        // and pinned to the bottom each time it is shown.
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
    }

    /**
     * Must be called before the first show to take effect, because initAddress reads these values
     * only once, during onCreate.
     */
    public void selectInitData(int currentId , int childId){
        this.currentId = currentId;
        currentChildId = childId;
    }

    public interface SelectAddressListener{
        public void onSelectListener(int typeId, int selectId);
    }
}
