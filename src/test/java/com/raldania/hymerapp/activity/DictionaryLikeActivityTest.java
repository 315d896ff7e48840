/*
 * Drives the bank-name picker the way the settlement form launches it, then checks that paging,
 * keyword search and a tapped row flow back into the form. The form's click starts the picker for
 * a result, the picker is built from that same intent, and its result intent is handed back to the
 * form with receiveResult, since Robolectric does not deliver results between activities on its
 * own. Row counts come from the adapter's data through rows, so they count loaded entries and not
 * views that have been laid out.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The keyword dictionary picker, as the settlement form uses it for the bank name. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryLikeActivityTest {

    /**
     * The first page holds 10 banks, and curPage reads 2 once that page is in. Scrolling to
     * position 10, the end of those rows, loads a second page that adds 2 more, so the test waits
     * for 12.
     */
    @Test
    public void aKeywordNarrowsTheBanksAndATapFillsTheForm() {
        Backend.signIn("shop01", "123456");
        SettlementInformationAuthActivity form = Robolectric.buildActivity(SettlementInformationAuthActivity.class).setup().get();
        form.findViewById(R.id.ll_bank_name).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        DictionaryLikeActivity picker = Robolectric.buildActivity(DictionaryLikeActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        Backend.await(() -> picker.curPage == 2);
        assertEquals(10, rows(list));
        list.scrollToPosition(10);
        Backend.await(() -> rows(list) == 12);

        // A search action with the keyword replaces the list with the 3 matching banks. The tapped
        // row's result must carry 1008 under "id" and the bank's name, which the form then shows
        // in tv_bank_name.
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("招商");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows(list) == 3);
        Backend.row(list, R.id.tv_content, "招商银行深圳南山支行").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1008, shadowOf(picker).getResultIntent().getIntExtra("id", -1));
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("招商银行深圳南山支行", ((TextView) form.findViewById(R.id.tv_bank_name)).getText().toString());
    }

    /**
     * The cast holds only while the picker's list uses a BaseQuickAdapter. getData counts every
     * item loaded so far, including rows scrolled off screen.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
