/*
 * Tests the offline store list of shop01 from the shop tab. create fills the add-store form, picks
 * the city on its wheels and a place on the map screen, then saves. reopen builds a fresh list
 * from the original intent so the saved stores are read back. The tests then edit and delete rows
 * through buttons found by their text, waiting for the adapter's data size after each request.
 * emptyList waits for the city data to be cached, because the form's city wheels need it.
 */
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Offline stores: created with a city and a place picked on its map, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStoreManagerActivityTest {

    @Test
    public void aStoreIsCreatedEditedAndDeleted() throws Exception {
        OfflineStoreManagerActivity stores = emptyList();
        stores.findViewById(R.id.tv_create).performClick();
        create(stores, "示例商户花城店", 0, 0, "广东省广州市", "广州图书馆");

        OfflineStoreManagerActivity list = reopen(stores);
        // The adapter sits inside the SwipeRecyclerView and is reached through getOriginAdapter.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.recyclerView.getOriginAdapter()).getData().size() == 1);
        View row = ShopScreens.row(list.recyclerView, 0);
        assertEquals("示例商户花城店", text(row, R.id.tv_store_name));
        assertEquals("广州图书馆", text(row, R.id.tv_address));
        // The coordinates come from the place picked on the map.
        assertEquals("经纬度(113.3269，23.1176)", text(row, R.id.tv_latlng));

        ((View) ShopScreens.find(row, "编辑").getParent()).performClick();
        AddStoreInfoActivity edit = next(list, AddStoreInfoActivity.class);
        Backend.await(() -> text(edit, R.id.et_store_name).equals("示例商户花城店"));
        // The edit form loads the saved label back into its first label row.
        assertEquals("停车方便", ((EditText) ShopScreens.row(edit.recyclerView, 0).findViewById(R.id.et_label)).getText().toString());
        type(edit, R.id.et_store_name, "示例商户图书馆店");
        edit.myToolBar.tvRightText.performClick();
        // Saving finishes the form, so the list must be reopened to see the change.
        Backend.await(edit::isFinishing);

        OfflineStoreManagerActivity edited = reopen(stores);
        Backend.await(() -> ((StoreInfoListAdapter) edited.recyclerView.getOriginAdapter()).getData().size() == 1);
        View editedRow = ShopScreens.row(edited.recyclerView, 0);
        assertEquals("示例商户图书馆店", text(editedRow, R.id.tv_store_name));
        ((View) ShopScreens.find(editedRow, "删除").getParent()).performClick();
        // Deleting the only store empties the list, and the create button shown for an empty list
        // comes back.
        Backend.await(() -> ((StoreInfoListAdapter) edited.recyclerView.getOriginAdapter()).getData().isEmpty());
        assertTrue(edited.findViewById(R.id.tv_create).isShown());
    }

    @Test
    public void storesAreCreatedOnTheMapOfEachCityTheFormOffers() throws Exception {
        OfflineStoreManagerActivity stores = emptyList();
        stores.findViewById(R.id.tv_create).performClick();
        // Wheel positions 1,0 pick 浙江省杭州市 and 0,1 pick 广东省深圳市; the second store is added from the
        // list's own add button, not the empty-list create button.
        create(stores, "示例商户湖滨店", 1, 0, "浙江省杭州市", "湖滨银泰");
        OfflineStoreManagerActivity list = reopen(stores);
        Backend.await(() -> ((StoreInfoListAdapter) list.recyclerView.getOriginAdapter()).getData().size() == 1);
        list.findViewById(R.id.tv_add_store).performClick();
        create(list, "示例商户福田店", 0, 1, "广东省深圳市", "深圳图书馆");

        OfflineStoreManagerActivity both = reopen(stores);
        Backend.await(() -> ((StoreInfoListAdapter) both.recyclerView.getOriginAdapter()).getData().size() == 2);
        List<String> addresses = new ArrayList<>();
        // Each pass deletes row 0 and waits for one fewer row; the addresses are checked with
        // containsAll, so either row order passes.
        for (int left = 1; left >= 0; left--) {
            // remaining is a final copy of left, so the lambda can capture it.
            final int remaining = left;
            View row = ShopScreens.row(both.recyclerView, 0);
            addresses.add(text(row, R.id.tv_address));
            ((View) ShopScreens.find(row, "删除").getParent()).performClick();
            Backend.await(() -> ((StoreInfoListAdapter) both.recyclerView.getOriginAdapter()).getData().size() == remaining);
        }
        assertTrue(addresses.toString(), addresses.containsAll(Arrays.asList("湖滨银泰", "深圳图书馆")));
    }

    /** Signs in as shop01 and opens the offline store list, still empty. */
    private static OfflineStoreManagerActivity emptyList() {
        MainActivity main = ShopScreens.tab("shop01", R.id.rb_main_shop);
        // The form's city wheels read the cached city data, so it must be present before the form
        // opens.
        Backend.await(() -> !Tools.getCityData(main).isEmpty());
        main.findViewById(R.id.rl_store_manager).performClick();
        OfflineStoreManagerActivity stores = next(main, OfflineStoreManagerActivity.class);
        Backend.await(() -> stores.findViewById(R.id.tv_create).isShown());
        return stores;
    }

    /**
     * Fills the store form that the list has just opened: a name, the city at these wheel
     * positions, and the second place of the map's nearby list, which must be the named one.
     */
    private static void create(OfflineStoreManagerActivity stores, String name, int province, int city,
                               String cityText, String place) throws Exception {
        AddStoreInfoActivity add = next(stores, AddStoreInfoActivity.class);
        // The form reads the cached city list on a thread of its own.
        Field cities = AddStoreInfoActivity.class.getDeclaredField("cityList");
        cities.setAccessible(true);
        Backend.await(() -> {
            try {
                return !((List<?>) cities.get(add)).isEmpty();
            } catch (IllegalAccessException e) {
                // IllegalAccessException can't pass out of the lambda, so it fails the test as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });

        type(add, R.id.et_store_name, name);
        add.findViewById(R.id.tv_province_value).performClick();
        // The latest dialog is the wheel picker that the city field just opened.
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView<?>) wheels.findViewById(R.id.province)).setSelection(province);
        ((WheelView<?>) wheels.findViewById(R.id.city)).setSelection(city);
        wheels.findViewById(R.id.select_sure).performClick();
        assertEquals(cityText, text(add, R.id.tv_province_value));
        add.findViewById(R.id.ll_get_address).performClick();
        ChoiceLocationActivity map = next(add, ChoiceLocationActivity.class);
        // More than one nearby place is needed, because row 1 is chosen.
        Backend.await(() -> map.rcLocationList.getAdapter().getItemCount() > 1);
        ShopScreens.row(map.rcLocationList, 1).performClick();
        map.toolBar.tvRightText.performClick();
        // back hands the map's result to the form, which fills in the address.
        back(add, map);
        assertEquals(place, text(add, R.id.tv_address_value));
        ((EditText) ShopScreens.row(add.recyclerView, 0).findViewById(R.id.et_label)).setText("停车方便");
        add.myToolBar.tvRightText.performClick();
        Backend.await(add::isFinishing);
    }

    /** The store list as the user comes back to it: it reloads on resume. */
    private static OfflineStoreManagerActivity reopen(OfflineStoreManagerActivity stores) {
        // A new list built from the same intent loads the stores again; the old instance is left
        // as it was.
        return Robolectric.buildActivity(OfflineStoreManagerActivity.class, stores.getIntent()).setup().get();
    }
}
