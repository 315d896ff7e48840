/*
 * Checks that the banner page served by the backend calls the JS bridge, then drives the bridge
 * object that ActiveWebActivity registers on its WebView. The page must receive the signed-in
 * user's name, and a scan result must come back as a JavaScript call. Each navigation method must
 * start its screen, and juhe must open a different screen for another user.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home banner's web page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ActiveWebActivityTest {

    @Test
    public void bridgeHandsTheUserNameToThePageAndOpensScreens() throws Exception {
        String url = Backend.start().store().baseUrl + "/h5/activity.html";
        try (InputStream in = new URL(url).openStream()) {
            // Guards the premise: the served page itself calls the bridge's getParams.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("android.getParams()"));
        }
        Backend.signIn("shop01", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveWebActivity.class)
                .putExtra("url", url).putExtra("title", "活动详情");
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.wb_active);
        // Waits until the Activity has pushed the user name into the page as a javascript: URL.
        Backend.await(() -> "javascript:getAndroidParams('shop01')".equals(shadowOf(page).getLastLoadedUrl()));
        // This is the object registered under the name the page uses; its methods are called
        // directly instead of from JavaScript.
        ActiveWebActivity.AndroidToJs js = (ActiveWebActivity.AndroidToJs) shadowOf(page).getJavascriptInterface("android");

        js.scan();
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        // Two grants are passed, one for each of the two permissions the test expects scan to ask
        // for.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Robolectric does not run the scanner, so its result is handed back with the code under
        // codedContent.
        shadowOf(web).receiveResult(Backend.next(CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "6220123412341234"));
        assertEquals("javascript:getCameraResult(\"6220123412341234\")", shadowOf(page).getLastLoadedUrl());

        js.gotoUserAuth();
        Backend.next(UserAuthSuccessActivity.class);
        js.gotoContract();
        Backend.next(ElectronicsContractActivity.class);
        js.juhe();
        Backend.next(ElectronicsContractActivity.class);
        // Signing in again replaces the stored user, so getParams now sends the new name and juhe
        // leads to another screen.
        Backend.signIn("newmer01", "123456");
        js.getParams();
        assertEquals("javascript:getAndroidParams('newmer01')", shadowOf(page).getLastLoadedUrl());
        js.juhe();
        Backend.next(MerAuthActivity.class);
    }
}
