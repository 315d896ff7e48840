/*
 * Signs in as shop01, switches to the task tab and waits until the total amount shows the server's
 * figure. It then checks the platform counters and both activity lists. The lists are reached
 * through nested fragment managers: the board fragment, found by a tag built from the tab's
 * radio-button id, then that board's first child fragment, whose own children are the hot and new
 * list pages in that order.
 */
package com.raldania.hymerapp.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel-activity board on the task tab: platform totals, the hot and the new lists. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    @Test
    public void taskTabShowsTotalsAndHotAndNewActivities() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.rb_main_task).performClick();
        // The null check comes first because the tab's views exist only once its fragment is
        // inflated. Waiting on the amount text makes sure the response is bound before the other
        // counters are read without waiting.
        Backend.await(() -> main.findViewById(R.id.tv_total_amount) != null
                && ((TextView) main.findViewById(R.id.tv_total_amount)).getText().toString().equals("1286500.00"));
        assertEquals("326", text(main.findViewById(R.id.tv_merchants_num)));
        assertEquals("3", text(main.findViewById(R.id.tv_channel_num)));
        assertEquals("120384", text(main.findViewById(R.id.tv_browse_num)));

        // The tag is the empty string plus the integer id, so it matches a fragment whose tag is
        // the id written as decimal text.
        ChannelFragment board = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("" + R.id.rb_main_task);
        List<?> tabs = board.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        RecyclerView hot = ((ChannelItemFragment) tabs.get(0)).chanelList;
        RecyclerView fresh = ((ChannelItemFragment) tabs.get(1)).chanelList;
        // getChildAt returns only rows already laid out, so these lookups need the lists to have
        // created the asserted rows.
        assertEquals(2, hot.getAdapter().getItemCount());
        assertEquals("周末美食节联合推广", text(hot.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("社区便利店拉新活动", text(hot.getChildAt(1).findViewById(R.id.tv_title)));
        assertEquals(3, fresh.getAdapter().getItemCount());
        assertEquals("新店开业发券计划", text(fresh.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("示例商业广场", text(fresh.getChildAt(0).findViewById(R.id.tv_shop_name)));
        assertEquals("开业满减", text(fresh.getChildAt(0).findViewById(R.id.tv_mark)));
        assertEquals("立即参与", text(fresh.getChildAt(0).findViewById(R.id.tv_status)));
    }

    /**
     * A view that is not a TextView makes the cast throw, which fails the test.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
