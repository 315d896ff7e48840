/*
 * Robolectric tests that drive the merchant authentication screens, the protocol list, the
 * merchant information page and personal authentication through real activities, talking to
 * Backend over HTTP. Most tests sign in a fresh merchant, may post some sections straight to the
 * server with save and upload so a form starts filled, and then walk the UI. Walking the UI means
 * clicking a row, building the launched screen with start, filling fields and pickers, submitting,
 * letting requests finish with settle, and calling resume on the earlier screen to check it shows
 * what was saved. start must follow the click that launched a screen, because it takes that
 * screen's intent from the launcher's queue. The merchants counter and the controllers map are the
 * state the helpers share.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;
import com.wx.wheelview.widget.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Merchant authentication, protocols, merchant information and personal authentication. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAuthTest {

    /**
     * org.json parses these bodies, and it accepts single quotes and unquoted keys. Each string
     * has exactly one closing brace, so replace("}", ",key:'v'}") appends exactly one extra field.
     */
    private static final String BASE_INFO = "{name:'小店',shortName:'小店',enterMerType:'1',busiScope:'零售',"
            + "provinceId:'44',cityId:'4401',districtId:'440104',mccCodeId:2,address:'中山路1号'}";
    private static final String SETTLE_INFO = "{perEntFlag:'PRIVATE',settleBankAccountName:'李四',"
            + "settleBankAccount:'6222020000000001',settleBankName:'中国工商银行北京分行营业部',settlePhoneNo:'13900000001'}";
    /**
     * After this is saved, the merchant information page shows the far end date as 长期 (see the
     * assertion on tvMerInfoData).
     */
    private static final String IDENTIFY_INFO = "{businessCertificat:'LICENSE',registrationNumber:'R1',"
            + "licenseBeginDate:'2020-01-01',licenseEndDate:'2199-12-31'}";
    private static final String LEGAL_CONTACT = "{contactType:'LEGAL',contactName:'李四',contactPhone:'13900000001',"
            + "certificateType:'ID',certificateNo:'440101199001010011',validDate:'2199-12-31'}";
    /**
     * signInNewMerchant increments this on each call, so every merchant it creates in a run gets
     * its own user name and mobile number.
     */
    private static int merchants;
    /**
     * start fills this and resume reads it. Only screens built by start can be resumed, because
     * activities built directly with Robolectric.buildActivity have no entry.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Test
    public void authCentreFromTheMainPromptShowsTheFourSections() throws Exception {
        MainActivity main = signInNewMerchant();
        // signInNewMerchant leaves the main screen's prompt open, so its right button leads
        // straight to the store dialog.
        popupClick(R.id.tv_right);  // "去认证"
        MerAuthActivity auth = chooseHeadStore(main);
        // With nothing saved yet, no section shows a status and signing stays disabled. The
        // settlement row refuses to open until the business section exists.
        assertEquals(View.GONE, auth.findViewById(R.id.tv_business_information_status).getVisibility());
        assertFalse(auth.findViewById(R.id.btn_signing).isEnabled());
        auth.findViewById(R.id.ll_settlement_information).performClick();
        assertEquals("请先完成商户经营信息", ShadowToast.getTextOfLatestToast());

        // The four sections are seeded through the API in the order the screen requires. The
        // identify info carries an uploaded picture's URL as paramValue.
        save("/merchantNew/saveBaseInfo", BASE_INFO);
        save("/merchantNew/saveSettleInfo", SETTLE_INFO);
        save("/merchantNew/saveIdentifyInfo", IDENTIFY_INFO.replace("}", ",paramValue:'" + upload() + "'}"));
        save("/merchantNew/saveContractInfo", LEGAL_CONTACT);
        // Resuming makes the auth centre load its data again, which is how the new statuses and
        // the stored check flag appear.
        resume(auth);
        for (int id : new int[]{R.id.tv_business_information_status, R.id.tv_settlement_information_status,
                R.id.tv_contact_information_status, R.id.tv_qualification_information_status}) {
            assertEquals(View.VISIBLE, auth.findViewById(id).getVisibility());
        }
        assertEquals("YES", SPUtils.getInstance().getString("sp_mer_info_check_status"));
        auth.findViewById(R.id.btn_signing).performClick();
        assertEquals(ElectronicsContractActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void businessInformationIsSavedWithCategoryRegionAndPhotos() throws Exception {
        MerAuthActivity auth = openAuthCentre(signInNewMerchant());
        auth.findViewById(R.id.ll_business_information).performClick();
        BusinessInformationAuthActivity form = (BusinessInformationAuthActivity) start(auth);
        form.etMerFullName.setText("杨记水果店");
        form.etMerShortName.setText("杨记");
        form.llMerType.performClick();
        pickOption(1);  // 小微商户
        form.llBusinessType.performClick();
        pickOption(0);  // 门店场所
        pickFromDictionary(form, R.id.ll_business_category, "水果", 0);
        assertEquals("水果生鲜", form.tvBusinessCategory.getText().toString());
        // The region dialog field is set only after region data has loaded; until then clicking
        // the province row would have nothing to show.
        Backend.await(() -> loaded(form, "addressSelectDialog"));
        form.llProvince.performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        // Confirming the default selection first covers a city with districts. The second pick
        // covers one without, whose label is province plus city only.
        region.findViewById(R.id.select_sure).performClick();  // first a city with districts
        form.llProvince.performClick();
        ((WheelView<?>) region.findViewById(R.id.city)).setSelection(2);  // 广东 东莞, which has no districts
        region.findViewById(R.id.select_sure).performClick();
        assertEquals("广东东莞", form.tvProvince.getText().toString());
        form.etMerAddress.setText("南城街道1号");
        // Each picture is uploaded asynchronously, so the test waits for its preview to become
        // visible before going on.
        pickPicture(form, R.id.ll_upload_door_header_pic);
        Backend.await(() -> form.ivDoorHeaderPic.getVisibility() == View.VISIBLE);
        pickPicture(form, R.id.ll_upload_door_inside_pic);
        Backend.await(() -> form.ivDoorInsidePic.getVisibility() == View.VISIBLE);
        form.tvSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the toast and closes the form, handing control back to the
        // auth centre.
        assertTrue(form.isFinishing());

        resume(auth);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_business_information_status).getVisibility());
        auth.findViewById(R.id.ll_business_information).performClick();
        BusinessInformationAuthActivity again = (BusinessInformationAuthActivity) start(auth);
        // The reopened form fills the region label only after region data loads, so the check
        // waits for it.
        Backend.await(() -> again.tvProvince.getText().length() > 0);
        assertEquals("广东东莞", again.tvProvince.getText().toString());
        assertEquals("小微商户", again.tvMerType.getText().toString());
        assertEquals("门店场所", again.tvBusinessType.getText().toString());
        assertEquals("水果生鲜", again.tvBusinessCategory.getText().toString());
        assertEquals(View.VISIBLE, again.ivDoorInsidePic.getVisibility());
    }

    @Test
    public void settlementInformationIsSavedWithBankAndProof() throws Exception {
        MainActivity main = signInNewMerchant();
        // The business section must exist first, or the settlement row only shows a toast (see the
        // first test).
        save("/merchantNew/saveBaseInfo", BASE_INFO);
        MerAuthActivity auth = openAuthCentre(main);
        auth.findViewById(R.id.ll_settlement_information).performClick();
        SettlementInformationAuthActivity form = (SettlementInformationAuthActivity) start(auth);
        form.llMerNature.performClick();
        pickOption(1);  // 对私账户
        form.etBankAccount.setText("李四");
        form.etBankCard.setText("6222020000000001");
        // The search keyword narrows the dictionary to a few rows, and row 0 is taken. The
        // reopened form shows that row's full name, not the keyword.
        pickFromDictionary(form, R.id.ll_bank_name, "工商", 0);
        form.etMobile.setText("13900000001");
        pickPicture(form, R.id.ll_upload_settle_pic);
        Backend.await(() -> form.ivSettlePic.getVisibility() == View.VISIBLE);
        form.tvSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        resume(auth);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_settlement_information_status).getVisibility());
        auth.findViewById(R.id.ll_settlement_information).performClick();
        SettlementInformationAuthActivity again = (SettlementInformationAuthActivity) start(auth);
        assertEquals("对私账户", again.tvMerNature.getText().toString());
        assertEquals("中国工商银行北京分行营业部", again.tvBankName.getText().toString());
        assertEquals("6222020000000001", again.etBankCard.getText().toString());
        assertEquals(View.VISIBLE, again.ivSettlePic.getVisibility());
    }

    @Test
    public void qualificationWithoutEndDateIsSavedAndSavedAgainAsLongTerm() throws Exception {
        MainActivity main = signInNewMerchant();
        save("/merchantNew/saveBaseInfo", BASE_INFO);
        MerAuthActivity auth = openAuthCentre(main);
        auth.findViewById(R.id.ll_qualification_information).performClick();
        QualificationInformationAuthActivity form = (QualificationInformationAuthActivity) start(auth);
        form.llCertificatesType.performClick();
        pickOption(0);  // 营业执照
        form.etCertificatesNumber.setText("91440101MA5XXXXX1B");
        form.llStartDate.performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so updateDate(2020, 4, 1) is May 1st, shown as
        // 2020-05-01.
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(2020, 4, 1);
        clickText(date.getWindow().getDecorView(), "确定");
        assertEquals("2020-05-01", form.tvStartDate.getText().toString());
        form.llEndDate.performClick();
        // The end-date popup's left button sets no end date, which the reopened form shows as 长期.
        popupClick(R.id.tv_left);  // 无期限
        form.etRegisteredAmount.setText("500000");
        pickPicture(form, R.id.ll_upload_pic);
        Backend.await(() -> form.ivPic.getVisibility() == View.VISIBLE);
        form.tvSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        resume(auth);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_qualification_information_status).getVisibility());
        auth.findViewById(R.id.ll_qualification_information).performClick();
        QualificationInformationAuthActivity again = (QualificationInformationAuthActivity) start(auth);
        assertEquals("长期", again.tvEndDate.getText().toString());
        // Clearing the toasts makes sure the next assertion sees a toast from the second submit
        // and not the first.
        ShadowToast.reset();
        // Submitting again unchanged checks that a form loaded with the long-term value can still
        // be saved.
        again.tvSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterpriseContactsAreAddedEditedAndDeleted() throws Exception {
        MainActivity main = signInNewMerchant();
        // The merchant type is changed to '3' before the contact list is opened.
        save("/merchantNew/saveBaseInfo", BASE_INFO.replace("enterMerType:'1'", "enterMerType:'3'"));
        MerAuthActivity auth = openAuthCentre(main);
        auth.findViewById(R.id.ll_contact_information).performClick();
        ContactsInformationAuthActivity list = (ContactsInformationAuthActivity) start(auth);
        // With no contacts, row 0 is the list's footer that holds the add button.
        clickText(row(list.recyclerView, 0), "添加联系人");
        AddContactsActivity add = (AddContactsActivity) start(list);
        add.llContactsType.performClick();
        pickOption(0);  // 法人
        add.etContactsName.setText("王五");
        add.etContactsMobile.setText("13900000002");
        add.llContactsCertificatesType.performClick();
        pickOption(0);  // 身份证
        add.etContactsCertificatesNumber.setText("440101199001010022");
        add.llValidDate.performClick();
        popupClick(R.id.tv_left);  // 无期限
        assertEquals("长期", add.tvValidDate.getText().toString());
        pickPicture(add, R.id.ll_id_card_right);
        Backend.await(() -> add.ivIdCardRightImage.getVisibility() == View.VISIBLE);
        pickPicture(add, R.id.ll_id_card_back);
        Backend.await(() -> add.ivIdCardBackImage.getVisibility() == View.VISIBLE);
        add.tvSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list reloads on resume, after which row 0 is the new contact and the footer moves to
        // row 1.
        resume(list);
        assertEquals("王五", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_contacts_name)).getText().toString());
        row(list.recyclerView, 0).findViewById(R.id.tv_contacts_details).performClick();
        AddContactsActivity edit = (AddContactsActivity) start(list);
        assertEquals("长期", edit.tvValidDate.getText().toString());
        edit.etContactsName.setText("王五一");
        edit.tvSubmit.performClick();
        settle();
        resume(list);
        // Editing updates the existing contact instead of adding one, so the count stays at two.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());  // the contact and the footer
        assertEquals("王五一", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_contacts_name)).getText().toString());

        row(list.recyclerView, 0).findViewById(R.id.tv_delete).performClick();
        // Delete asks for confirmation in a popup; its right button confirms.
        popupClick(R.id.tv_right);  // 确定
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        resume(list);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void protocolsShowTheirStatesAndAFailedOneItsReason() {
        // auth01 is an existing user with protocols in several states, so signInNewMerchant isn't
        // used here.
        Intent next = shadowOf(Backend.signIn("auth01", "123456")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popupClick(R.id.tv_left);
        myTabRow(main, R.id.ll_my_qianyue).performClick();
        ElectronicsContractActivity contracts = (ElectronicsContractActivity) start(main);
        RecyclerView rows = contracts.findViewById(R.id.rc_electronics);
        assertEquals("聚合支付服务协议", text(row(rows, 0), R.id.tv_contract_name));
        assertEquals("未签署", text(row(rows, 0), R.id.tv_contract_one));
        assertEquals("未通过", text(row(rows, 2), R.id.tv_contract_one));

        // The failed row opens ExamineActivity with the rejection reason. The other rows open
        // their protocol screens; row 0's intent carries type "1".
        row(rows, 2).performClick();
        ExamineActivity examine = (ExamineActivity) start(contracts);
        assertEquals("签约失败", text(examine.getWindow().getDecorView(), R.id.tv_examine_one));
        assertEquals("营业执照照片不清晰，请重新上传", text(examine.getWindow().getDecorView(), R.id.tv_examine_fail_reason));
        row(rows, 0).performClick();
        Intent juhe = shadowOf(contracts).getNextStartedActivity();
        assertEquals(JuHeMarketActivity.class.getName(), juhe.getComponent().getClassName());
        assertEquals("1", juhe.getStringExtra("type"));
        row(rows, 1).performClick();
        assertEquals(SupplierServiceActivity.class.getName(), shadowOf(contracts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void merchantInformationShowsWhatTheFormsSavedWithThePictures() throws Exception {
        MainActivity main = signInNewMerchant();
        String door = upload();
        // The door picture URL is added to the base info so the information page has a picture to
        // load.
        save("/merchantNew/saveBaseInfo", BASE_INFO.replace("}", ",doorHeaderPic:'" + door + "'}"));
        save("/merchantNew/saveSettleInfo", SETTLE_INFO);
        save("/merchantNew/saveIdentifyInfo", IDENTIFY_INFO.replace("}", ",paramValue:'" + upload() + "'}"));
        save("/merchantNew/saveContractInfo", LEGAL_CONTACT);
        popupClick(R.id.tv_left);
        myTabRow(main, R.id.ll_my_mer_info).performClick();
        MerInfoActivity info = (MerInfoActivity) start(main);
        assertEquals("小店", info.tvMerInfoName.getText().toString());
        assertEquals("百货零售", info.tvMerInfoType.getText().toString());
        // The address is the region names for the saved province, city and district ids, followed
        // by the street address.
        assertEquals("广东广州越秀区中山路1号", info.tvMerInfoAddress.getText().toString());
        assertEquals("2020-01-01  至  长期", info.tvMerInfoData.getText().toString());
        assertEquals("李四", info.tvMerInfoLegal.getText().toString());
        assertEquals("440101199001010011", info.tvMerInfoLegalCardNum.getText().toString());
        assertEquals("对私账户", info.tvMerInfoAccount.getText().toString());
        assertEquals("6222020000000001", info.tvMerInfoAccountCode.getText().toString());
        assertEquals("102100099996", info.tvMerInfoBankUnion.getText().toString());
        // The picture panels start with a plain colour background, which is replaced once their
        // pictures have loaded.
        Backend.await(() -> !(info.llSix.getBackground() instanceof ColorDrawable)
                && !(info.llTwo.getBackground() instanceof ColorDrawable));
    }

    @Test
    public void personalAuthenticationFromTheWebPageEndsWithTheSuccessScreen() throws Exception {
        MainActivity main = signInNewMerchant();
        popupClick(R.id.tv_left);
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, new Intent(main, ActiveWebActivity.class)
                .putExtra(ActiveWebActivity.URL, OkNetUrl.USER_PROTOCOL).putExtra(ActiveWebActivity.TITLE_VALUE, "活动")).setup().get();
        WebView page = web.findViewById(R.id.wb_active);
        ((ActiveWebActivity.AndroidToJs) shadowOf(page).getJavascriptInterface("android")).gotoUserAuth();
        Backend.grantPermissions(web);
        FaceLivenessExpActivity face = (FaceLivenessExpActivity) start(web);
        // Pressing 完成检测 on the liveness screen moves on to the identity form.
        clickText(face.getWindow().getDecorView(), "完成检测");
        UserAuthActivity user = (UserAuthActivity) start(face);
        user.etUserName.setText("赵六");
        user.etUserIdCard.setText("44010119900101003x");
        pickPicture(user, R.id.iv_id_card_front);
        Backend.await(() -> loaded(user, "picOne"));
        pickPicture(user, R.id.iv_id_card_back);
        Backend.await(() -> loaded(user, "picTwo"));
        user.btUserAuthNext.performClick();
        BankAuthActivity bank = (BankAuthActivity) start(user);
        // The identity number typed with a lowercase x reaches the bank screen with the letter
        // upper-cased.
        assertEquals("44010119900101003X", bank.tvUserIdCard.getText().toString());
        bank.tvBankName.setText("中国银行");
        bank.tvBankNumber.setText("6217 0000 0000 0000 123");
        bank.etUserMobile.setText("13700000001");
        bank.tvVerifyCode.performClick();
        settle();
        assertFalse(bank.tvVerifyCode.isEnabled());
        // The code typed here always differs from the one the store holds: 111111 if the real code
        // is 000000, otherwise 000000. This forces the 验证码错误 path.
        bank.etUserCode.setText("000000".equals(smsCode()) ? "111111" : "000000");
        bank.btUserAuthCommit.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        bank.etUserCode.setText(smsCode());
        bank.btUserAuthCommit.performClick();
        settle();
        assertEquals("认证申请成功", ShadowToast.getTextOfLatestToast());
        Intent success = shadowOf(bank).getNextStartedActivity();
        assertEquals(UserAuthSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("bank", success.getStringExtra("isFrom"));

        String userName = HyHelper.getUserInfo().getUserName();
        // The submission sets the user's selfAuthFlag in the store to "2".
        assertEquals("2", Backend.start().store().findUser("userName", userName).get("selfAuthFlag").getAsString());
        // Signing in again refreshes the cached user info, so the bridge call now skips the forms
        // and opens the success screen.
        Backend.signIn(userName, "123456");
        ((ActiveWebActivity.AndroidToJs) shadowOf(page).getJavascriptInterface("android")).gotoUserAuth();
        assertEquals(UserAuthSuccessActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Adds a new, unverified merchant user, signs in and returns the main screen once it is up. */
    private static MainActivity signInNewMerchant() {
        // Pre-increment makes the first merchant number 1. For n = 1 the mobile format gives
        // 1390000 plus 0001, i.e. 13900000001.
        int n = ++merchants;
        JsonObject user = new JsonObject();
        user.addProperty("userName", "merchant" + n);
        user.addProperty("password", "123456");
        user.addProperty("mobile", String.format("1390000%04d", n));
        user.addProperty("merName", "新商户" + n);
        Backend.start().store().addUser(user);
        // The sign-in screen's launch intent is used to build MainActivity, so the main screen
        // starts as it would after a real sign-in.
        Intent next = shadowOf(Backend.signIn("merchant" + n, "123456")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The wait ends once the area setting is stored and the prompt popup exists; popupClick
        // calls that follow depend on that popup.
        Backend.await(() -> !TextUtils.isEmpty(SPUtils.getInstance().getString("area"))
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return main;
    }

    /** My tab → 商家认证 → the store dialog → 总店 → MerAuthActivity. */
    private static MerAuthActivity openAuthCentre(MainActivity main) {
        popupClick(R.id.tv_left);  // 取消 on the main screen's prompt
        myTabRow(main, R.id.ll_my_authentication).performClick();
        return chooseHeadStore(main);
    }

    /** A row of the my tab, which the user sees. */
    private static View myTabRow(MainActivity main, int id) {
        main.findViewById(R.id.rb_main_my).performClick();
        // Waits so the tab switch completes. isShown then confirms the row is visible to the user,
        // not merely present in the layout.
        Backend.await(() -> true);
        View row = main.findViewById(id);
        assertTrue(row.isShown());
        return row;
    }

    /** Taps an option of the OptionPicker shown last. */
    private static void pickOption(int index) {
        // This relies on the picker being shown as an AlertDialog with list items, where index is
        // the item's position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Opens DictionaryLikeActivity from the row, searches the keyword and picks a row. */
    private static void pickFromDictionary(Activity screen, int rowId, String keyword, int index) {
        screen.findViewById(rowId).performClick();
        // peek leaves the intent queued for start to take, while keeping it so the result can be
        // matched to this request.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        DictionaryLikeActivity dictionary = (DictionaryLikeActivity) start(screen);
        dictionary.etSearch.setText(keyword);
        // Triggering the search action runs the search as the keyboard's search button would.
        dictionary.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        row(dictionary.recyclerView, index).performClick();
        // Robolectric doesn't return results between activities on its own, so the dictionary's
        // result code and intent are delivered to the screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(dictionary).getResultCode(), shadowOf(dictionary).getResultIntent());
    }

    /** The view of a list row, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null. Only rows that fit in 720 by 1280 get
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Picks a picture from the album for the row: the SelectPhotoPopup's 相册, the storage
     * permission granted, and the gallery's answer, a picture in the app's cache dir.
     */
    private static void pickPicture(Activity screen, int rowId) throws Exception {
        screen.findViewById(rowId).performClick();
        popupClick(R.id.btn_pop_album);
        Backend.grantPermissions(screen);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The album choice must start a pick intent; any other action fails here before a result
        // is sent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = picture(screen.getCacheDir());
        Uri uri = Uri.fromFile(file);
        // Whatever column is asked for, the cursor answers index 0 and returns the written file's
        // path, so looking up the uri through the content resolver leads to a real file.
        shadowOf(screen.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        // The gallery's answer is RESULT_OK with the file uri as data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static String smsCode() {
        // Reads the code the store issued for the mobile number typed on the bank screen.
        return Backend.start().store().smsCode("13700000001", "3");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of the type under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first, checking each view before its children. It returns null when no
        // view of the type exists.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T hit = find(((ViewGroup) root).getChildAt(i), type);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        // Clicks every matching view in the tree, not just the first. contentEquals compares
        // against any CharSequence, including styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A picture uploaded as the app uploads one; returns its URL. */
    private static String upload() throws Exception {
        // The request posts a multipart "file" part holding a freshly written PNG. The call runs
        // synchronously on the test thread and returns the fileUrl field of the JSON reply.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "门头照.jpg",
                RequestBody.create(MediaType.parse("image/*"), picture(RuntimeEnvironment.getApplication().getCacheDir()))).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(OkNetUrl.UPLOAD_PIC + "?fileType=1").post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("fileUrl");
        }
    }

    private static File picture(File dir) throws Exception {
        // nanoTime in the name keeps each picture in a separate file, so later pictures don't
        // overwrite earlier ones.
        File file = new File(dir, "picture" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean loaded(Activity screen, String field) {
        try {
            // getDeclaredField searches only the screen's own class, not its superclasses. A
            // missing field fails the test.
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of the latest popup window. */
    private static void popupClick(int id) {
        // Uses the application's most recent popup window. The wait after the click lets the work
        // it posts run.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        Backend.await(() -> true);
    }

    /** In the store dialog: 总店 → the splash → MerAuthActivity, loaded. */
    private static MerAuthActivity chooseHeadStore(MainActivity main) {
        // Waits first so the store dialog fragment has been added and can be found by its tag.
        Backend.await(() -> true);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA");
        dialog.getDialog().findViewById(R.id.rl_total_ca).performClick();
        MerAuthSplashActivity splash = (MerAuthSplashActivity) start(main);
        splash.findViewById(R.id.bt_auth_splash_next).performClick();
        return (MerAuthActivity) start(splash);
    }

    /** Builds the screen the activity started last and waits for its first request. */
    private static Activity start(Activity from) {
        // Takes the launcher's next started intent, so each call consumes one launch. setup
        // creates the screen and brings it to the resumed state.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        // The controller is kept so that resume can later drive this screen's lifecycle.
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Builds the class from the intent's component name. An unknown class fails the test
            // instead of returning null.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles until every request is answered. */
    private static void settle() {
        Backend.await(() -> true);
    }

    /** Brings the screen back to the front, as after a screen it started has finished. */
    private static void resume(Activity activity) {
        // The pause/resume cycle calls onResume again, where these screens reload their data;
        // settle then lets those requests finish.
        controllers.get(activity).pause().resume();
        settle();
    }

    /** What the merchant saved earlier: the request the app sends, with the signed-in token. */
    private static void save(String path, String data) throws Exception {
        // RequestProtocol builds the body the same way the app builds its requests. A reply code
        // of 0 is treated as a successful save, and any other code fails the test.
        okhttp3.Request request = new okhttp3.Request.Builder().url(OkNetUrl.BASE_URL + path)
                .post(RequestUtil.RequestProtocol(new JSONObject(data))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(0, new JSONObject(response.body().string()).getInt("code"));
        }
    }
}
