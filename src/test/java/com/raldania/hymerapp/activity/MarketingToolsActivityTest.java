/*
 * Creates, edits and deletes a cash coupon for shop03 through MarketingToolsActivity. The first
 * tab holds the create button, and the second lists running coupons. Sub-screens for usage text
 * and per-person limit are started for a result, and their result intents are fed back by hand
 * with receiveResult. Each stage is checked against the list row and against the backend's coupons
 * of state 1. Reading index 0 and expecting an empty list at the end both assume shop03 has no
 * other coupon in that state.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.MarketingToolsListFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Cash coupons from the shop tab: create with a usage text and a limit, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class MarketingToolsActivityTest {

    /**
     * The start and end dates open date dialogs, which pickDate fills. Today through today+10
     * later shows on the row as "yyyy.MM.dd-yyyy.MM.dd".
     */
    @Test
    public void createEditAndDeleteACashCoupon() {
        MainActivity main = Backend.main("shop03");
        main.findViewById(R.id.rb_main_shop).performClick();
        Backend.await(() -> main.findViewById(R.id.rl_marketing_tools) != null);
        main.findViewById(R.id.rl_marketing_tools).performClick();
        MarketingToolsActivity tools = Robolectric.buildActivity(MarketingToolsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> true);
        List<Fragment> tabs = tools.getSupportFragmentManager().getFragments();
        tabs.get(0).getView().findViewById(R.id.tv_create).performClick();
        CreateCashCouponActivity create = Robolectric.buildActivity(CreateCashCouponActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_coupon_name)).setText("午市代金券");
        ((EditText) create.findViewById(R.id.et_coupon_price)).setText("12.5");
        ((EditText) create.findViewById(R.id.et_coupon_count)).setText("100");
        LocalDate today = LocalDate.now();
        create.findViewById(R.id.rl_start_time).performClick();
        pickDate(today);
        create.findViewById(R.id.rl_end_time).performClick();
        pickDate(today.plusDays(10));

        // Usage text: written inline, a second one added, edited and kept, the first removed.
        create.findViewById(R.id.rl_use_setting).performClick();
        // The first usage text is typed into the inline form, which is visible only while no
        // option exists, and it becomes the chosen one.
        ShadowActivity.IntentForResult useIntent = shadowOf(create).getNextStartedActivityForResult();
        UseSettingActivity use = Robolectric.buildActivity(UseSettingActivity.class, useIntent.intent).setup().get();
        Backend.await(() -> use.findViewById(R.id.ll_create_option).getVisibility() == View.VISIBLE);
        ((EditText) use.findViewById(R.id.et_desc_content)).setText("全场通用");
        use.findViewById(R.id.tv_create_option).performClick();
        TextView chosen = use.findViewById(R.id.tv_desc_content);
        Backend.await(() -> chosen.getText().toString().equals("全场通用"));
        // The options dialog lists that one row, gains "周末可用", and in edit mode has it renamed to
        // "周末及节假日可用". Renaming an option that is not chosen leaves the choice at "全场通用".
        use.findViewById(R.id.rl_desc).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Backend.await(() -> rows.getChildCount() == 1);
        list.findViewById(R.id.tv_add_new_content).performClick();
        writeOption("周末可用");
        Backend.await(() -> Backend.row(rows, R.id.tv_desc, "周末可用") != null);
        list.findViewById(R.id.tv_edit).performClick();
        Backend.row(rows, R.id.tv_desc, "周末可用").findViewById(R.id.tv_edit).performClick();
        writeOption("周末及节假日可用");
        Backend.await(() -> true);
        assertEquals("全场通用", chosen.getText().toString());
        // Deleting the chosen option moves the choice to the one that remains, "周末及节假日可用". That
        // choice then goes back to the create screen through the result intent.
        use.findViewById(R.id.rl_desc).performClick();
        Backend.await(() -> Backend.row(rows, R.id.tv_desc, "周末及节假日可用") != null);
        list.findViewById(R.id.tv_edit).performClick();
        Backend.row(rows, R.id.tv_desc, "全场通用").findViewById(R.id.tv_delete).performClick();
        Backend.await(() -> chosen.getText().toString().equals("周末及节假日可用"));
        use.findViewById(R.id.title_image_left).performClick();
        shadowOf(create).receiveResult(useIntent.intent, Activity.RESULT_OK, shadowOf(use).getResultIntent());

        // Alert item 2 is the third choice of the per-person limit, and it is stored as
        // customerLimit 3.
        create.findViewById(R.id.rl_down_setting).performClick();
        ShadowActivity.IntentForResult downIntent = shadowOf(create).getNextStartedActivityForResult();
        DownSettingActivity down = Robolectric.buildActivity(DownSettingActivity.class, downIntent.intent).setup().get();
        down.findViewById(R.id.rl_everyone_limit).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        down.findViewById(R.id.title_image_left).performClick();
        shadowOf(create).receiveResult(downIntent.intent, Activity.RESULT_OK, shadowOf(down).getResultIntent());

        // The price 12.5 is stored as 1250, so the face value is kept in hundredths of the entered
        // amount.
        create.findViewById(R.id.tv_create_coupon).performClick();
        Backend.await(create::isFinishing);
        RecyclerView running = tabs.get(1).getView().findViewById(R.id.tool_list);
        Backend.await(() -> Backend.row(running, R.id.tv_product_name, "午市代金券") != null);
        DateTimeFormatter dots = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(today.format(dots) + "-" + today.plusDays(10).format(dots), ((TextView) Backend.row(running,
                R.id.tv_product_name, "午市代金券").findViewById(R.id.tv_product_date)).getText().toString());
        JsonObject stored = coupons(1).get(0).getAsJsonObject();
        assertEquals(1250.0, stored.get("productFaceValue").getAsDouble(), 0);
        assertEquals(3, stored.get("customerLimit").getAsInt());

        // Edit: renamed, priced 0.29, which is 29 fen, and made valid for 7 days from issue.
        swipeMenu(running, "午市代金券", 0);
        // The edit screen is the same create activity, started from the tools screen. The wait
        // ensures it has loaded the coupon before the name is overwritten.
        CreateCashCouponActivity edit = Robolectric.buildActivity(CreateCashCouponActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.et_coupon_name);
        Backend.await(() -> name.getText().toString().equals("午市代金券"));
        name.setText("晚市代金券");
        ((EditText) edit.findViewById(R.id.et_coupon_price)).setText("0.29");
        // Opening usage settings during the edit must show the saved option, proving it was kept.
        // Going back without changes leaves it as it is.
        edit.findViewById(R.id.rl_use_setting).performClick();
        UseSettingActivity kept = Robolectric.buildActivity(UseSettingActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        Backend.await(() -> ((TextView) kept.findViewById(R.id.tv_desc_content)).getText().toString().equals("周末及节假日可用"));
        kept.findViewById(R.id.title_image_left).performClick();
        // The popup's btn_pop_camera entry switches the coupon to a validity counted in days from
        // issue. With et_day at 7, the backend stores productCouponExpireDay 7, and the price 0.29
        // becomes 29.
        edit.findViewById(R.id.rl_date_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pop_camera).performClick();
        ((EditText) edit.findViewById(R.id.et_day)).setText("7");
        edit.findViewById(R.id.tv_create_coupon).performClick();
        Backend.await(() -> Backend.row(running, R.id.tv_product_name, "晚市代金券") != null);
        assertEquals(7, coupons(1).get(0).getAsJsonObject().get("productCouponExpireDay").getAsInt());
        assertEquals(29.0, coupons(1).get(0).getAsJsonObject().get("productFaceValue").getAsDouble(), 0);

        // Menu item 1 deletes the coupon. The tab's adapter empties, the tab shows its create
        // button again, and the backend list for state 1 is empty.
        swipeMenu(running, "晚市代金券", 1);
        Backend.await(() -> ((MarketingToolsListFragment) tabs.get(1)).mAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, tabs.get(1).getView().findViewById(R.id.tv_create).getVisibility());
        assertEquals(0, coupons(1).size());
    }

    /**
     * The first page of up to 8 coupons in the given productState, as the backend returns them.
     */
    private static JsonArray coupons(int state) {
        return Backend.post("/app/voucherCouponProductInfo/voucherCouponProductList", "{productState:" + state
                + ",curPage:1,fetchNum:8}").getAsJsonObject().getAsJsonArray("rows");
    }

    /**
     * The picker is found by type, because the dialog gives it no id. DatePicker months count from
     * 0, hence the minus 1, so 15 March is passed as 2, 15. The confirm button is the Button whose
     * text is "确定".
     */
    private static void pickDate(LocalDate date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class, null);
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        find(dialog.getWindow().getDecorView(), Button.class, "确定").performClick();
    }

    /**
     * Fills and saves the option text in the latest dialog, which is the add or edit form opened
     * just before.
     */
    private static void writeOption(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_instructions_content)).setText(text);
        dialog.findViewById(R.id.tv_create_option).performClick();
    }

    /** Opens the row's right menu from its menu icon and taps the item (0 编辑, 1 删除). */
    private static void swipeMenu(RecyclerView list, String name, int item) {
        View row = Backend.row(list, R.id.tv_product_name, name);
        row.findViewById(R.id.iv_menu).performClick();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(item).performClick();
    }

    /**
     * Depth-first search from view that returns the first match in child order, or null. A null
     * text matches any view of the type. A non-null text casts the match to TextView, so it only
     * suits types that extend TextView, as Button does.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
