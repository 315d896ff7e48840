/*
 * Checks the shop tab's marketing statistics, the detail of an activity the shop has joined, and
 * adjusting a joined coupon's discount and stock. joinActivity2 creates a coupon through
 * Coupons.running and signs it up for activity 2 on the backend. The screens are then opened and
 * their figures compared with the seed. Backend state is read back through rel, which searches the
 * signed-up coupons of activity 2. Every coupon name gets System.nanoTime appended, so rows left
 * by earlier runs cannot match.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Marketing statistics, a joined activity's detail, and adjusting the coupons it has. */
@RunWith(RobolectricTestRunner.class)
public class MarketingStatisticsActivityTest {

    /**
     * The seeded title of activity 2, used to find its row in the joined list.
     */
    private static final String ACTIVITY = "社区便利店拉新活动";

    /**
     * The expected totals, 208.0 overall, 178.00 and 2 people for today, and 3 joins, come from
     * the backend seed. The detail's coupon count shows the backend's full total, while the list
     * holds at most 3, matching the fetchNum of 3 the screen asks for. The "待审批" label reflects
     * the sign-up made just before, which is still awaiting approval.
     */
    @Test
    public void statisticsListJoinedActivitiesAndTheirFiguresAndCoupons() {
        MainActivity main = Backend.main("shop01");
        String name = "统计券" + System.nanoTime();
        joinActivity2(name);
        main.findViewById(R.id.rb_main_shop).performClick();
        Backend.await(() -> main.findViewById(R.id.rl_marketing_statistics) != null);
        main.findViewById(R.id.rl_marketing_statistics).performClick();
        MarketingStatisticsActivity stats = Robolectric.buildActivity(MarketingStatisticsActivity.class, Backend.next(MarketingStatisticsActivity.class)).setup().get();
        Backend.await(() -> text(stats, R.id.tv_total_amt).equals("208.0"));
        assertEquals("今日：178.00元", text(stats, R.id.tv_today_total_amt));
        assertEquals("今日：2人", text(stats, R.id.tv_today_total_people));
        RecyclerView joined = stats.findViewById(R.id.chanel_list);
        Backend.await(() -> Backend.row(joined, R.id.tv_title, ACTIVITY) != null);
        assertEquals("已参与", ((TextView) Backend.row(joined, R.id.tv_title, ACTIVITY).findViewById(R.id.tv_status)).getText());

        Backend.row(joined, R.id.tv_title, ACTIVITY).performClick();
        ChannelInvolvedDetailsActivity detail = Robolectric.buildActivity(ChannelInvolvedDetailsActivity.class, Backend.next(ChannelInvolvedDetailsActivity.class)).setup().get();
        Backend.await(() -> text(detail, R.id.tv_title).equals(ACTIVITY) && text(detail, R.id.tv_total_num).equals("3"));
        assertEquals("208.0", text(detail, R.id.tv_total_amt));
        assertEquals("2", text(detail, R.id.tv_total_people));
        assertEquals("待审批", text(detail, R.id.btn_join));
        int total = Backend.post("/app/voucherCouponProductInfo/voucherCouponProductList",
                "{activityid:2,productState:1,curPage:1,fetchNum:3}").getAsJsonObject().get("total").getAsInt();
        Backend.await(() -> text(detail, R.id.tv_coupon_num).equals("投放券品（" + total + "）"));
        RecyclerView coupons = detail.findViewById(R.id.recyclerView);
        assertEquals(Math.min(total, 3), coupons.getAdapter().getItemCount());
    }

    /**
     * The coupon is signed up at 9000 (90折). Two taps on reduce bring the shown value to 88折, so
     * each tap lowers it by 1折, or 100 in the stored field. Completing the edit stores 8800. The
     * rows are fetched again after each tap, because a refresh can rebind them.
     */
    @Test
    public void adjustTheDiscountAndStockOfAJoinedCoupon() {
        Backend.main("shop01");
        String name = "调整券" + System.nanoTime();
        String couponId = joinActivity2(name);
        ChannelInvolvedDetailsActivity detail = Robolectric.buildActivity(ChannelInvolvedDetailsActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        Backend.await(() -> !((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter())
                .getData().isEmpty());
        detail.findViewById(R.id.rl_coupon_list).performClick();
        JoinCouponListActivity list = Robolectric.buildActivity(JoinCouponListActivity.class, Backend.next(JoinCouponListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Backend.await(() -> Backend.row(rows, R.id.tv_product_name, name) != null);

        menu(rows, name, R.id.tv_update_discount);
        View row = Backend.row(rows, R.id.tv_product_name, name);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_discount).getVisibility());
        row.findViewById(R.id.iv_reduce).performClick();
        Backend.await(() -> true);
        Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.iv_reduce).performClick();
        Backend.await(() -> true);
        assertEquals("88折", ((TextView) Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.tv_discount)).getText());
        Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.tv_discount_complete).performClick();
        Backend.await(() -> ((TextView) Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.tv_product_discount))
                .getText().toString().equals("88折"));

        // The stock edit sets 15 in place of the 20 from sign-up. Checking the discount afterwards
        // proves that the stock save kept the 8800 from before.
        menu(rows, name, R.id.tv_update_stock);
        ((EditText) Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.et_stock_count)).setText("15");
        Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.tv_stock_complete).performClick();
        Backend.await(() -> rel(couponId).get("stock").getAsInt() == 15);
        assertEquals(8800, rel(couponId).get("discount").getAsInt());
    }

    /**
     * Activity 3 is one shop01 has not joined, so the button reads "我要参与". Its sign-up screen gets
     * the id as activityId. A RESULT_OK with no data is enough for the detail to show "报名成功".
     */
    @Test
    public void joinButtonOpensTheSignUpAndTellsWhenItSucceeds() {
        Backend.main("shop01");
        ChannelInvolvedDetailsActivity detail = Robolectric.buildActivity(ChannelInvolvedDetailsActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        Backend.await(() -> text(detail, R.id.btn_join).equals("我要参与"));
        detail.findViewById(R.id.btn_join).performClick();
        Intent started = Backend.next(InvolvedCouponActivity.class);
        assertEquals(3, started.getIntExtra("activityId", 0));
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> true);
    }

    /** Precondition: a running coupon signed up for activity 2 at 90折 with 20 in stock. */
    private static String joinActivity2(String name) {
        // The coupon's own stock is 30, and 20 of it is committed to the activity. discount 9000
        // is the 90折 that the adjust test starts from.
        String couponId = Coupons.running(name, 30);
        Backend.post("/app/voucherActivityRel/save", "{dataList:[{voucherId:'" + couponId
                + "',activityId:2,discount:9000,stock:20}]}");
        return couponId;
    }

    /**
     * Reads up to 100 coupons of activity 2 in one page. A coupon beyond that page, or one never
     * signed up, ends in an AssertionError that names the id.
     */
    private static JsonObject rel(String couponId) {
        for (JsonElement e : Backend.post("/app/voucherCouponProductInfo/voucherCouponProductList",
                "{activityid:2,productState:1,curPage:1,fetchNum:100}").getAsJsonObject().getAsJsonArray("rows")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("not signed up: " + couponId);
    }

    /**
     * The menu icon opens a dialog. The item id picks the action in it, and the last dialog shown
     * is assumed to be that menu.
     */
    private static void menu(RecyclerView rows, String name, int item) {
        Backend.row(rows, R.id.tv_product_name, name).findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        Backend.await(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
