/*
 * Opens the team list from the my tab as shop01 and drives its refresh layout with synthetic
 * drags. An upward drag at the bottom must append the next page, and a downward drag at the top
 * must reload only the first page. Row counts are read from the list's adapter behind
 * Backend.await conditions, and the first row's views are checked for the shown name and date.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My team: the merchants who used this merchant's code, paged by pulling up, reloaded by pulling down. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    @Test
    public void loadMoreThenRefreshBothFinish() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.rb_main_my).performClick();
        Backend.await(() -> main.findViewById(R.id.ll_my_mer_expand) != null);
        main.findViewById(R.id.ll_my_mer_expand).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = team.findViewById(R.id.rc_merchant_list);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("城东面馆", ((TextView) list.getChildAt(0).findViewById(R.id.tv_one)).getText());
        assertEquals("添加时间：2026-01-05", ((TextView) list.getChildAt(0).findViewById(R.id.tv_three)).getText());

        list.scrollToPosition(9);
        Backend.await(() -> !list.canScrollVertically(1));
        // A dy of -300 moves the finger up 300 px, a load-more pull, and ten rows plus a page of
        // two give 12.
        pull(team.findViewById(R.id.refresh), -300);
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        Backend.await(() -> !list.canScrollVertically(-1));
        pull(team.findViewById(R.id.refresh), 300);
        // A downward pull reloads the first page only, so the count returns to 10.
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
    }

    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the layout's centre and moves only vertically.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
