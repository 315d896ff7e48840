/*
 * Robolectric tests of the community shop screens as seen by leader01. They cover the home figures
 * and the masked total, sharing the goods on the shelf, confirming deliveries, managing pickup
 * points, and reading rebate history. Each test opens the shop screen through OrdersUi and moves
 * between screens by clicking and taking the started activity with next. Before any check on a
 * list or figure that fills in later, the test waits with Backend.await. When a test must pause
 * and resume a screen, it builds that activity itself with an ActivityController from the recorded
 * start intent.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.click;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.OrdersUi.row;
import static com.raldania.hymerapp.activity.OrdersUi.rows;
import static com.raldania.hymerapp.activity.OrdersUi.scrollTo;
import static com.raldania.hymerapp.activity.OrdersUi.shopTab;
import static com.raldania.hymerapp.activity.OrdersUi.socialMall;
import static com.raldania.hymerapp.activity.OrdersUi.tab;
import static com.raldania.hymerapp.activity.OrdersUi.text;
import static com.raldania.hymerapp.activity.OrdersUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.fragment.ShipOrderFragment;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop tab → 社区电商 as a group-buy leader (adminType "3"). */
@RunWith(RobolectricTestRunner.class)
public class SocialMallLeaderTest {

    /**
     * Returns the content of the most recently shown popup; throws NullPointerException if no
     * popup has been shown.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Returns the view itself when it has the type, otherwise the first match among its
     * descendants in depth-first child order, or null. The instanceof test in the loop condition
     * keeps leaf views from being cast to ViewGroup.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHiddenTotalStaysHiddenWhenTheScreenComesBack() {
        // The screen is built with a controller from the intent the shop tab started, rather than
        // taken with next, so the test can drive pause and resume on it.
        ActivityController<SocialMallActivity> screen = Robolectric.buildActivity(SocialMallActivity.class,
                shadowOf(shopTab("leader01", R.id.rl_social_mall)).getNextStartedActivity()).setup();
        SocialMallActivity mall = screen.get();
        // Waiting for the loaded total first means the eye click toggles a screen that is already
        // showing real figures.
        Backend.await(() -> text(mall.tvTotalMoney).equals("30.00"));
        mall.ivEye.performClick();
        // After the pause and resume cycle and the wait that follows, the total must still read
        // "****" rather than the figure.
        screen.pause().resume();
        Backend.await(() -> true);
        assertEquals("****", text(mall.tvTotalMoney));
    }

    @Test
    public void leaderSharesTheGoodsOnTheShelf() {
        SocialMallActivity mall = socialMall("leader01");
        assertEquals("幸福里社区团购-团长", text(mall.mTvMallTitle));
        assertEquals("返佣总金额", text(mall.mTvTitle));
        assertEquals("30.00", text(mall.tvTotalMoney));
        assertEquals("4.00", text(mall.mTvTodayCommission));
        assertEquals("6", text(mall.mTvShopOrderNum));
        mall.mRlGoodsManager.performClick();

        MallOrderHeadManagerActivity goods = next(mall, MallOrderHeadManagerActivity.class);
        Backend.await(() -> rows(goods.shopList) == 3);
        goods.titleImageRight.performClick();
        // The wait only peeks, so the chooser intent stays in place for getNextStartedActivity to
        // take on the next line.
        Backend.await(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the shared intent in EXTRA_INTENT; its EXTRA_TEXT is the text handed
        // to the share target, and it must contain the shop link.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("https://www.mall.example/"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Sharing both shows the toast and finishes the goods screen.
        assertTrue(goods.isFinishing());
    }

    @Test
    public void leaderConfirmsDeliveriesAndSeesAnOrder() {
        SocialMallActivity mall = socialMall("leader01");
        mall.mRlStoreManager.performClick();
        ShipOrderManagerActivity ship = next(mall, ShipOrderManagerActivity.class);
        // The tab is the ShipOrderFragment whose "type" argument is 2, and its list is read from
        // that fragment's view.
        RecyclerView delivers = tab(ship, ShipOrderFragment.class, "type", 2).getView().findViewById(R.id.shop_list);
        Backend.await(() -> rows(delivers) == 2);
        // The tab holds two orders. SQ240002 shows the tag and hides the status text, while
        // SQ240003 is the order confirmed below.
        View waiting = row(delivers, "SQ240002");
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_order_tag).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_order_status).getVisibility());
        assertTrue(texts(waiting).containsAll(List.of("示例商户", "13700000002", "2份")));

        click(row(delivers, "SQ240003"), "确认收货");
        // Confirming receipt removes SQ240003 from this tab, leaving one row.
        Backend.await(() -> rows(delivers) == 1);
        assertEquals("操作成功~", ShadowToast.getTextOfLatestToast());

        click(delivers, "SQ240002");
        ReceiveOrderDetailActivity detail = next(ship, ReceiveOrderDetailActivity.class);
        Backend.await(() -> text(detail.mTvStatus).equals("待发货"));
        assertEquals("示例商户", text(detail.mTvShopName));
        assertEquals("2份", text(detail.mTvNumCount));
        // Matches the merchant's view of the same order in SocialMallMerchantTest: two portions at
        // 35.80 each come to 71.60.
        assertEquals("¥71.60", text(detail.mTvTotal));
        assertEquals("共2件商品", text(detail.mTvGoodsCount));
    }

    @Test
    public void leaderAddsEditsAndDeletesPickupPoints() {
        // Only fine location is granted here. The GPS fix is set before the shop screen opens, so
        // it is already in place for the location reads the later screens make.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9037);
        here.setLongitude(116.3978);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SocialMallActivity mall = socialMall("leader01");
        mall.mRlDeliveryManagement.performClick();
        // Built with a controller so the list can be reloaded later by pausing and resuming it.
        ActivityController<DeliveryManagementActivity> screen = Robolectric.buildActivity(
                DeliveryManagementActivity.class, shadowOf(mall).getNextStartedActivity()).setup();
        DeliveryManagementActivity spots = screen.get();
        Backend.await(() -> rows(spots.shopList) == 1);
        assertTrue(texts(spots.shopList).contains("提货点地址：北京市北京市东城区东长安街3栋一层"));

        spots.titleImageRight.performClick();
        AddDeliveryManagementActivity add = next(spots, AddDeliveryManagementActivity.class);
        // The form is submitted three times. The first try has no contact name and is refused; the
        // second has a name, phone and spot name but no location and is refused for that; the
        // third, with everything filled in, is accepted.
        add.findViewById(R.id.title_text_right).performClick();
        assertEquals("请输入联系人名称~", ShadowToast.getTextOfLatestToast());
        add.mEtContactsName.setText("李团长");
        add.mEtContactsPhone.setText("13500000002");
        add.mEtSpotName.setText("东长安街便利店");
        add.findViewById(R.id.title_text_right).performClick();
        assertEquals("没获取到用户定位信息,请选择", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.rl_location).performClick();
        // The map is started for a result. It is built from the recorded intent so that the same
        // intent can identify the request when the result is handed back below.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        ChoiceLocation2Activity map = Robolectric.buildActivity(ChoiceLocation2Activity.class, pick.intent)
                .setup().get();
        // The confirm click waits until mTvMore shows "确定".
        Backend.await(() -> text(map.mTvMore).equals("确定"));
        map.mTvMore.performClick();
        shadowOf(add).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Shows the picked place's text. The saved address in the list is this text followed by
        // the detail 12号, as the final assertion checks.
        assertEquals("北京市北京市东城区东长安街", text(add.mTvLcation));
        add.mEtAddressDetail.setText("12号");
        add.findViewById(R.id.title_text_right).performClick();
        Backend.await(add::isFinishing);
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        // Pausing, resuming and waiting reloads the list, which must now show the new point as a
        // second row.
        screen.pause().resume();
        Backend.await(() -> rows(spots.shopList) == 2);

        click(row(spots.shopList, "提货点名称：东长安街便利店"), "编辑");
        AddDeliveryManagementActivity edit = next(spots, AddDeliveryManagementActivity.class);
        assertEquals("编辑提货点", text(edit.mTitleImageContent));
        // The edit screen is prefilled from the row: the title changes and the address detail
        // keeps 12号.
        assertEquals("12号", edit.mEtAddressDetail.getText().toString());
        edit.mEtSpotName.setText("东长安街便利店（北门）");
        edit.findViewById(R.id.title_text_right).performClick();
        Backend.await(edit::isFinishing);
        screen.pause().resume();
        Backend.await(() -> texts(spots.shopList).contains("提货点名称：东长安街便利店（北门）"));

        // Deleting the older point leaves only the edited one. Its first four texts are the
        // contact, the phone, the renamed spot and the full address.
        click(row(spots.shopList, "提货点名称：幸福里3栋门卫室"), "删除");
        Backend.await(() -> rows(spots.shopList) == 1);
        assertEquals(List.of("联系人：李团长", "联系人电话：13500000002", "提货点名称：东长安街便利店（北门）",
                "提货点地址：北京市北京市东城区东长安街12号"), texts(row(spots.shopList, "联系人：李团长")).subList(0, 4));
    }

    @Test
    public void rebateHistoryOverADateRangeAndAnItem() {
        SocialMallActivity mall = socialMall("leader01");
        mall.findViewById(R.id.ll_top).performClick();
        RebateDetailActivity rebates = next(mall, RebateDetailActivity.class);
        // The default range lists five rebates totalling 25.00.
        Backend.await(() -> rows(rebates.mRvRebate) == 5);
        assertEquals("25.00", text(rebates.mTvTotalMoney));

        rebates.mTitleImageRight.performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View search = popup();
        search.findViewById(R.id.tv_start_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        // Moves the start date back to 29 days before today. DatePicker.updateDate takes the
        // zero-based Calendar.MONTH as it is.
        from.add(Calendar.DAY_OF_YEAR, -29);
        // The dialog has no field that exposes the picker, so it is found by type inside the
        // dialog's window.
        first(picker.getWindow().getDecorView(), DatePicker.class).updateDate(from.get(Calendar.YEAR),
                from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        click(picker.getWindow().getDecorView(), "确定");
        search.findViewById(R.id.tv_search).performClick();
        // The wider range adds one rebate and raises the total from 25.00 to 30.00. The difference
        // of 5.00 equals the ¥5.00 that SQ240007's detail shows below.
        Backend.await(() -> rows(rebates.mRvRebate) == 6);
        assertEquals("30.00", text(rebates.mTvTotalMoney));

        // Position 5 is the sixth row; it is scrolled to before the click looks it up by its order
        // number.
        scrollTo(rebates.mRvRebate, 5);
        click(rebates.mRvRebate, "SQ240007");
        RebateItemDetailActivity item = next(rebates, RebateItemDetailActivity.class);
        Backend.await(() -> text(item.mTvStatus).equals("交易完成"));
        assertEquals("¥5.00", text(item.mTvRebate));
        assertTrue(texts(item.mRvRebate).containsAll(List.of("当季草莓 2斤", "5.00元", "1份")));
    }
}
