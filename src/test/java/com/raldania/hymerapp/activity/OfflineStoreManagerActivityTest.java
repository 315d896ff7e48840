package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.ShopScreens.back;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.ShopScreens.text;
import static com.raldania.hymerapp.activity.ShopScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.StoreInfoListAdapter;
import com.raldania.hymerapp.utils.Tools;
import com.wx.wheelview.widget.WheelView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Offline stores: created with a city and a place picked on the map, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStoreManagerActivityTest {

    @Test
    public void aStoreIsCreatedEditedAndDeleted() throws Exception {
        MainActivity main = ShopScreens.tab("shop01", R.id.rb_main_shop);
        Backend.await(() -> !Tools.getCityData(main).isEmpty());
        main.findViewById(R.id.rl_store_manager).performClick();
        OfflineStoreManagerActivity stores = next(main, OfflineStoreManagerActivity.class);
        Backend.await(() -> stores.findViewById(R.id.tv_create).isShown());
        stores.findViewById(R.id.tv_create).performClick();
        AddStoreInfoActivity add = next(stores, AddStoreInfoActivity.class);
        // The form reads the cached city list on a thread of its own.
        Field cities = AddStoreInfoActivity.class.getDeclaredField("cityList");
        cities.setAccessible(true);
        Backend.await(() -> {
            try {
                return !((List<?>) cities.get(add)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        type(add, R.id.et_store_name, "示例商户花城店");
        add.findViewById(R.id.tv_province_value).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        ((WheelView<?>) city.findViewById(R.id.province)).setSelection(0);
        ((WheelView<?>) city.findViewById(R.id.city)).setSelection(0);
        city.findViewById(R.id.select_sure).performClick();
        assertEquals("广东省广州市", text(add, R.id.tv_province_value));
        add.findViewById(R.id.ll_get_address).performClick();
        ChoiceLocationActivity map = next(add, ChoiceLocationActivity.class);
        Backend.await(() -> map.rcLocationList.getAdapter().getItemCount() > 1);
        ShopScreens.row(map.rcLocationList, 1).performClick();
        map.toolBar.tvRightText.performClick();
        back(add, map);
        assertEquals("广州图书馆", text(add, R.id.tv_address_value));
        ((EditText) ShopScreens.row(add.recyclerView, 0).findViewById(R.id.et_label)).setText("停车方便");
        add.myToolBar.tvRightText.performClick();
        Backend.await(add::isFinishing);

        OfflineStoreManagerActivity list = reopen(stores);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.recyclerView.getOriginAdapter()).getData().size() == 1);
        View row = ShopScreens.row(list.recyclerView, 0);
        assertEquals("示例商户花城店", text(row, R.id.tv_store_name));
        assertEquals("广州图书馆", text(row, R.id.tv_address));
        assertEquals("经纬度(113.3269，23.1176)", text(row, R.id.tv_latlng));

        ((View) ShopScreens.find(row, "编辑").getParent()).performClick();
        AddStoreInfoActivity edit = next(list, AddStoreInfoActivity.class);
        Backend.await(() -> text(edit, R.id.et_store_name).equals("示例商户花城店"));
        assertEquals("停车方便", ((EditText) ShopScreens.row(edit.recyclerView, 0).findViewById(R.id.et_label)).getText().toString());
        type(edit, R.id.et_store_name, "示例商户图书馆店");
        edit.myToolBar.tvRightText.performClick();
        Backend.await(edit::isFinishing);

        OfflineStoreManagerActivity edited = reopen(stores);
        Backend.await(() -> ((StoreInfoListAdapter) edited.recyclerView.getOriginAdapter()).getData().size() == 1);
        View editedRow = ShopScreens.row(edited.recyclerView, 0);
        assertEquals("示例商户图书馆店", text(editedRow, R.id.tv_store_name));
        ((View) ShopScreens.find(editedRow, "删除").getParent()).performClick();
        Backend.await(() -> ((StoreInfoListAdapter) edited.recyclerView.getOriginAdapter()).getData().isEmpty());
        assertTrue(edited.findViewById(R.id.tv_create).isShown());
    }

    /** The store list as the user comes back to it: it reloads on resume. */
    private static OfflineStoreManagerActivity reopen(OfflineStoreManagerActivity stores) {
        return Robolectric.buildActivity(OfflineStoreManagerActivity.class, stores.getIntent()).setup().get();
    }
}
