/*
 * Robolectric tests of the community shop screens as seen by shop01, the merchant. They cover the
 * home figures, pickup-code scanning, orders by state, moving goods on and off the shelf, and
 * deciding leader applications. Screens are reached by clicking and taking the next started
 * activity with OrdersUi.next. Tabs are fragments picked by a numeric argument, and their lists
 * are read from each fragment's view. Results from screens started for a result go back through
 * receiveResult, and every check that depends on a backend reply first waits with Backend.await.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.click;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.OrdersUi.pull;
import static com.raldania.hymerapp.activity.OrdersUi.row;
import static com.raldania.hymerapp.activity.OrdersUi.rows;
import static com.raldania.hymerapp.activity.OrdersUi.socialMall;
import static com.raldania.hymerapp.activity.OrdersUi.tab;
import static com.raldania.hymerapp.activity.OrdersUi.text;
import static com.raldania.hymerapp.activity.OrdersUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.HeadApplyListFragment;
import com.raldania.hymerapp.fragment.MallOrderListFragment;
import com.raldania.hymerapp.fragment.OrderManagerListFragment;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Shop tab → 社区电商 as the merchant (adminType "1"). */
@RunWith(RobolectricTestRunner.class)
public class SocialMallMerchantTest {

    /**
     * Throws when the fragment has no view yet, and returns null when the view has no child with
     * this id.
     */
    private static RecyclerView list(Fragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    /**
     * Returns the content of the most recently shown popup; throws NullPointerException if there
     * is none.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the scanner stand-in, types the code and hands its result back. */
    private static void scan(SocialMallActivity mall, String code) {
        mall.mRlScan.performClick();
        // The capture screen is started for a result. The test builds it itself from that intent
        // so the same intent can later identify the request to receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(mall).getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // Relies on the capture screen's layout: the first child of its content view is a group,
        // and that group's first child is the code field.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        // After this click, the scanner's result code and data are read and handed to the shop
        // screen.
        click(form, "确定");
        shadowOf(mall).receiveResult(started.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    @Test
    public void figuresAndPickupCodeScan() {
        SocialMallActivity mall = socialMall("shop01");
        assertEquals("幸福里社区团购-商户", text(mall.mTvMallTitle));
        assertEquals("今日成交金额", text(mall.mTvTitle));
        assertEquals("71.60", text(mall.tvTotalMoney));
        assertEquals("4.00", text(mall.mTvTodayCommission));
        assertEquals("7", text(mall.mTvShopOrderNum));
        assertEquals("1", text(mall.mTvShopWaitSendOrderNum));

        // The camera and storage permissions are granted before the first scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The three scans must run in this order. An unknown code is refused, a valid code is
        // redeemed, and the same code is then refused as already redeemed, so the third answer
        // depends on the second.
        scan(mall, "000000");
        // The toast is awaited rather than read at once because the answer arrives after a backend
        // reply.
        Backend.await(() -> "提货码无效".equals(ShadowToast.getTextOfLatestToast()));
        scan(mall, "860012");
        Backend.await(() -> "扫码成功~".equals(ShadowToast.getTextOfLatestToast()));
        scan(mall, "860012");
        Backend.await(() -> "该提货码已核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void communityOrdersByStatusAndDetail() {
        SocialMallActivity mall = socialMall("shop01");
        mall.mRlOrderManager.performClick();
        OrderManagerActivity orders = next(mall, OrderManagerActivity.class);
        // The to-ship tab is the fragment whose "orderState" argument is 2.
        Fragment toShip = tab(orders, OrderManagerListFragment.class, "orderState", 2);
        // Both the header count and the tab's list must have loaded before the checks below.
        Backend.await(() -> text(orders.tvOrderTotal).equals("8") && rows(list(toShip, R.id.order_list)) == 1);
        assertEquals("6", text(orders.tvOrderPayment));
        assertEquals("1", text(orders.tvOrderTobepaid));
        List<String> row = texts(list(toShip, R.id.order_list));
        assertTrue(row.containsAll(List.of("示例商户", "待发货", "共2件，合计71.60元", "散养土鸡蛋 30枚")));

        click(list(toShip, R.id.order_list), "SQ240002");
        MallOrderDetailsActivity detail = next(orders, MallOrderDetailsActivity.class);
        Backend.await(() -> text(detail.tvOrderNumber).equals("SQ240002"));
        assertEquals("待发货", text(detail.orderDetailState));
        assertEquals("钱峰", text(detail.orderDetailName));
        assertEquals("幸福里小区5栋1单元302", text(detail.orderDetailAddress));
        // The order holds two items at the unit price of 35.80, so 2 × 35.80 = 71.60 is both the
        // total and the amount to pay.
        assertEquals("¥71.60", text(detail.tvOrderTotalPrice));
        assertEquals("¥71.60", text(detail.tvShouldPay));
        assertEquals("¥4.00", text(detail.tvCommission));
        assertTrue(texts(detail.rcGoods).contains("单价：¥35.80"));
    }

    @Test
    public void goodsGoOffAndOnTheShelf() {
        SocialMallActivity mall = socialMall("shop01");
        mall.mRlGoodsManager.performClick();
        MallOrderManagerActivity goods = next(mall, MallOrderManagerActivity.class);
        // On-sale goods are the tab with "type" 2 and stored goods the tab with "type" 3. One
        // shelf action changes both, so both lists are always awaited together.
        RecyclerView onSale = list(tab(goods, MallOrderListFragment.class, "type", 2), R.id.shop_list);
        RecyclerView stored = list(tab(goods, MallOrderListFragment.class, "type", 3), R.id.shop_list);
        Backend.await(() -> rows(onSale) == 3 && rows(stored) == 1);
        assertTrue(texts(onSale).containsAll(List.of("售价：¥49.9", "返佣：¥3.0", "库存: 120  月售86")));

        // Taking the rice off the shelf moves it across, so 3 on sale and 1 stored become 2 and 2.
        click(row(onSale, "东北珍珠米 5kg"), "下架");
        Backend.await(() -> rows(onSale) == 2 && rows(stored) == 2);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(stored).contains("东北珍珠米 5kg"));

        // Putting the oil back on sale restores 3 and 1, leaving the rice as the only stored item.
        click(row(stored, "冷榨花生油 5L"), "上架");
        Backend.await(() -> rows(onSale) == 3 && rows(stored) == 1);
        assertEquals(List.of("东北珍珠米 5kg"), texts(stored).subList(0, 1));
    }

    @Test
    public void leaderApplicationsAgreedAndRefused() {
        SocialMallActivity mall = socialMall("shop01");
        mall.mRlHeadApply.performClick();
        HeadApplyActivity apply = next(mall, HeadApplyActivity.class);
        // Pending applications are the tab with "type" 1 and decided ones the tab with "type" 2.
        HeadApplyListFragment pending = tab(apply, HeadApplyListFragment.class, "type", 1);
        HeadApplyListFragment decided = tab(apply, HeadApplyListFragment.class, "type", 2);
        Backend.await(() -> rows(list(pending, R.id.shop_list)) == 2
                && rows(list(decided, R.id.shop_list)) == 1);

        // Reviewing the first applicant opens a popup with their details; after it is agreed, one
        // pending row remains.
        click(row(list(pending, R.id.shop_list), "孙丽"), "审核");
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = popup();
        assertTrue(texts(popup).containsAll(List.of("35岁 | 全职妈妈", "13600000001", "幸福里社区")));
        click(popup, "同意");
        Backend.await(() -> rows(list(pending, R.id.shop_list)) == 1);

        click(row(list(pending, R.id.shop_list), "周强"), "审核");
        // getLatestPopupWindow keeps returning the first popup until a new one is shown, so the
        // wait is for content that differs from the popup captured earlier.
        Backend.await(() -> popup() != popup);
        click(popup(), "拒绝");
        // Refusing the last pending application empties the list, and its empty-state text is
        // shown.
        Backend.await(() -> texts(pending.getView()).contains("暂无团长申请记录"));

        // The decided tab is refreshed by pulling it. Only then must it hold three rows: the one
        // it already had plus the two new decisions.
        pull(decided.getView().findViewById(R.id.refresh_notice_manager));
        Backend.await(() -> rows(list(decided, R.id.shop_list)) == 3);
        assertEquals("审核驳回", text(row(list(decided, R.id.shop_list), "周强").findViewById(R.id.tv_apply_tag)));
        assertEquals("审核通过", text(row(list(decided, R.id.shop_list), "孙丽").findViewById(R.id.tv_apply_tag)));
    }
}
