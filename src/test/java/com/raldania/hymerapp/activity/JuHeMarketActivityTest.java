/*
 * Follows the contracts list from the my tab into signing the aggregated-payment protocol. The
 * confirm button in the protocol popup stays disabled until the protocol WebView has been
 * scrolled. Confirming finishes the signing screen and opens ExamineIngActivity. When the
 * contracts list resumes, it reloads and marks only the signed row.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Signing the aggregated-payment protocols from the my tab's contracts. */
@RunWith(RobolectricTestRunner.class)
public class JuHeMarketActivityTest {

    /**
     * The contracts screen is kept as an ActivityController rather than an activity, so the test
     * can later drive it through pause and resume.
     */
    @Test
    public void readingTheAgreementToItsEndLetsTheMerchantSign() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.rb_main_my).performClick();
        Backend.await(() -> main.findViewById(R.id.ll_my_qianyue) != null);
        main.findViewById(R.id.ll_my_qianyue).performClick();
        ActivityController<ElectronicsContractActivity> contracts = Robolectric.buildActivity(
                ElectronicsContractActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = contracts.get().findViewById(R.id.rc_electronics);
        Backend.await(() -> rows.getChildCount() == 3);
        assertEquals("未签署", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_contract_one)).getText());
        rows.getChildAt(0).performClick();

        JuHeMarketActivity juhe = Robolectric.buildActivity(JuHeMarketActivity.class,
                shadowOf(contracts.get()).getNextStartedActivity()).setup().get();
        // The always-true condition makes this await a pass through Backend.await and not a check,
        // giving the popup its turn to appear before it is read.
        juhe.findViewById(R.id.bt_juhe_next).performClick();
        Backend.await(() -> true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView confirm = popup.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());
        // Scrolling to y 10000 goes past the protocol's end, which is what enables confirm.
        popup.findViewById(R.id.wb_protocol).scrollTo(0, 10000);
        assertTrue(confirm.isEnabled());
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        Backend.await(juhe::isFinishing);
        assertEquals(ExamineIngActivity.class.getName(),
                shadowOf(juhe).getNextStartedActivity().getComponent().getClassName());

        // The list is not told about the signing directly. Pausing and resuming makes it load
        // again, after which only row 0 reads "已签署" and row 1 is still "未签署".
        contracts.pause().resume();
        Backend.await(() -> "已签署".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_contract_one)).getText().toString()));
        assertEquals("未签署", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_contract_one)).getText());
    }
}
