/*
 * Covers the goods manager: moving products between status tabs through swipe-menu actions, and
 * creating a product that ends up in the review tab. Each status tab is a fragment with a type
 * argument. list() finds that fragment's SwipeRecyclerView, names() reads product names from the
 * wrapped ShopProductItemAdapter, and swipe() taps an action on a named row. Every change is
 * observed by polling names() until the reloaded lists show it.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.ShopScreens.text;
import static com.raldania.hymerapp.activity.ShopScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.donkingliang.labels.LabelsView;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.ShopProductItemAdapter;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
import com.raldania.hymerapp.utils.SPUtils;
import com.wx.wheelview.widget.WheelView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods by status, their swipe actions, and a new product. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductManagerNewActivityTest {

    @Test
    public void swipeActionsMoveGoodsBetweenTabs() {
        ShopProductManagerNewActivity goods = goods();
        // Status 1 is on sale, 2 is the warehouse and 4 is closed, and both tabs must be loaded
        // before any swipe.
        Backend.await(() -> names(goods, 1).contains("铁观音礼盒") && names(goods, 2).contains("白瓷盖碗"));
        assertEquals(Arrays.asList("旧款紫砂壶"), names(goods, 4));

        // 下架 moves a product from sale to the warehouse, 上架 puts one back on sale, and 删除 removes
        // it. After these three steps only the first product is left in the warehouse.
        swipe(goods, 1, "铁观音礼盒", "下架");
        Backend.await(() -> names(goods, 2).contains("铁观音礼盒") && !names(goods, 1).contains("铁观音礼盒"));
        swipe(goods, 2, "白瓷盖碗", "上架");
        Backend.await(() -> names(goods, 1).contains("白瓷盖碗"));
        swipe(goods, 1, "白瓷盖碗", "删除");
        Backend.await(() -> !names(goods, 1).contains("白瓷盖碗"));
        assertEquals(Arrays.asList("铁观音礼盒"), names(goods, 2));
        // The toast record is cleared so the wait below can only match a toast raised by the
        // promote action.
        ShadowToast.reset();
        swipe(goods, 1, "明前龙井 250g", "推广");
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewProductWaitsInReview() throws Exception {
        ShopProductManagerNewActivity goods = goods();
        goods.findViewById(R.id.rl_deliver).performClick();
        // The first tap either starts the form or, while the one-time authentication prompt is
        // still due, clears sp_show_auth_shop instead, and this wait accepts either outcome.
        Backend.await(() -> shadowOf(goods).peekNextStartedActivity() != null || !SPUtils.getInstance().getBoolean("sp_show_auth_shop", true));
        if (shadowOf(goods).peekNextStartedActivity() == null) {
            // The one-time prompt to authenticate the merchant came first.
            goods.findViewById(R.id.rl_deliver).performClick();
            Backend.await(() -> shadowOf(goods).peekNextStartedActivity() != null);
        }
        CreatShopProductShiWuActivity form = next(goods, CreatShopProductShiWuActivity.class);
        // Waits until brand, category and label data are stored before the pickers below are
        // opened.
        Backend.await(() -> SPUtils.getInstance().getString("productBrand") != null
                && SPUtils.getInstance().getString("productCatalog") != null && SPUtils.getInstance().getString("productLabel") != null);

        for (int i = 1; i <= 2; i++) {
            // count is a final copy of i so the lambda can capture it, and the picture grid grows
            // by one per pass, 1 and then 2.
            final int count = i;
            form.findViewById(R.id.ll_creat_shop_product_shiwu_upload).performClick();
            ShopScreens.clickInPopup("从相册选择");
            ShopScreens.pickPicture(form);
            Backend.await(() -> form.gvCreatShopProductShiwu.getAdapter() != null && form.gvCreatShopProductShiwu.getAdapter().getCount() == count);
        }
        form.findViewById(R.id.ll_upload_one).performClick();
        ShopScreens.clickInPopup("从相册选择");
        ShopScreens.pickPicture(form);
        // The single upload slot hides its child view once a picture is set.
        Backend.await(() -> form.llUploadChildOne.getVisibility() == View.GONE);

        type(form, R.id.et_creat_shop_product_shiwu_name, "正山小种 100g");
        form.findViewById(R.id.tv_creat_shop_product_shiwu_pingpai).performClick();
        Dialog brand = ShadowDialog.getLatestDialog();
        ((WheelView<?>) brand.findViewById(R.id.wl_type)).setSelection(2);
        brand.findViewById(R.id.select_sure).performClick();
        assertEquals("自有品牌", text(form, R.id.tv_creat_shop_product_shiwu_pingpai));
        form.findViewById(R.id.tv_creat_shop_product_shiwu_leimu).performClick();
        Dialog category = ShadowDialog.getLatestDialog();
        ((WheelView<?>) category.findViewById(R.id.wv_two)).setSelection(2);
        category.findViewById(R.id.select_sure).performClick();
        assertEquals("茶叶  红茶", text(form, R.id.tv_creat_shop_product_shiwu_leimu));
        form.findViewById(R.id.tv_creat_shop_product_shiwu_biaoqian).performClick();
        View labels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LabelsView) labels.findViewById(R.id.product_labels)).setSelects(Arrays.asList(0, 1));
        labels.findViewById(R.id.bt_pop_product_lable_commit).performClick();
        type(form, R.id.et_creat_shop_product_shiwu_keyword, "红茶");
        type(form, R.id.et_creat_shop_product_shiwu_xuanchuan, "桐木关原产");
        type(form, R.id.et_creat_shop_product_shiwu_shichangjia, "12.5");
        type(form, R.id.et_creat_shop_product_shiwu_xiaoshoujia, "9.9");
        type(form, R.id.et_creat_shop_product_shiwu_kucun, "100");
        form.findViewById(R.id.bt_upload_product).performClick();
        Backend.await(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A rebuilt goods screen loads from the backend, and the new product must sit in tab 3
        // (review) showing the sale price 9.9, not the market price 12.5.
        ShopProductManagerNewActivity again = Robolectric.buildActivity(ShopProductManagerNewActivity.class, goods.getIntent()).setup().get();
        Backend.await(() -> names(again, 3).contains("正山小种 100g"));
        View row = ShopScreens.row(list(again, 3), names(again, 3).indexOf("正山小种 100g"));
        assertEquals("售价：¥9.9", text(row, R.id.tv_price));
    }

    /** Signs in as shop01 and opens the goods manager from the shop tab. */
    private static ShopProductManagerNewActivity goods() {
        MainActivity main = ShopScreens.tab("shop01", R.id.rb_main_shop);
        main.findViewById(R.id.rl_wares_manager).performClick();
        return next(main, ShopProductManagerNewActivity.class);
    }

    /** The list of the tab for this status (1 on sale, 2 warehouse, 3 review, 4 closed). */
    private static SwipeRecyclerView list(ShopProductManagerNewActivity goods, int status) {
        // Only fragments that have arguments and a created view are matched, so a tab whose view
        // does not exist yet fails with the AssertionError.
        for (Fragment f : goods.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == status && f.getView() != null) {
                return f.getView().findViewById(R.id.shop_list);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    static List<String> names(ShopProductManagerNewActivity goods, int status) {
        List<String> names = new ArrayList<>();
        for (ShopProductManagerBean.GoodsList g : ((ShopProductItemAdapter) list(goods, status).getOriginAdapter()).getData()) {
            names.add(g.getName());
        }
        return names;
    }

    /** Clicks a swipe-menu action of the named product's row. */
    private static void swipe(ShopProductManagerNewActivity goods, int status, String name, String action) {
        // The position of the name in the adapter data picks the row. The action text's parent is
        // the clickable menu item, so that parent is what gets tapped.
        View row = ShopScreens.row(list(goods, status), names(goods, status).indexOf(name));
        ((View) ShopScreens.find(row, action).getParent()).performClick();
    }
}
