/*
 * Opens the my tab for a signed-in user and checks its header texts, which screen each row starts,
 * and the store-authentication dialog for newmer01. It also checks the Settings, Help and About
 * pages and logout. started() empties the application's record of started activities before a
 * click, so the intent it returns comes from that click alone. myTab switches to the tab and finds
 * the fragment instance by type.
 */
package com.raldania.hymerapp.fragment;

import static com.raldania.hymerapp.fragment.MainHomeFragmentNewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.AboutUsActivity;
import com.raldania.hymerapp.activity.BranchApprovalActivity;
import com.raldania.hymerapp.activity.ElectronicsContractActivity;
import com.raldania.hymerapp.activity.HelpActivity;
import com.raldania.hymerapp.activity.InviteCodeActivity;
import com.raldania.hymerapp.activity.MainActivity;
import com.raldania.hymerapp.activity.MerInfoActivity;
import com.raldania.hymerapp.activity.MyTeamActivity;
import com.raldania.hymerapp.activity.SetActivity;
import com.raldania.hymerapp.activity.StoreBindingCreateActivity;
import com.raldania.hymerapp.activity.TaskActivity;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.utils.HyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my tab, its rows, Settings, Help and About. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentNewTest {

    private static MyFragmentNew myTab(MainActivity main) {
        main.findViewById(R.id.rb_main_my).performClick();
        Backend.await(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragmentNew) {
                return (MyFragmentNew) f;
            }
        }
        // Reached when no attached fragment is a MyFragmentNew.
        throw new AssertionError("no my tab");
    }

    /** The next screen started, of any kind, after the click. */
    private static Intent started(View clicked) {
        // getNextStartedActivity removes each intent as it returns it, so the loop ends with the
        // queue empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        clicked.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void myTabShowsUserStoreAndAuthAndOpensItsRows() {
        MyFragmentNew my = myTab(Backend.main("shop01"));
        assertEquals("shop01", my.tvPhoneNumber.getText().toString());
        assertEquals("示例商户", my.mTvMerName.getText().toString());
        assertEquals("总店", my.mTvStoreType.getText().toString());
        assertEquals("已认证", my.tvAuthentication.getText().toString());
        assertEquals(View.VISIBLE, my.llBrandApproval.getVisibility());
        // Each pair is a clickable view and the activity class it must start, compared by the
        // class name in the started intent's component.
        Object[][] rows = {{my.llMyMerInfo, MerInfoActivity.class}, {my.llMyHelp, HelpActivity.class},
            {my.llMyAboutUs, AboutUsActivity.class}, {my.llMyMerExpand, MyTeamActivity.class},
            {my.llMyInvite, InviteCodeActivity.class}, {my.llMyQianyue, ElectronicsContractActivity.class},
            {my.llPersonaltask, TaskActivity.class}, {my.llBrandApproval, BranchApprovalActivity.class},
            {my.ivSetting, SetActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), started((View) row[0]).getComponent().getClassName());
        }
        // The service row starts an intent whose data is a tel: URI.
        assertEquals("tel:4000000000", started(my.tvCallService).getDataString());
    }

    @Test
    public void unverifiedMerchantAuthenticatesAsBranch() {
        MyFragmentNew my = myTab(Backend.main("newmer01"));
        assertEquals("未认证", my.tvAuthentication.getText().toString());
        // Location permission is granted before the authentication click, so the flow runs with it
        // in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        my.llMyAuthentication.performClick();
        // The selection dialog appears asynchronously, so it is awaited by its tag and then
        // fetched with the same tag.
        Backend.await(() -> my.getFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA") != null);
        DialogFragment ca = (DialogFragment) my.getFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA");
        ca.getView().findViewById(R.id.rl_branch_ca).performClick();
        Backend.next(StoreBindingCreateActivity.class);
    }

    @Test
    public void settingsHelpAndAboutShowTheirPagesAndLogOut() {
        MyFragmentNew my = myTab(Backend.main("shop01"));
        // Settings is built from the intent the gear icon started.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, started(my.ivSetting)).setup().get();
        assertEquals("shop01", text(set, R.id.tv_user_name));
        assertEquals("1.0.0", text(set, R.id.tv_version_manager));
        // The cache size must show some text before the clear-cache row is tapped and its toast
        // checked.
        assertFalse(text(set, R.id.tv_cache_size).isEmpty());
        set.findViewById(R.id.ll_set_clear_cache).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started(my.llMyHelp)).setup().get();
        // Help loads its page into a WebView; only the end of the URL is checked.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.wb_help)).getLastLoadedUrl().endsWith("/helpCenter.html"));
        assertEquals(Intent.ACTION_DIAL, started(help.findViewById(R.id.iv_help_call)).getAction());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(my.llMyAboutUs)).setup().get();
        assertEquals("V1.0.0", text(about, R.id.tv_version));

        // Logout must return to the login screen and leave no saved token.
        set.findViewById(R.id.bt_set_login_out).performClick();
        Backend.next(AccountLoginActivity.class);
        assertNull(HyHelper.getToken());
    }
}
