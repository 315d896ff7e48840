/*
 * Drives the channel-activity screens against the shared backend for three users. The first test
 * signs up with a fresh coupon: it edits the coupon's row in the running-coupons list and releases
 * it. It then hands the result back to the detail screen and checks both the button state and what
 * the backend stored. The other two tests check the popups that send an uncertified merchant to
 * merchant auth and a shop without brand fields to the shop info screen. openFirstHotActivity
 * supplies the detail screen in each case.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.InvolvedCouponListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing up for a channel activity with coupons, the merchant-auth prompt when uncertified and
 * the prompt to complete the shop's brand fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailsActivityTest {

    @Test
    public void signUpWithADiscountedCouponShowsPendingApproval() {
        MainActivity main = Backend.main("shop01");
        // A unique name keeps rows left by earlier runs on the same backend from matching.
        String name = "报名券" + System.nanoTime();
        String couponId = Coupons.running(name, 50);
        ChannelDetailsActivity detail = openFirstHotActivity(main);
        Button join = detail.findViewById(R.id.btn_join);
        // The label reads this only once the detail request has been answered.
        Backend.await(() -> join.getText().toString().equals("我要参与"));
        assertEquals("周末美食节联合推广", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        join.performClick();
        // Robolectric lists every start, the list's start of this screen included: skip to the sign-up's.
        ShadowActivity shadowDetail = shadowOf(detail);
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Backend.await(() -> {
            // Drains every start for result and keeps the last one aimed at
            // InvolvedCouponActivity, so unrelated starts are skipped.
            for (ShadowActivity.IntentForResult i; (i = shadowDetail.getNextStartedActivityForResult()) != null; ) {
                if (InvolvedCouponActivity.class.getName().equals(i.intent.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        ShadowActivity.IntentForResult started = found[0];
        // The activity opened from the list is expected to have id 1.
        assertEquals(1, started.intent.getIntExtra("activityId", 0));
        InvolvedCouponActivity involved = Robolectric.buildActivity(InvolvedCouponActivity.class, started.intent).setup().get();
        // The running-coupons list is taken to be the second fragment the manager holds.
        InvolvedCouponListFragment running = (InvolvedCouponListFragment) involved.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = running.getView().findViewById(R.id.tool_list);
        Backend.await(() -> Backend.row(list, R.id.tv_product_name, name) != null);
        View row = Backend.row(list, R.id.tv_product_name, name);
        // Two discount decrements and one stock decrement on the new coupon. The stored values
        // checked at the end come from these clicks; for example, the stock of 50 drops to 49.
        row.findViewById(R.id.iv_reduce).performClick();
        row.findViewById(R.id.iv_reduce).performClick();
        row.findViewById(R.id.iv_stock_reduce).performClick();
        Backend.await(() -> true);
        // The row is looked up again because RecyclerView may have rebound or replaced the earlier
        // row view after the changes.
        Backend.row(list, R.id.tv_product_name, name).findViewById(R.id.ll_check).performClick();
        TextView release = involved.findViewById(R.id.tv_release);
        // With one coupon checked, the release label shows the count 1.
        assertEquals(String.format(involved.getString(R.string.str_release_coupon), 1), release.getText().toString());
        release.performClick();
        Backend.await(() -> true);
        // Confirms the popup shown after release.
        Backend.clickInPopup(R.id.tv_right);
        Backend.await(involved::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(involved).getResultCode());

        // Robolectric does not route a result between separately built activities, so the
        // sign-up's result is delivered by hand.
        shadowDetail.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> join.getText().toString().equals("待审批"));
        assertFalse(join.isEnabled());
        // Reads the stored coupon straight from the backend; the first row is expected to be the
        // one just made.
        JsonObject stored = Backend.post("/app/voucherCouponProductInfo/voucherCouponProductList",
                "{activityid:1,productState:1,curPage:1,fetchNum:10}").getAsJsonObject().getAsJsonArray("rows")
                .get(0).getAsJsonObject();
        assertEquals(couponId, stored.get("id").getAsString());
        assertEquals(9800, stored.get("discount").getAsInt());
        assertEquals(49, stored.get("stock").getAsInt());
    }

    @Test
    public void anUncertifiedMerchantIsSentToMerchantAuth() {
        ChannelDetailsActivity detail = openFirstHotActivity(Backend.main("shop03"));
        // For this user the prompt appears on its own once the screen has loaded, without a tap on
        // join.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Backend.clickInPopup(R.id.tv_right);
        assertEquals(MerAuthSplashActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopWithoutBrandFieldsIsAskedToCompleteThem() {
        ChannelDetailsActivity detail = openFirstHotActivity(Backend.main("leader01"));
        Button join = detail.findViewById(R.id.btn_join);
        Backend.await(() -> join.getText().toString().equals("我要参与"));
        join.performClick();
        Backend.await(() -> true);
        Backend.clickInPopup(R.id.tv_right);  // 完善信息
        assertTrue(Backend.next(ShopInfoSetNewActivity.class) != null);
    }

    /**
     * Opens the task tab and waits for the channel list to show the row with the expected title.
     * It then taps that row and builds the detail screen from the intent MainActivity recorded.
     */
    private static ChannelDetailsActivity openFirstHotActivity(MainActivity main) {
        main.findViewById(R.id.rb_main_task).performClick();
        Backend.await(() -> main.findViewById(R.id.chanel_list) != null && Backend.row(
                (RecyclerView) main.findViewById(R.id.chanel_list), R.id.tv_title, "周末美食节联合推广") != null);
        Backend.row((RecyclerView) main.findViewById(R.id.chanel_list), R.id.tv_title, "周末美食节联合推广").performClick();
        // MainActivity's next recorded start must be this screen, or the assertion below fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChannelDetailsActivity.class, intent).setup().get();
    }
}
