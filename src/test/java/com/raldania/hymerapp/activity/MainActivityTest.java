/*
 * Covers how the main screen starts a session and how the settings screen announces an update.
 * Starting MainActivity with a token refreshes the stored user info and caches several
 * dictionaries in SPUtils. For an unverified merchant it raises a popup that leads to
 * authentication. Back asks for confirmation before exiting, and an expired token sends the user
 * to login with the token and user info cleared. The update test rewrites the seeded app version,
 * follows the notice into DownLoadService, and compares the saved package with the served bytes.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.dialog.AppVersionNoticeDialog;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.service.DownLoadService;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The main screen's session start and the update notice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The content of the popup on screen, or null. */
    static View popup() {
        // Looks only at the latest popup window and treats a dismissed one as absent. After a
        // button closes it, this returns null instead of the stale content.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Assumes the view under id is a TextView and gives back its text as a plain String.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * newmer01 is given a token straight from the store, and the cached user info is cleared, so
     * MainActivity must fetch the user itself. The wait covers the popup and all three
     * dictionaries, because they arrive independently. A check status of "INIT" marks the merchant
     * as not yet verified.
     */
    @Test
    public void sessionRefreshesUserCachesDictionariesAndAsksAnUnverifiedMerchantToAuthenticate() {
        Store store = Backend.start().store();
        HyHelper.setUserInfo(null);
        HyHelper.setToken(store.issueToken(store.findUser("userName", "newmer01")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SPUtils sp = SPUtils.getInstance();
        Backend.await(() -> popup() != null && sp.getString("area") != null && sp.getString("businessType") != null
                && sp.getString("accountType") != null);
        assertEquals("newmer01", HyHelper.getUserInfo().getUserName());
        assertEquals("newmer01", sp.getString("userName"));
        assertTrue(sp.getString("businessType").contains("餐饮"));
        assertTrue(sp.getString("accountType").contains("对公账户"));
        assertTrue(sp.getString("area").contains("广州"));
        assertEquals("INIT", sp.getString("sp_mer_info_check_status"));

        // The popup's right button opens the store-selection dialog fragment, found by its tag.
        // Tapping its rl_total_ca row must start MerAuthSplashActivity.
        popup().findViewById(R.id.tv_right).performClick();
        Backend.await(() -> main.getSupportFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA") != null);
        DialogFragment ca = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA");
        ca.getView().findViewById(R.id.rl_total_ca).performClick();
        Backend.next(MerAuthSplashActivity.class);

        // Back shows the exit question each time. The left button cancels and keeps the activity,
        // and the right one finishes it.
        main.onBackPressed();
        assertEquals("是否退出星和联盟OS?", text(popup(), R.id.tv_title));
        popup().findViewById(R.id.tv_left).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        popup().findViewById(R.id.tv_right).performClick();
        assertTrue(main.isFinishing());

        // A token the store never issued counts as expired. Building the activity then routes to
        // login and clears both the token and the user info.
        HyHelper.setToken("an expired token");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.next(AccountLoginActivity.class);
        assertNull(HyHelper.getToken());
        assertNull(HyHelper.getUserInfo());
    }

    /**
     * The seed's appVersion is raised to 1.1.0, so the app's current version counts as older. The
     * finally block puts the old value back even when an assertion fails, because the seed
     * outlives this test. Storage permission is granted first, since the download writes outside
     * the app's private directory.
     */
    @Test
    public void newerVersionShowsNoticeAndDownloadsThePackage() throws Exception {
        JsonObject version = Backend.start().store().seed.getAsJsonObject("appVersion");
        String current = version.get("version").getAsString();
        version.addProperty("version", "1.1.0");
        try {
            Backend.signIn("shop01", "123456");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
            set.findViewById(R.id.ll_set_version).performClick();
            Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AppVersionNoticeDialog);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals("v1.1.0", text(notice.getWindow().getDecorView(), R.id.tv_update_version));
            // Accepting the notice starts DownLoadService rather than downloading in place. The
            // test runs that service by hand with flags 0 and start id 1, and the service writes
            // "<version>.apk", here 1.1.0.apk, under the external files dir.
            notice.findViewById(R.id.tv_yes).performClick();

            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
            Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
            File apk = new File(app.getExternalFilesDir(null), "1.1.0.apk");
            Backend.await(apk::exists);
            // The file must match byte for byte what the versionUrl extra serves, so a partial or
            // altered download fails.
            try (InputStream in = new URL(download.getStringExtra("versionUrl")).openStream()) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
            }
        } finally {
            version.addProperty("version", current);
        }
    }
}
