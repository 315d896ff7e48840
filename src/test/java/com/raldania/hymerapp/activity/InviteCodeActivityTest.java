/*
 * Walks the my tab's invite entry. It checks the merchant's own code, then sets a referrer's code
 * through SetInViteCodeActivity. The invite entry branches on whether a referrer code exists: with
 * none it opens the setting screen, and once one is stored it opens InviteCodeRegisterActivity
 * showing that code. This test depends on shop01 starting with no referrer code.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The merchant's own invite code, and the referrer's code set once and shown afterwards. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    /**
     * Q8M2KD is shop01's own invite code as the backend serves it, and the view fills in
     * asynchronously, which is why the test waits for it.
     */
    @Test
    public void theReferrersCodeIsSetOnceThenShown() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.rb_main_my).performClick();
        Backend.await(() -> main.findViewById(R.id.ll_my_invite) != null);
        main.findViewById(R.id.ll_my_invite).performClick();
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString().equals("Q8M2KD"));

        invite.findViewById(R.id.ll_haoyou_tuijianma).performClick();
        Backend.await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        SetInViteCodeActivity set = Robolectric.buildActivity(SetInViteCodeActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        // The rejected code only raises the "推荐码不存在" toast and leaves the screen open for another
        // try. The accepted code makes the screen finish, and the test takes that as proof the
        // code was saved.
        EditText code = set.findViewById(R.id.et_one);
        code.setText("NOPE01");
        set.findViewById(R.id.title_text_right).performClick();
        Backend.await(() -> "推荐码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        code.setText("R5T7WX");
        set.findViewById(R.id.title_text_right).performClick();
        Backend.await(set::isFinishing);

        // The same entry now opens the register screen instead of the setting screen, and that
        // screen shows the code just saved.
        invite.findViewById(R.id.ll_haoyou_tuijianma).performClick();
        Backend.await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent shown = shadowOf(invite).getNextStartedActivity();
        assertEquals(InviteCodeRegisterActivity.class.getName(), shown.getComponent().getClassName());
        InviteCodeRegisterActivity register = Robolectric.buildActivity(InviteCodeRegisterActivity.class, shown).setup().get();
        assertEquals("R5T7WX", ((TextView) register.findViewById(R.id.tv_invite_code)).getText().toString());
    }
}
