/*
 * Exercises the account flows, starting from the login screen, against the local server's Store:
 * password and SMS sign-in, four-step registration, password reset from both login and Settings,
 * and the legal-page links. Each step opens the next screen from the intent the previous one
 * started, so screens run in the app's order. SMS codes are read from the Store instead of being
 * received. setUp clears the saved token and user info so each test starts signed out.
 */
package com.raldania.hymerapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.ForgetPasswordActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.SetActivity;
import com.raldania.hymerapp.activity.WebViewActivity;
import com.raldania.hymerapp.config.ArgConstant;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Sign-in, SMS sign-in, registration, password reset and the legal pages, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The running backend's Store; tests add users to it and read SMS codes and token owners from
     * it.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Backend.start().store();
        // Clears any sign-in that a previous test left behind.
        HyHelper.setToken(null);
        HyHelper.setUserInfo(null);
    }

    /**
     * Builds the screen from the intent that started it, so it receives the extras the previous
     * screen set.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, Backend.next(screen)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Polls until the most recent toast has exactly this text.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginOpensMainAndWrongPasswordShowsServerMessage() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_login_account, "shop01");
        type(login, R.id.et_login_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password shows the server's message as a toast and stores no token.
        awaitToast("用户名或密码错误");
        assertNull(HyHelper.getToken());

        type(login, R.id.et_login_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(Backend.next(MainActivity.class));
        // The token the app saved maps back through the Store to the shop01 record.
        assertEquals("shop01", store.userFor(HyHelper.getToken()).get("userName").getAsString());
        assertEquals("示例商户", HyHelper.getUserInfo().getMerName());
        assertEquals("shop01", SPUtils.getInstance().getString("userName"));
        // The login screen finishes once the main screen is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginWithPrintedCodeOpensMain() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_message_login).performClick();
        MessageLoginActivity mobile = open(MessageLoginActivity.class);
        type(mobile, R.id.et_login_account, "13800000001");
        mobile.findViewById(R.id.btn_get_message_code).performClick();
        MessageLoginCodeActivity code = open(MessageLoginCodeActivity.class);
        awaitToast("验证码下发成功");
        type(code, R.id.et_login_verify, store.smsCode("13800000001", "4"));
        // No button is clicked here; typing the code alone is enough to reach the main screen.
        assertNotNull(Backend.next(MainActivity.class));
        assertEquals("shop01", HyHelper.getUserInfo().getUserName());
    }

    @Test
    public void registerThroughFourStepsOpensMainSignedIn() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_quick_regisiter).performClick();
        RegisterOneActivity one = open(RegisterOneActivity.class);
        type(one, R.id.et_login_account, "13900000066");
        ((CheckBox) one.findViewById(R.id.ck_control)).setChecked(true);
        one.findViewById(R.id.btn_next).performClick();
        RegisterValidateCodeActivity validate = open(RegisterValidateCodeActivity.class);
        validate.findViewById(R.id.tv_again_send).performClick();
        awaitToast("验证码下发成功");
        type(validate, R.id.et_register_code, store.smsCode("13900000066", "2"));
        validate.findViewById(R.id.btn_next).performClick();
        RegisterSetAccountNameActivity name = open(RegisterSetAccountNameActivity.class);
        type(name, R.id.et_login_account_name, "newshop66");
        name.findViewById(R.id.btn_next).performClick();
        RegisterTwoActivity password = open(RegisterTwoActivity.class);
        type(password, R.id.et_register_password, "abcd1234");
        password.findViewById(R.id.btn_done).performClick();

        // Registration ends on the main screen, and the Store record behind the new token carries
        // the chosen name and mobile.
        Intent main = Backend.next(MainActivity.class);
        JsonObject user = store.userFor(HyHelper.getToken());
        assertEquals("newshop66", user.get("userName").getAsString());
        assertEquals("13900000066", user.get("mobile").getAsString());
        // The main screen is built from its intent, and the user info is awaited because it
        // arrives after the screen starts.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Backend.await(() -> HyHelper.getUserInfo() != null);
        assertEquals("newshop66", HyHelper.getUserInfo().getUserName());
    }

    @Test
    public void resetForgottenPasswordFromLoginAndFromSettings() {
        // A separate user is added, so the password changes leave shop01's credentials as other
        // tests expect.
        JsonObject fields = new JsonObject();
        fields.addProperty("userName", "resetmer01");
        fields.addProperty("password", "oldpass01");
        fields.addProperty("mobile", "13800000062");
        store.addUser(fields);

        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_pwd).performClick();
        ForgotPasswordOneActivity one = open(ForgotPasswordOneActivity.class);
        type(one, R.id.et_login_account, "13800000062");
        one.findViewById(R.id.btn_next).performClick();
        ForgotPasswordTwoActivity two = open(ForgotPasswordTwoActivity.class);
        awaitToast("验证码下发成功");
        type(two, R.id.et_login_account, store.smsCode("13800000062", "1"));
        two.findViewById(R.id.btn_next).performClick();
        setPassword(open(FogotSetPasswordActivity.class), "newpass01");
        Backend.next(AccountLoginActivity.class);
        // Signing in with the new password confirms the first reset took effect.
        Backend.signIn("resetmer01", "newpass01");

        // Settings is opened while signed in as resetmer01; after the second reset the app returns
        // to login with no token.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.ll_set_password).performClick();
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_forget_password, "13800000062");
        forget.findViewById(R.id.tv_forget_password_code).performClick();
        awaitToast("验证码下发成功");
        type(forget, R.id.et_forget_password_code, store.smsCode("13800000062", "1"));
        forget.findViewById(R.id.bt_forget_password).performClick();
        setPassword(open(FogotSetPasswordActivity.class), "newpass02");
        Backend.next(AccountLoginActivity.class);
        assertNull(HyHelper.getToken());
        Backend.signIn("resetmer01", "newpass02");
        assertEquals("resetmer01", HyHelper.getUserInfo().getUserName());
    }

    /**
     * Types the new password, taps done and waits for the success toast.
     */
    private static void setPassword(FogotSetPasswordActivity screen, String password) {
        type(screen, R.id.et_register_password, password);
        screen.findViewById(R.id.btn_done).performClick();
        awaitToast("重置成功");
    }

    @Test
    public void legalLinksOpenTheServedPages() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The index selects among the clickable spans in tv_already_read; the registration screen
        // has two, the protocol first and then the privacy policy.
        assertPage(clickLink(login, 0), OkNetUrl.USER_PRIVACY, "隐私政策");
        MessageLoginActivity sms = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        assertPage(clickLink(sms, 0), OkNetUrl.USER_PRIVACY, "隐私政策");
        RegisterOneActivity register = Robolectric.buildActivity(RegisterOneActivity.class).setup().get();
        assertPage(clickLink(register, 0), OkNetUrl.USER_PROTOCOL, "用户注册协议");
        assertPage(clickLink(register, 1), OkNetUrl.USER_PRIVACY, "隐私政策");

        // Settings is opened only after signing in.
        Backend.signIn("shop01", "123456");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertPage(clickLoaded(set, R.id.ll_user_protocol), OkNetUrl.USER_PROTOCOL, "用户注册协议");
        assertPage(clickLoaded(set, R.id.ll_privacy_policy), OkNetUrl.USER_PRIVACY, "隐私政策");
    }

    /** Settings' rows answer once their /page record has arrived. */
    private static Intent clickLoaded(SetActivity set, int row) {
        // Empties this activity's queue of started intents, so the peek below sees only a start
        // caused by these clicks.
        while (shadowOf(set).getNextStartedActivity() != null) {
            continue;
        }
        // The click is repeated on each poll until an activity start is recorded; peek leaves that
        // intent queued for Backend.next.
        Backend.await(() -> {
            set.findViewById(row).performClick();
            return shadowOf(set).peekNextStartedActivity() != null;
        });
        return Backend.next(WebViewActivity.class);
    }

    private static Intent clickLink(Activity screen, int index) {
        TextView text = screen.findViewById(R.id.tv_already_read);
        Spanned spanned = (Spanned) text.getText();
        // The span's onClick is called directly rather than through a touch on the TextView; an
        // index past the last span throws and fails the test.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[index].onClick(text);
        return Backend.next(WebViewActivity.class);
    }

    /**
     * Checks the intent's URL and title extras, that the WebView loaded that URL, and that the
     * page fetched from the URL contains the title. The fetch needs the server to be reachable
     * from the test JVM.
     */
    private static void assertPage(Intent intent, String url, String title) throws Exception {
        assertEquals(url, intent.getStringExtra(ArgConstant.WEB_URL));
        assertTrue(intent.getStringExtra(ArgConstant.WEB_TITLE).endsWith(title));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wb_content))
                .getLastLoadedUrl());
        // try-with-resources closes the stream; readAllBytes reads the whole body before decoding
        // it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }
}
