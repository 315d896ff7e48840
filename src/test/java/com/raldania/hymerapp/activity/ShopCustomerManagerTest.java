/*
 * Drives the customer-management screen under Robolectric. It signs in and opens the screen from
 * the shop tab, then waits for the backend figures and checks the counts, the percentage labels
 * and a seven-entry chart. Next it scrolls the customer list and opens one customer's detail
 * screen. Each step uses the screen the step before started, because next() reads the activity
 * most recently started from a given screen.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.click;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.OrdersUi.scrollTo;
import static com.raldania.hymerapp.activity.OrdersUi.shopTab;
import static com.raldania.hymerapp.activity.OrdersUi.text;
import static com.raldania.hymerapp.activity.OrdersUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop tab → 客户管理: customer figures and chart, the customers, and one customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopCustomerManagerTest {

    @Test
    public void customerFiguresListAndDetail() {
        ShopCustomerManagerActivity customers = next(shopTab("shop01", R.id.rl_customer_manager),
                ShopCustomerManagerActivity.class);
        // Waits until the total reads 4 and the adapter holds five customers, so the asserts below
        // read loaded data and not the first empty layout.
        Backend.await(() -> text(customers.tvOrderTotal).equals("4") && customers.adapter.getData().size() == 5);
        assertEquals("4", text(customers.tvOrderPayment));
        assertEquals("2", text(customers.tvOrderToBePaid));
        // The labels follow from the counts: 4 paid of 4 gives 100%, and 2 awaiting payment of 4
        // gives 50%.
        assertEquals("支付用户 100%", text(customers.tvNewCustomer));
        assertEquals("待支付用户 50%", text(customers.tvOldCustomer));
        LineChart chart = (LineChart) customers.llChartView.getChildAt(0);
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(texts(customers.customerList).contains("共交易5笔"));
        // texts() only walks rows that are laid out, so the fifth row (position 4) is scrolled
        // into view before its label is checked. Scrolling back to 0 brings the first rows on
        // screen again for the tap below.
        scrollTo(customers.customerList, 4);
        assertTrue(texts(customers.customerList).contains("匿名用户"));
        scrollTo(customers.customerList, 0);

        // click() climbs from the matching text to the nearest clickable ancestor, so this taps
        // that customer's row, which starts the detail screen.
        click(customers.customerList, "张伟");
        ShopCustomerDetailsActivity detail = next(customers, ShopCustomerDetailsActivity.class);
        Backend.await(() -> text(detail.tvUser).equals("用户手机尾号1111"));
        assertEquals("4", text(detail.tvNumMaterial));
        assertEquals("1", text(detail.tvNumFictitious));
        assertEquals("168.00", text(detail.tvTotalAmount));
        assertEquals("42.00", text(detail.tvUnitPrice));
        assertEquals("5", text(detail.tvTotalOrderNum));
        assertEquals("0", text(detail.tvCancellationNum));
    }
}
