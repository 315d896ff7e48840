/*
 * Tests the order-management screen: its summary figures and chart, a change of date range, the
 * status tabs with paging and channel filtering, and shipping a paid order. Status tabs are
 * ShopOrderListNewFragment instances told apart by their orderState argument. list() and rows()
 * find the fragment for a status and return its RecyclerView or its adapter, and pick() taps an
 * entry of the latest alert dialog by its text.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.click;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.OrdersUi.scrollTo;
import static com.raldania.hymerapp.activity.OrdersUi.shopTab;
import static com.raldania.hymerapp.activity.OrdersUi.tab;
import static com.raldania.hymerapp.activity.OrdersUi.text;
import static com.raldania.hymerapp.activity.OrdersUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.ShopOrderListNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop tab → 订单管理: the figures and chart, the status tabs with paging and channels, shipping. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderManagerTest {

    private static BaseQuickAdapter<?, ?> rows(ShopOrderManagerActivity screen, int status) {
        return (BaseQuickAdapter<?, ?>) list(screen, status).getAdapter();
    }

    private static RecyclerView list(ShopOrderManagerActivity screen, int status) {
        return tab(screen, ShopOrderListNewFragment.class, "orderState", status).getView()
                .findViewById(R.id.order_list);
    }

    /**
     * Looks the option up by text among the dialog's items and clicks that index; indexOf gives -1
     * when the text is not listed.
     */
    private static void pick(String option) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
                java.util.Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).indexOf(option));
    }

    @Test
    public void dashboardShowsFiguresPagesAndFiltersByChannel() {
        ShopOrderManagerActivity orders = next(shopTab("shop01", R.id.rl_order_manager),
                ShopOrderManagerActivity.class);
        Backend.await(() -> text(orders.tvOrderTotal).equals("10"));
        assertEquals("8", text(orders.tvOrderPayment));
        assertEquals("2", text(orders.tvOrderTobepaid));
        // The percentages follow from the counts: 8 of 10 paid is 80%, and 2 of 10 awaiting
        // payment is 20%.
        assertEquals("支付订单 80%", text(orders.tvHadPay));
        assertEquals("待支付订单 20%", text(orders.tvTobePay));
        LineChart chart = (LineChart) orders.llChartView.getChildAt(0);
        // The chart holds 7 entries for the default range, and 30 after the 30-day range is picked
        // below.
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());

        orders.tvDate.performClick();
        pick("30天");
        Backend.await(() -> text(orders.tvOrderTotal).equals("15"));
        assertEquals("12", text(orders.tvOrderPayment));
        assertEquals(30, ((LineChart) orders.llChartView.getChildAt(0)).getData().getDataSetByIndex(0).getEntryCount());

        // 交易完成 holds 10 orders: 8 on the first page, the rest when the list is scrolled to its end.
        click(orders.magicIndicator, "交易完成");
        // Status 4 is the tab just tapped; its first page holds 8 of its orders.
        Backend.await(() -> rows(orders, 4).getData().size() == 8);
        assertTrue(texts(list(orders, 4)).contains("共3件，合计45.00元"));
        // Scrolling to the last row makes the adapter load more, which appends the remaining two
        // orders for a total of 10.
        scrollTo(list(orders, 4), rows(orders, 4).getItemCount() - 1);
        Backend.await(() -> rows(orders, 4).getData().size() == 10);

        // The channel picker lists channels in orders.recyclerView, and confirming with tv_ok
        // filters the open tab down to that channel's 2 orders.
        orders.llListChannel.performClick();
        click(orders.recyclerView, "视频会员商城");
        orders.findViewById(R.id.tv_ok).performClick();
        Backend.await(() -> rows(orders, 4).getData().size() == 2);
        assertEquals("视频会员商城", text(orders.tvListChannel));
    }

    @Test
    public void shippingAPaidOrderNeedsCourierAndNumberAndMovesItOn() {
        ShopOrderManagerActivity orders = next(shopTab("shop01", R.id.rl_order_manager),
                ShopOrderManagerActivity.class);
        // Status 2 is awaiting shipment and 3 is awaiting receipt. Waiting on both counts fixes
        // the state the shipment will change, from 3 and 2 to 2 and 3.
        Backend.await(() -> rows(orders, 2).getData().size() == 3 && rows(orders, 3).getData().size() == 2);
        click(list(orders, 2), "SO20241003");

        ShopOrderDetailsNewActivity detail = next(orders, ShopOrderDetailsNewActivity.class);
        Backend.await(() -> text(detail.tvOrderNumber).equals("SO20241003"));
        assertEquals("等待商家发货", text(detail.orderDetailState));
        assertEquals("张伟", text(detail.orderDetailName));
        assertEquals("尾号1111", text(detail.tvOrderUser));
        assertEquals("¥78.00", text(detail.tvShouldPay));
        assertEquals(2, detail.rcGoods.getAdapter().getItemCount());
        // The bottom action of an order awaiting shipment opens the shipping form.
        detail.tvBottom.performClick();

        DliverGoodsActivity ship = next(detail, DliverGoodsActivity.class);
        assertEquals("手工水饺 1kg", text(ship.tvGoodsName));
        // Sending checks its fields in order, courier first and then tracking number, and refuses
        // each missing one with its own toast.
        ship.tvDliverSend.performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        ship.tvExpressCompany.performClick();
        // The courier dialog appears asynchronously, so pick() runs only once it is showing.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pick("中通快递");
        assertEquals("中通快递", text(ship.tvExpressCompany));
        ship.tvDliverSend.performClick();
        assertEquals("请输入发货单号", ShadowToast.getTextOfLatestToast());

        ship.etDiliverId.setText("ZT7700123456");
        ship.etDiliverRemarks.setText("易碎品，轻拿轻放");
        ship.tvDliverSend.performClick();
        Backend.await(ship::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The order lists reload: the order left 待发货 for 待收货.
        Backend.await(() -> rows(orders, 2).getData().size() == 2 && rows(orders, 3).getData().size() == 3);
        assertTrue(texts(list(orders, 3)).contains("SO20241003"));
    }
}
