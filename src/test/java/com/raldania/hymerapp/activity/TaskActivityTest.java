package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.OrdersUi.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My tab → 个人任务: the task page loads for the user, and the back arrow walks its history. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Test
    public void taskPageLoadsAndBackWalksItsHistory() {
        MainActivity main = next(Backend.signIn("shop01", "123456"), MainActivity.class);
        main.findViewById(R.id.rb_main_my).performClick();
        Backend.await(() -> main.findViewById(R.id.ll_personaltask) != null);
        main.findViewById(R.id.ll_personaltask).performClick();
        TaskActivity task = next(main, TaskActivity.class);
        WebView web = task.wbTaskFragment;
        String home = "https://h5.payments.example/distribution/access/login.do?memMobile=13800000001";
        assertEquals(home, web.getUrl());
        // Robolectric's WebView fetches nothing: each page the WebView shows is entered in its history.
        shadowOf(web).pushEntryToHistory(home);

        // A link in the page opens inside the same WebView.
        String link = "https://h5.payments.example/distribution/task/list.do";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, web.getUrl());
        shadowOf(web).pushEntryToHistory(link);
        task.titleImageLeft.performClick();
        assertEquals(home, web.getUrl());
        assertFalse(task.isFinishing());
        task.titleImageLeft.performClick();
        assertTrue(task.isFinishing());
    }
}
