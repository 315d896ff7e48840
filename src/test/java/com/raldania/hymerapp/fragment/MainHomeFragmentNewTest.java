/*
 * Drives the home tab against the server's Store and compares what the screens show with sums
 * computed straight from the stored trade records. The helpers open the screen for the last
 * started intent, read TextView text, force a RecyclerView to lay out its rows, total the trades
 * of one type within a window of days, and format cents as yuan. The tests cover the dashboard
 * totals and banner, the shop-data pages with their 7-day, 30-day and per-shop views, and the
 * activity lists, whose button depends on the signed-in merchant. A trade added to the Store is
 * removed in a finally block, so other tests see only the seeded trades.
 */
package com.raldania.hymerapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ActiveWebActivity;
import com.raldania.hymerapp.activity.ElectronicsContractActivity;
import com.raldania.hymerapp.activity.IndexShopDataActivity;
import com.raldania.hymerapp.activity.MainActiveDetailActivity;
import com.raldania.hymerapp.activity.MainActiveMoreActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.MerAuthActivity;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The home tab: the dashboard and banner, shop statistics and marketing activities. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentNewTest {

    static <T extends Activity> T open(Class<T> screen) {
        // Backend.next(screen) supplies the intent that started this activity class, so the built
        // screen gets the same extras the app passed.
        return Robolectric.buildActivity(screen, Backend.next(screen)).setup().get();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row, once laid out. */
    static View row(RecyclerView list, int row) {
        // The list is measured at exactly 720x2000 and laid out so it has room to create child
        // rows. getChildAt then returns the row view, or null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildAt(row);
    }

    /** The amounts (cents) of the trades of a type of the last days (1 = today), and their count. */
    static long[] since(JsonArray trades, String type, int days) {
        // The window starts at midnight, in the system zone, days-1 days back. With days = 1 it
        // starts at midnight today; with days = 7 it starts six days before midnight today, so
        // today counts as one of the seven days.
        long from = LocalDate.now().minusDays(days - 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // sum[0] holds the total in cents and sum[1] the number of matching trades; with no
        // matches the result is {0, 0}.
        long[] sum = new long[2];
        for (JsonElement e : trades) {
            JsonObject r = e.getAsJsonObject();
            if (type.equals(r.get("type").getAsString()) && r.get("time").getAsLong() >= from) {
                sum[0] += r.get("amt").getAsLong();
                sum[1]++;
            }
        }
        return sum;
    }

    static String yuan(long cents) {
        // Divides by 100.0 and keeps two decimals: 123456 cents gives "1234.56" and 0 gives
        // "0.00".
        return String.format("%.2f", cents / 100.0);
    }

    @Test
    public void dashboardSumsTheMerchantsTradesAndBannerOpensTheActivityPage() {
        Store store = Backend.start().store();
        JsonObject user = store.findUser("userName", "shop01");
        MainActivity main = Backend.main("shop01");
        // The dashboard fills asynchronously, so the check is polled; the expected string is
        // recomputed from the Store on each poll.
        Backend.await(() -> text(main, R.id.tv_account_shishou).equals(yuan(since(store.trades(user), "scan", 1)[0])));
        assertEquals(since(store.trades(user), "scan", 1)[1] + "", text(main, R.id.tv_total_order));
        assertEquals(yuan(since(store.trades(user), "coupon", 1)[0]), text(main, R.id.tv_total_voucher));
        // Example: three coupon trades today give "验券张数3张".
        assertEquals("验券张数" + since(store.trades(user), "coupon", 1)[1] + "张", text(main, R.id.tv_voucher_number));
        main.findViewById(R.id.ll_week).performClick();
        assertEquals(yuan(since(store.trades(user), "scan", 7)[0]), text(main, R.id.tv_account_shishou));

        // The new scan trade of 1000 cents is stamped now, so it falls within today's and the
        // week's window and adds 10.00 to the expected weekly total.
        JsonObject trade = new JsonObject();
        trade.addProperty("type", "scan");
        trade.addProperty("amt", 1000);
        trade.addProperty("time", System.currentTimeMillis());
        trade.addProperty("payer", "C009");
        trade.addProperty("serialno", "M0001-01");
        store.trades(user).add(trade);
        try {
            // The home tab is left and reopened; the await passes only once the shown weekly total
            // includes the added trade.
            main.findViewById(R.id.rb_main_my).performClick();
            main.findViewById(R.id.rb_main_home).performClick();
            Backend.await(() -> text(main, R.id.tv_account_shishou).equals(yuan(since(store.trades(user), "scan", 7)[0])));
        } finally {
            // The trade is removed here even if the await fails, so the shared Store goes back to
            // its seeded trades.
            store.trades(user).remove(trade);
        }

        // The banner's first child is its pager. Its pages have no size until measured, so the
        // pager is laid out at 720x300 before its first page is clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        pager.getChildAt(0).performClick();
        assertEquals(store.baseUrl + "/h5/activity.html", Backend.next(ActiveWebActivity.class).getStringExtra("url"));
        main.findViewById(R.id.iv_fi_two).performClick();
        assertEquals("活动详情", Backend.next(ActiveWebActivity.class).getStringExtra("title"));
    }

    @Test
    public void shopDataShowsThreePagesOverChosenDaysAndFiltersByShop() {
        Store store = Backend.start().store();
        JsonObject user = store.findUser("userName", "shop01");
        Backend.main("shop01").findViewById(R.id.ll_dingpu).performClick();
        IndexShopDataActivity data = open(IndexShopDataActivity.class);
        // The pager id builds the tags "android:switcher:<id>:<index>", the names
        // FragmentPagerAdapter gives its pages.
        int pager = data.findViewById(R.id.viewPager).getId();
        IndexShopDataFragment[] pages = new IndexShopDataFragment[3];
        for (int i = 0; i < 3; i++) {
            pages[i] = (IndexShopDataFragment) data.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager + ":" + i);
        }
        // These pages show String.valueOf of a double rather than yuan(): 12345 cents shows
        // "123.45" and 10000 shows "100.0".
        String amount = String.valueOf(since(store.trades(user), "scan", 7)[0] / 100.0);
        String coupons = String.valueOf(since(store.trades(user), "coupon", 7)[0] / 100.0);
        String orders = since(store.trades(user), "scan", 7)[1] + "";
        // The three pages load separately, so a single await waits until all of them match.
        Backend.await(() -> amount.equals(pages[0].tvDataStatisticsValueOne.getText().toString())
                && coupons.equals(pages[1].tvDataStatisticsValueOne.getText().toString())
                && orders.equals(pages[2].tvDataStatisticsValueTwo.getText().toString()));
        // The seven-day chart has one entry per day.
        assertEquals(7, pages[0].lineChart.getData().getDataSetByIndex(0).getEntryCount());

        // The month button switches page 0 to a 30-day window, changing both its title and the
        // number of chart entries.
        pages[0].llMonth.performClick();
        String month = String.valueOf(since(store.trades(user), "scan", 30)[0] / 100.0);
        Backend.await(() -> month.equals(pages[0].tvDataStatisticsValueOne.getText().toString()));
        assertEquals("30天实收(元)", pages[0].tvDataStatisticsTitleOne.getText());
        assertEquals(30, pages[0].lineChart.getData().getDataSetByIndex(0).getEntryCount());

        pages[0].titleImageRight.performClick();
        assertEquals(3, data.shopListAdapter.getData().size());
        // Picks the third shop (index 2) and confirms with tv_ok. The expected total counts only
        // scan trades with serial number M0001-02 since midnight 29 days ago, which is the same
        // 30-day window that is still selected.
        row(data.findViewById(R.id.recyclerview_shop), 2).performClick();
        data.findViewById(R.id.tv_ok).performClick();
        long branch = 0;
        long from = LocalDate.now().minusDays(29).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement e : store.trades(user)) {
            JsonObject t = e.getAsJsonObject();
            if ("scan".equals(t.get("type").getAsString()) && "M0001-02".equals(t.get("serialno").getAsString())
                    && t.get("time").getAsLong() >= from) {
                branch += t.get("amt").getAsLong();
            }
        }
        String filtered = String.valueOf(branch / 100.0);
        Backend.await(() -> filtered.equals(pages[0].tvDataStatisticsValueOne.getText().toString()));
    }

    @Test
    public void activitiesListJoinOrSendTheMerchantToAuthenticateOrSign() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.ll_active_ing).performClick();
        MainActiveMoreActivity upcoming = open(MainActiveMoreActivity.class);
        // The in-progress entry opens the list titled 即将开始, which holds one activity.
        assertEquals("即将开始", text(upcoming, R.id.tv_one));
        RecyclerView soon = upcoming.findViewById(R.id.rc_active_more);
        Backend.await(() -> soon.getAdapter() != null);
        assertEquals(1, soon.getAdapter().getItemCount());

        main.findViewById(R.id.ll_load_more).performClick();
        MainActiveMoreActivity ongoing = open(MainActiveMoreActivity.class);
        RecyclerView list = ongoing.findViewById(R.id.rc_active_more);
        Backend.await(() -> list.getAdapter() != null);
        row(list, 0).performClick();
        MainActiveDetailActivity detail = open(MainActiveDetailActivity.class);
        assertEquals("周末满减狂欢", text(detail, R.id.tv_title));
        assertEquals("立即参与", text(detail, R.id.bt_next));
        detail.findViewById(R.id.bt_next).performClick();
        Backend.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已报名", text(detail, R.id.bt_next));
        // A new instance built from the same intent loads the list again, so the 已经报名 label must
        // come from the server's record of the sign-up rather than from the old screen.
        MainActiveMoreActivity again = Robolectric.buildActivity(MainActiveMoreActivity.class,
                ongoing.getIntent()).setup().get();
        RecyclerView joined = again.findViewById(R.id.rc_active_more);
        Backend.await(() -> joined.getAdapter() != null);
        assertEquals("已经报名", text(row(joined, 0), R.id.tv_two));

        // For newmer01 the detail button reads 去认证 and opens merchant authentication.
        Backend.main("newmer01").findViewById(R.id.ll_load_more).performClick();
        RecyclerView unsigned = open(MainActiveMoreActivity.class).findViewById(R.id.rc_active_more);
        Backend.await(() -> unsigned.getAdapter() != null);
        row(unsigned, 0).performClick();
        MainActiveDetailActivity auth = open(MainActiveDetailActivity.class);
        assertEquals("去认证", text(auth, R.id.bt_next));
        auth.findViewById(R.id.bt_next).performClick();
        assertTrue(Backend.next(MerAuthActivity.class) != null);

        // For leader01 the button reads 去签约 and opens the electronic contract screen.
        Backend.main("leader01").findViewById(R.id.ll_load_more).performClick();
        RecyclerView verified = open(MainActiveMoreActivity.class).findViewById(R.id.rc_active_more);
        Backend.await(() -> verified.getAdapter() != null);
        row(verified, 0).performClick();
        MainActiveDetailActivity sign = open(MainActiveDetailActivity.class);
        assertEquals("去签约", text(sign, R.id.bt_next));
        sign.findViewById(R.id.bt_next).performClick();
        assertTrue(Backend.next(ElectronicsContractActivity.class) != null);
    }
}
