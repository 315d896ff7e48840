/*
 * Exercises the shop tab's summary card and the shop management page against the test backend, and
 * each test signs in as a seeded account and walks through screens with next(). Edits made through
 * child screens are checked in two ways. One is a ShopManagerNewActivity rebuilt from the first
 * page's intent, so it loads its data again. The other is the result of
 * /mall_shop/getShopManageInfo. The private helpers manager(), edit() and setPay() bundle the
 * navigation that repeats, and manager() waits for the shop name so no test acts on an unloaded
 * page.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.ShopScreens.back;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.ShopScreens.text;
import static com.raldania.hymerapp.activity.ShopScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.request.Request;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.shopPay.PayOneActivity;
import com.raldania.hymerapp.utils.HyHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop tab's summary and the shop management page: profile, theme, QR code, sharing, pay setting. */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerNewActivityTest {

    @Test
    public void summaryShowsTodayWithTheAmountHiddenUntilTheEyeIsTapped() {
        MainActivity main = ShopScreens.tab("shop01", R.id.rb_main_shop);
        // The figures load asynchronously, so only the customer count is awaited and the other
        // figures are then asserted directly.
        Backend.await(() -> text(main, R.id.tv_shop_people_num).equals("36"));
        assertEquals("12", text(main, R.id.tv_shop_order_num));
        assertEquals("5", text(main, R.id.tv_shop_wait_send_order_num));
        // The amount starts masked, and each tap on the eye toggles between the mask and the real
        // value, so the second tap restores ****.
        assertEquals("****", text(main, R.id.tv_total_money));
        main.findViewById(R.id.iv_eye).performClick();
        assertEquals("1288.5", text(main, R.id.tv_total_money));
        main.findViewById(R.id.iv_eye).performClick();
        assertEquals("****", text(main, R.id.tv_total_money));
    }

    @Test
    public void aSalesClerkIsRefused() {
        // A clerk account reaches the shop tab, but tapping the management row only shows a toast,
        // and the null next-started activity confirms that no screen was opened.
        MainActivity main = ShopScreens.tab("clerk01", R.id.rb_main_shop);
        main.findViewById(R.id.rl_shop_manager).performClick();
        assertEquals("该账号无权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void profileIsEditedAndShownOnTheManagementPage() throws Exception {
        ShopManagerNewActivity manager = manager("shop01");
        manager.findViewById(R.id.ll_shop_set_info).performClick();
        ShopInfoSetNewActivity set = next(manager, ShopInfoSetNewActivity.class);

        // Each edit() call opens the row's form, types the value, saves and returns. The three
        // brand rows share one form class and field id, so the row that is tapped decides which
        // value is saved.
        edit(set, R.id.ll_one, ModifyShopNameActivity.class, R.id.et_modify_shop_name, "示例商户旗舰店");
        edit(set, R.id.ll_two, ModifyShopIntroduceActivity.class, R.id.et_modify_shop_introduce_content, "只卖好茶");
        edit(set, R.id.ll_three, ModifyShopQQActivity.class, R.id.et_modify_shop_qq, "10001");
        edit(set, R.id.rl_brand_name, ModifyShopBrandActivity.class, R.id.et_content, "龙井世家");
        edit(set, R.id.rl_brand_discount_desc, ModifyShopBrandActivity.class, R.id.et_content, "全场九折");
        edit(set, R.id.rl_shop_number, ModifyShopBrandActivity.class, R.id.et_content, "LJSJ");
        // Only the name and the shop number are read back here; the QQ, brand and discount values
        // are checked later through the backend call.
        assertEquals("示例商户旗舰店", text(set, R.id.tv_shop_name));
        assertEquals("LJSJ", text(set, R.id.tv_shop_number));

        set.findViewById(R.id.ll_four).performClick();
        ModifyShopQRCodeActivity qr = next(set, ModifyShopQRCodeActivity.class);
        qr.findViewById(R.id.ll_save_shop_qrcode).performClick();
        // Chooses the album option in the popup and supplies a picture. The upload counts as done
        // once the Glide request stored in the image view's tag reports complete.
        ShopScreens.clickInPopup("从相册选择");
        ShopScreens.pickPicture(qr);
        Backend.await(() -> qr.ivShopSetQrCode.getTag() instanceof Request && ((Request) qr.ivShopSetQrCode.getTag()).isComplete());
        qr.findViewById(R.id.title_text_right).performClick();
        // Saving finishes the QR screen before control returns to set, whose label then reads as
        // uploaded.
        Backend.await(qr::isFinishing);
        back(set, qr);
        assertEquals("已上传", text(set, R.id.tv_shop_scan_code));

        // The head picture and the brand picture are each confirmed by polling the server record
        // until the matching field (merPic or brandPic) holds an uploaded file path.
        for (int row : new int[]{R.id.ll_head_pic, R.id.ll_brand_pic}) {
            set.findViewById(row).performClick();
            ShopScreens.clickInPopup("从相册选择");
            Backend.grantPermissions(set);
            ShopScreens.pickPicture(set);
            String field = row == R.id.ll_head_pic ? "merPic" : "brandPic";
            Backend.await(() -> ShopScreens.<JSONObject>call("/mall_shop/getShopManageInfo").optString(field).contains("/files/upload"));
        }
        set.finish();

        // A new activity built from the original intent loads the profile again, which shows the
        // edits were stored by the backend.
        ShopManagerNewActivity again = Robolectric.buildActivity(ShopManagerNewActivity.class, manager.getIntent()).setup().get();
        Backend.await(() -> text(again, R.id.tv_name).equals("示例商户旗舰店"));
        assertEquals("只卖好茶", text(again, R.id.tv_shop_desc));
        JSONObject info = ShopScreens.call("/mall_shop/getShopManageInfo");
        assertEquals("10001", info.getString("serviceQQ"));
        assertEquals("龙井世家", info.getString("brandName"));
        assertEquals("全场九折", info.getString("brandDiscount"));
        // All three uploaded pictures must come back as full URLs under the backend's upload
        // folder.
        for (String picture : new String[]{"wxqrcode", "merPic", "brandPic"}) {
            assertTrue(info.getString(picture).startsWith(OkNetUrl.BASE_URL + "/files/upload"));
        }
    }

    @Test
    public void aThemeIsChosenAndUsed() throws Exception {
        ShopManagerNewActivity manager = manager("shop01");
        manager.findViewById(R.id.rl_shop_manager).performClick();
        ShopThemeActivity themes = next(manager, ShopThemeActivity.class);
        Backend.await(() -> themes.rcShopTheme.getAdapter() != null);
        assertEquals(3, themes.rcShopTheme.getAdapter().getItemCount());
        // Taps the second of the three themes (position 1). Using it sets previewPic, which is
        // expected to end in theme2.png.
        ShopScreens.row(themes.rcShopTheme, 1).performClick();
        ShopThemeSeeActivity see = next(themes, ShopThemeSeeActivity.class);
        see.findViewById(R.id.tv_shop_theme_see_use).performClick();
        Backend.await(see::isFinishing);
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopScreens.<JSONObject>call("/mall_shop/getShopManageInfo").getString("previewPic").endsWith("/files/theme2.png"));
    }

    @Test
    public void qrCodeIsSavedAndTheShopIsShared() {
        ShopManagerNewActivity manager = manager("shop01");
        setPay(manager);
        ShopScreens.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manager.findViewById(R.id.rl_qrcode).performClick();
        ShopQRCodeActivity qr = next(manager, ShopQRCodeActivity.class);
        qr.findViewById(R.id.ll_save_shop_qrcode).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ShopManagerNewActivity page = Robolectric.buildActivity(ShopManagerNewActivity.class, manager.getIntent()).setup().get();
        Backend.await(() -> !text(page, R.id.tv_name).isEmpty());
        // The expected link carries the signed-in user's id as shopId, and each share route must
        // pass this same link on.
        String link = "https://h5.shop.example/hyshop/shop/index.do?shopId=" + HyHelper.getUserInfo().getLoginUserId();
        // The share screen is opened again on each pass, because tapping a way finishes it.
        for (int way : new int[]{R.id.ll_share_wechat, R.id.ll_share_line, R.id.ll_share_sm}) {
            page.findViewById(R.id.rl_shop_extension).performClick();
            ShopShareActivity share = next(page, ShopShareActivity.class);
            share.findViewById(way).performClick();
            assertTrue(share.isFinishing());
            // The line option copies the link to the clipboard. The other two start an intent: the
            // SMS one carries the text in sms_body, and the remaining one wraps the real send
            // intent in EXTRA_INTENT, whose EXTRA_TEXT holds the link.
            if (way == R.id.ll_share_line) {
                ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            } else {
                Intent sent = shadowOf(share).getNextStartedActivity();
                String text = way == R.id.ll_share_sm ? sent.getStringExtra("sms_body")
                        : sent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
                assertTrue(text, text.contains(link));
            }
        }
    }

    @Test
    public void thePayMethodOpensTheShopPage() {
        ShopManagerNewActivity manager = manager("shop02");
        manager.findViewById(R.id.rl_dingpu).performClick();
        // Idling the main looper lets the posted dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还没有设置支付方式", shadowOf(dialog).getMessage().toString());
        // In this dialog the negative button leads on to the pay-setting screen, which next() then
        // expects.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PayOneActivity pay = next(manager, PayOneActivity.class);
        assertEquals("当前状态：未设置", text(pay, R.id.tv_pay_state));
        // Saving with empty fields is refused with a toast naming the first missing value, the
        // merchant number.
        pay.findViewById(R.id.bt_pay_save).performClick();
        assertEquals("请输入微信商户号", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_mch_id, "1900000109");
        type(pay, R.id.et_mch_key, "8934e7d15453e97507ef794cf7b0519d");
        pay.findViewById(R.id.bt_pay_save).performClick();
        Backend.await(pay::isFinishing);

        // Once a pay method is saved, a rebuilt page opens the shop web view instead of the
        // dialog, and it loads the link for this user.
        ShopManagerNewActivity page = Robolectric.buildActivity(ShopManagerNewActivity.class, manager.getIntent()).setup().get();
        Backend.await(() -> !text(page, R.id.tv_name).isEmpty());
        page.findViewById(R.id.rl_dingpu).performClick();
        WebViewActivity web = next(page, WebViewActivity.class);
        assertEquals("我的店铺", text(web, R.id.title_image_content));
        assertEquals("https://h5.shop.example/hyshop/shop/index.do?shopId=" + HyHelper.getUserInfo().getLoginUserId(),
                shadowOf(web.wbContent).getLastLoadedUrl());
        page.findViewById(R.id.tv_shop_setting).performClick();
        PayOneActivity again = next(page, PayOneActivity.class);
        // The pay screen loads the saved number again, so waiting for it also makes the state
        // label ready to assert.
        Backend.await(() -> text(again, R.id.et_mch_id).equals("1900000109"));
        assertEquals("当前状态：已设置", text(again, R.id.tv_pay_state));
    }

    /** Saves a WeChat merchant number and key on the pay-setting screen. */
    private static void setPay(ShopManagerNewActivity manager) {
        manager.findViewById(R.id.tv_shop_setting).performClick();
        PayOneActivity pay = next(manager, PayOneActivity.class);
        type(pay, R.id.et_mch_id, "1900000109");
        type(pay, R.id.et_mch_key, "8934e7d15453e97507ef794cf7b0519d");
        pay.findViewById(R.id.bt_pay_save).performClick();
        Backend.await(pay::isFinishing);
    }

    /**
     * Opens a form from a row of set, types the value, saves and waits for the form to finish,
     * then hands control back to set. ModifyShopBrandActivity keeps its save action in the custom
     * toolbar's right text, while the other forms use a title_text_right view, which is why the
     * next statement branches on the form class.
     */
    private static void edit(Activity set, int row, Class<? extends Activity> form, int field, String value) {
        set.findViewById(row).performClick();
        Activity screen = next(set, form);
        type(screen, field, value);
        (form == ModifyShopBrandActivity.class ? ((com.raldania.hymerapp.view.MyToolBar) screen.findViewById(R.id.toolbar)).tvRightText
                : screen.findViewById(R.id.title_text_right)).performClick();
        Backend.await(screen::isFinishing);
        back(set, screen);
    }

    /** Signs in and opens the shop management page from the shop tab. */
    private static ShopManagerNewActivity manager(String user) {
        MainActivity main = ShopScreens.tab(user, R.id.rb_main_shop);
        // Waits for the tab's figures so the tap lands on a loaded tab.
        Backend.await(() -> !text(main, R.id.tv_shop_people_num).isEmpty());
        main.findViewById(R.id.rl_shop_manager).performClick();
        ShopManagerNewActivity manager = next(main, ShopManagerNewActivity.class);
        Backend.await(() -> !text(manager, R.id.tv_name).isEmpty());
        return manager;
    }
}
