/*
 * Drives the app's money screens end to end under Robolectric: each test signs in with
 * Backend.main, taps an entry on the home or shop tab, and builds each following screen from the
 * intent the app started, through open. It then checks views, toasts and the records in the
 * Backend store. Scanners and the bill date picker are started for a result, so they are built
 * from the request intent and their result is handed back with receiveResult. Every read that
 * depends on a server reply sits behind a Backend.await condition. Permission prompts are answered
 * by granting through the shadow application and calling onRequestPermissionsResult directly.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qrphoto.qr.QrActivity;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.TradeDetailBottomAdapter;
import com.raldania.hymerapp.adapter.WriteOffListAdapter;
import com.raldania.hymerapp.bean.DetailPayTypeBean;
import com.raldania.hymerapp.bean.ScanListBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment collection, receiving code, write-off, records, report and commission, from the home and shop tabs. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Camera plus read storage, the permissions the scan buttons ask for; the same array is
     * granted and passed to onRequestPermissionsResult, so names and results line up index by
     * index.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void collectPaymentByScanningThePayCode() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.ll_scan).performClick();
        ScanCodeActivity scan = open(ScanCodeActivity.class);
        GridView payTypes = scan.findViewById(R.id.gv_scan_code);
        // The pay type grid is filled from a reply, so its adapter stays null until that reply
        // lands, and calling getCount earlier would throw.
        Backend.await(() -> payTypes.getAdapter() != null);
        assertEquals(4, payTypes.getAdapter().getCount());

        ((EditText) scan.findViewById(R.id.et_scan_code)).setText("0.29");
        // The typed 0.29 shows up later as amt 29 in the stored trade, because amounts are kept in
        // hundredths: 0.29 × 100 = 29.
        scan.findViewById(R.id.bt_scan_code).performClick();
        // The system asks for the camera and the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Robolectric shows no permission dialog, so the grant is delivered by hand with request
        // code 10000 and two GRANTED results, after which the scanner is started.
        scan.onRequestPermissionsResult(10000, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // QrActivity is the pay code scanner; the typed code comes back to the scan screen as the
        // scanner's result.
        scanCode(scan, QrActivity.class, "134567890123456789");
        PlaySuccessActivity done = open(PlaySuccessActivity.class);
        assertEquals("交易成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.29", text(done, R.id.pay_price));
        // The last trade stored for shop01 is the one just made, stored with amount 29 and pay
        // type 微信.
        JsonArray trades = Backend.start().store().trades(Backend.start().store().findUser("userName", "shop01"));
        JsonObject trade = trades.get(trades.size() - 1).getAsJsonObject();
        assertEquals(29, trade.get("amt").getAsInt());
        assertEquals("微信", trade.get("payType").getAsString());

        // A pay code is good for one payment: the gateway's DESC is shown.
        ((EditText) scan.findViewById(R.id.et_scan_code)).setText("5");
        scan.findViewById(R.id.bt_scan_code).performClick();
        // The same code as the first payment, now for an amount of 5.
        scanCode(scan, QrActivity.class, "134567890123456789");
        Backend.await(() -> "付款码已使用，请顾客刷新付款码".equals(ShadowToast.getTextOfLatestToast()));
        // The count is compared with the list read after the first payment, checking that the
        // refused scan stored no new trade.
        assertEquals(trades.size(), Backend.start().store().trades(Backend.start().store().findUser("userName", "shop01")).size());
    }

    @Test
    public void receivingCodeShowsTheQrAndSavesTheCard() {
        MainActivity main = Backend.main("shop01");
        // The merchant name arrives asynchronously, and the receipt code screen's title must show
        // the same name, so the test waits for it before opening that screen.
        Backend.await(() -> text(main, R.id.tv_mer_name).equals("示例商户"));
        main.findViewById(R.id.ll_receipt_code).performClick();
        ReceiptCodeActivity code = open(ReceiptCodeActivity.class);
        assertEquals("示例商户", text(code, R.id.tv_receipt_code_title));
        // A non-null drawable means the QR image was made and set on the view.
        assertTrue(((ImageView) code.findViewById(R.id.iv_receipt_qcode)).getDrawable() != null);
        GridView icons = code.findViewById(R.id.gv_scan_code);
        Backend.await(() -> icons.getAdapter() != null);
        assertEquals(4, icons.getAdapter().getCount());

        // Saving the card asks for both write and read storage; the grant handed back lets the
        // save finish with the success toast.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        code.findViewById(R.id.ll_left).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        code.onRequestPermissionsResult(10000, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponWriteOffOfACouponOrAnOrderCode() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.ll_coupon).performClick();
        CouponVerifyActivity verify = open(CouponVerifyActivity.class);

        // A scanned coupon code is written off at once.
        verify.findViewById(R.id.iv_check_scan).performClick();
        // The tap on the scan icon asked for the camera, and this grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        verify.onRequestPermissionsResult(10000, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Coupons are scanned with CaptureActivity, unlike pay codes, which use QrActivity.
        scanCode(verify, CaptureActivity.class, "880000000001");
        WriteoffSuccessActivity writtenOff = open(WriteoffSuccessActivity.class);
        // The coupon's face value is shown with two decimals.
        assertEquals("商品面额:10.00", text(writtenOff, R.id.tv_write_off_price));
        assertEquals("10元代金券", text(writtenOff, R.id.tv_write_off_name));

        // A typed order code: the order, then the customer's pay code.
        ((EditText) verify.findViewById(R.id.et_coupon_verify)).setText("990000000001");
        verify.findViewById(R.id.bt_coupon_verify).performClick();
        // Order details appear in a popup window rather than a new screen, so the test waits for
        // Robolectric to record one and reads its content view.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View order = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("双人套餐", ((TextView) order.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("100.0元", ((TextView) order.findViewById(R.id.tv_pay_amount)).getText().toString());
        // Tapping the amount in the popup starts the pay code scan for the order's amount.
        order.findViewById(R.id.tv_scan_trade_amount).performClick();
        scanCode(verify, QrActivity.class, "284567890123456789");
        PlaySuccessActivity paid = open(PlaySuccessActivity.class);
        assertEquals("100.00", text(paid, R.id.pay_price));
        JsonArray trades = Backend.start().store().trades(Backend.start().store().findUser("userName", "shop01"));
        // The payment leaves two records: the newest carries the order's name, and the one before
        // it holds the amount, 100.00 stored as 10000.
        Backend.await(() -> trades.get(trades.size() - 1).getAsJsonObject().get("name").getAsString().equals("双人套餐"));
        assertEquals(10000, trades.get(trades.size() - 2).getAsJsonObject().get("amt").getAsInt());

        // An unknown code, and the same coupon again, show the error bar.
        for (String code : new String[]{"123456", "880000000001"}) {
            ((EditText) verify.findViewById(R.id.et_coupon_verify)).setText(code);
            verify.findViewById(R.id.bt_coupon_verify).performClick();
            Backend.await(() -> verify.findViewById(R.id.ll_wrong_reason).getVisibility() == View.VISIBLE);
            // 880000000001 is the coupon already written off above, and 123456 matches nothing, so
            // each code gets its own reason.
            assertEquals(code.startsWith("88") ? "该券码已核销" : "券码不存在", text(verify, R.id.tv_wrong_reason));
            // Hiding the bar again means the next pass waits for a fresh show instead of seeing
            // the previous one.
            verify.findViewById(R.id.ll_wrong_reason).setVisibility(View.GONE);
        }
    }

    @Test
    public void transactionRecordsOverAtMostSevenDays() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.tv_recode).performClick();
        RecodeActivity records = open(RecodeActivity.class);
        // The first day's lists load before the search, so their replies can't land after its.
        Backend.await(() -> true);
        // DatePicker months count from zero, so 2 is March; 1 to 10 March spans more than seven
        // days, and the search is refused with a toast.
        pickDate(records, R.id.tv_start_time, 2019, 2, 1);
        pickDate(records, R.id.tv_end_time, 2019, 2, 10);
        records.findViewById(R.id.tv_search).performClick();
        assertEquals("最多查询7天数据", ShadowToast.getTextOfLatestToast());

        // Moving the start to 4 March leaves 4 to 10 March, which is inside the limit.
        pickDate(records, R.id.tv_start_time, 2019, 2, 4);
        records.findViewById(R.id.tv_search).performClick();
        RecyclerView scans = records.findViewById(R.id.rc_scan_list);
        List<ScanListBean> rows = ((WriteOffListAdapter) scans.getAdapter()).getData();
        // The first page holds ten rows.
        Backend.await(() -> rows.size() == 10);
        assertEquals("20190310200000000013", rows.get(0).getOrderId());
        assertEquals("20.50", rows.get(0).getAmt());
        // An upward pull at the end of the list loads the next page.
        scans.scrollToPosition(9);
        // The list must rest at its end before the drag, or the gesture would scroll it instead of
        // loading more.
        Backend.await(() -> !scans.canScrollVertically(1));
        // The touches go to the list's parent, the layout that handles pulls.
        View list = (View) scans.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 400 and up at y 100 makes an upward drag of 300 px over 100 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // The ten rows plus a second page of two give 12.
        Backend.await(() -> rows.size() == 12);
        assertEquals("20190304091200000002", rows.get(11).getOrderId());

        // The coupon list for the same range is loaded alongside the scan list.
        List<ScanListBean> coupons = ((WriteOffListAdapter) ((RecyclerView) records.findViewById(R.id.rc_coupon_list)).getAdapter()).getData();
        Backend.await(() -> coupons.size() == 2);
        assertEquals("双人套餐", coupons.get(0).getName());
        assertEquals("128.00", coupons.get(0).getAmt());
    }

    @Test
    public void reportStatisticsOfADayOrAMonthAndItsDetail() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.ll_receipt_statist).performClick();
        ReportStatisticsActivity report = open(ReportStatisticsActivity.class);
        LineChart chart = report.findViewById(R.id.lineChar_receipt_statist);
        // The chart has no data until the statistics reply arrives.
        Backend.await(() -> chart.getData() != null);
        assertEquals("日账单", text(report, R.id.tv_receipt_statist_day));
        // The default view is the daily bill, with seven entries.
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());

        // 账单与日期: March 2019 from the month list.
        report.findViewById(R.id.ll_receipt_statist).performClick();
        // The picker is started for a result, so it is built from the exact request intent, and
        // that intent is later used to match the result.
        Intent request = Backend.next(BillAndDateActivity.class);
        BillAndDateActivity pick = Robolectric.buildActivity(BillAndDateActivity.class, request).setup().get();
        pick.findViewById(R.id.rb_month).performClick();
        RecyclerView years = pick.findViewById(R.id.rc_bill_date);
        // Month mode lists one row per year, each with a grid of months; the row at position 2
        // must be laid out before its grid can be reached.
        years.scrollToPosition(2);
        Backend.await(() -> years.findViewHolderForAdapterPosition(2) != null);
        GridView months = years.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gv_item_month);
        // Position 2 in the month grid, together with year row 2, selects March 2019.
        months.performItemClick(null, 2, 2);
        // Choosing a month sets the result and finishes the picker.
        assertTrue(pick.isFinishing());
        shadowOf(report).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // 408.00 is the month total, the 270.00 scan total plus the 138.00 ticket total; 12 and 2
        // are their transaction counts.
        Backend.await(() -> text(report, R.id.tv_trade_one).equals("408.00"));
        assertEquals("月账单 2019-03 270.00 12 138.00 2", text(report, R.id.tv_receipt_statist_day) + " "
                + text(report, R.id.tv_receipt_statist_date) + " " + text(report, R.id.tv_trade_two) + " "
                + text(report, R.id.tv_trade_three) + " " + text(report, R.id.tv_trade_four) + " " + text(report, R.id.tv_trade_five));
        List<Entry> points = chart.getData().getDataSetByIndex(0).getEntries();
        // Six monthly points with x running 0 to 5; the last is March at 408, which matches the
        // total above.
        assertEquals(6, points.size());
        assertEquals(5f, points.get(5).getX(), 0);
        assertEquals(408f, points.get(5).getY(), 0);
        assertEquals(66f, points.get(3).getY(), 0);

        report.findViewById(R.id.ll_receipt_statist_detail).performClick();
        TradeDetailActivity detail = open(TradeDetailActivity.class);
        // The detail screen has two fragments: scan payments first and ticket write-offs second.
        Backend.await(() -> detail.getSupportFragmentManager().getFragments().size() == 2);
        View scan = detail.getSupportFragmentManager().getFragments().get(0).getView();
        View ticket = detail.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("270.00", ((TextView) scan.findViewById(R.id.tv_scan_trade_amount)).getText().toString());
        List<DetailPayTypeBean> byPayType = ((TradeDetailBottomAdapter) ((RecyclerView) scan.findViewById(R.id.rc_trade_amount)).getAdapter()).getData();
        // The first pay type row shows 114.60 of the 270.00 scan total, so 114.60 / 270.00 =
        // 0.4244, shown as 42.44.
        assertEquals("微信 42.44 114.60", byPayType.get(0).getPayType() + " " + byPayType.get(0).getPayPer() + " " + byPayType.get(0).getPrice());
        assertEquals(4, byPayType.size());
        assertEquals("138.00", ((TextView) ticket.findViewById(R.id.tv_scan_trade_amount)).getText().toString());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.pieChart).getVisibility());
    }

    @Test
    public void commissionWithdrawalAndItsRecords() {
        // leader01 is a different account, one whose shop tab offers the social mall.
        MainActivity main = Backend.main("leader01");
        main.findViewById(R.id.rb_main_shop).performClick();
        // The shop tab's views exist only after the tab switch, so the entry is null until then.
        Backend.await(() -> main.findViewById(R.id.rl_social_mall) != null);
        main.findViewById(R.id.rl_social_mall).performClick();
        SocialMallActivity mall = open(SocialMallActivity.class);
        mall.findViewById(R.id.rl_my_commission).performClick();
        // A controller is kept, not only the activity, so the screen can be paused and resumed
        // later.
        ActivityController<MyCommissionActivity> mine = Robolectric.buildActivity(MyCommissionActivity.class,
                Backend.next(MyCommissionActivity.class)).setup();
        Backend.await(() -> text(mine.get(), R.id.tv_total_money).equals("528.00"));

        mine.get().findViewById(R.id.rl_draw_commission).performClick();
        DrawCommissionActivity draw = open(DrawCommissionActivity.class);
        assertEquals("可提现金额 ¥528.00", text(draw, R.id.tv_draw_money));
        // More than the balance is refused with the server's reason, and the screen stays; then
        // 100.50 is applied for.
        ((EditText) draw.findViewById(R.id.et_money)).setText("600");
        draw.findViewById(R.id.btn_summit).performClick();
        Backend.await(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal leaves the screen open.
        assertFalse(draw.isFinishing());
        ((EditText) draw.findViewById(R.id.et_money)).setText("100.5");
        draw.findViewById(R.id.btn_summit).performClick();
        Backend.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(draw.isFinishing());
        // Pausing and resuming makes the commission screen load its balance again: 528.00 − 100.50
        // = 427.50.
        mine.pause().resume();
        Backend.await(() -> text(mine.get(), R.id.tv_total_money).equals("427.50"));

        mine.get().findViewById(R.id.rl_draw_record).performClick();
        CommissionDrawRecordActivity records = open(CommissionDrawRecordActivity.class);
        Backend.await(() -> records.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView done = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.shop_list);
        RecyclerView pending = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.shop_list);
        // Both fragments wrap their adapter in a SwipeRecyclerView, so getOriginAdapter reaches
        // the rows: two done records and one pending, the 100.50 just applied for.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) ((SwipeRecyclerView) done).getOriginAdapter()).getData().size() == 2
                && ((BaseQuickAdapter<?, ?>) ((SwipeRecyclerView) pending).getOriginAdapter()).getData().size() == 1);
        // Row views exist only after layout, so the test waits for the view holder before tapping
        // its button.
        Backend.await(() -> pending.findViewHolderForAdapterPosition(0) != null);
        pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_verify).performClick();
        DrawRecordVerifyActivity verify = open(DrawRecordVerifyActivity.class);
        assertEquals("¥100.50", text(verify, R.id.tv_apply_money));
        assertEquals("示例团长小店", text(verify, R.id.tv_shop_name));
        // The goods image is set once the record's details are shown.
        assertTrue(((ImageView) verify.findViewById(R.id.iv_goods)).getDrawable() != null);
    }

    /** Opens the date dialog of the field, sets the date and confirms it. */
    private static void pickDate(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A type search finds the picker, and a text search finds the confirm button in the
        // dialog's decor view.
        find(root, DatePicker.class, null).updateDate(year, month, day);
        find(root, Button.class, "确定").performClick();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text, or
     * the first of that type when text is null; it returns null when nothing matches. A non-null
     * text casts to TextView, so the type must then be a TextView.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        // The loop only runs when v is a ViewGroup; plain views end the search here.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the app to start the screen, then builds it from the intent. */
    private static <T extends Activity> T open(Class<T> type) {
        // setup runs create, start and resume, so the screen's first requests are already sent
        // when it returns.
        return Robolectric.buildActivity(type, Backend.next(type)).setup().get();
    }

    /** The scanner stand-in the caller started: the code is typed and handed back. */
    private static void scanCode(Activity caller, Class<? extends Activity> scanner, String code) {
        // The scanner is started for a result, so its request intent is kept to pair the result
        // with it.
        Intent request = Backend.next(scanner);
        Activity s = Robolectric.buildActivity(scanner, request).setup().get();
        // The scanner's layout is read by position: the content view's first child is a group
        // whose child 0 is the code field and child 1 the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        // Handing the result to the caller resumes its flow as if the scanner had returned.
        shadowOf(caller).receiveResult(request, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
