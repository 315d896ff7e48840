/*
 * Checks where the launcher sends the user. A first launch shows a 4-page guide whose skip button
 * opens login. A later launch goes straight to login, or to the main screen when a token is
 * stored. The last page shows register and login buttons. The setup clears the token before each
 * test, so each one starts as a launch with nobody signed in.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.login.AccountLoginActivity;
import com.raldania.hymerapp.login.RegisterOneActivity;
import com.raldania.hymerapp.utils.HyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher: the guide on a first launch, skip to login, and straight to login (or to the main
 * screen with a stored token) afterwards; register and login on the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Starts the backend and drops any stored token. Without this, a token left over from another
     * test would send the launcher to MainActivity instead of login.
     */
    @Before
    public void setUp() {
        Backend.start();
        HyHelper.setToken(null);
    }

    /**
     * The first launch, after its skip, leaves state that makes the second build go to login at
     * once. Only after a token is set does a third launch open MainActivity. Each redirect also
     * finishes the launcher, so it does not stay on the back stack.
     */
    @Test
    public void skipGoesToLoginAndLaterLaunchesSkipTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(4, guide.vpSplash.getAdapter().getCount());
        guide.findViewById(R.id.tv_skip).performClick();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        HyHelper.setToken("a stored token");
        GuideActivity signedIn = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The buttons bar (llGuide) stays GONE until the pager reaches index 3, the fourth and last of
     * its pages. Register opens a screen without finishing the guide, and only login finishes it.
     */
    @Test
    public void lastPageOffersRegisterAndLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.GONE, guide.llGuide.getVisibility());
        guide.vpSplash.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.llGuide.getVisibility());
        guide.btGuideRegister.performClick();
        assertEquals(RegisterOneActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.btGuideLogin.performClick();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
