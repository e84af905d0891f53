/*
 * Drives the all-real-time screen end to end. Logged in, it taps the index's look-all box, checks
 * that AllRealTimeActivity opened, then pages, closes a row, refreshes and opens a talk. The
 * activity is cast to the refresh-and-load-more listener, so each step calls it directly and then
 * waits by polling the list size.
 */
package com.dalbetra.cxx_futuresbooks.feed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AllRealTimeActivity;
import com.dalbetra.cxx_futuresbooks.activity.MainActivity;
import com.dalbetra.cxx_futuresbooks.activity.TalkDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AllRealTimeTest extends FeedTestBase {

    /**
     * Second talk on the server's first page. It moves to row 0 after the first row is closed, and
     * it is what row 1 opens after the refresh.
     */
    static final String SECOND_TALK = "有没有一起备考期货从业资格的？每天打卡一套模拟题，互相监督。";

    // Job: all real-time from the index's "look all" — pages to the end, close removes a row until refresh, a row opens the talk.
    @Test
    public void lookAllPagesRemovesAndOpensTalk() {
        loginAs("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.index_real_flash_look_all_box).performClick();
        Activity all = launchNext(main);
        assertEquals(AllRealTimeActivity.class, all.getClass());
        RecyclerView list = all.findViewById(R.id.all_real_time_recycler_view);
        SmartRefreshLayout layout = all.findViewById(R.id.all_real_time_smart_refresh);
        OnRefreshLoadMoreListener feed = (OnRefreshLoadMoreListener) all;
        waitFor("first talk page", () -> count(list) == 10);
        feed.onLoadMore(layout);
        // Page two appends five talks: 10 + 5 = 15.
        waitFor("second talk page", () -> count(list) == 15);
        // A third page brings nothing, so only the no-more-data toast appears.
        feed.onLoadMore(layout);
        idle();
        assertEquals(str(R.string.no_load_data), toast());
        row(list, 0).findViewById(R.id.item_real_flash_time_close_box).performClick();
        assertEquals(14, count(list));
        assertEquals(SECOND_TALK, rowText(list, 0, R.id.item_real_flash_title));
        // Refresh reloads page one, so the closed first talk is back at row 0 and the count is 10
        // again.
        feed.onRefresh(layout);
        waitFor("refreshed page", () -> count(list) == 10);
        assertEquals(IndexFeedTest.FIRST_TALK, rowText(list, 0, R.id.item_real_flash_title));
        row(list, 1).performClick();
        Activity details = launchNext(all);
        assertEquals(TalkDetailsActivity.class, details.getClass());
        assertEquals(SECOND_TALK, text(details, R.id.activity_talk_title));
        // Talk details cap the title at two lines, while news details leave it uncapped.
        assertEquals(2, ((TextView) details.findViewById(R.id.activity_talk_title)).getMaxLines());
        assertEquals(SECOND_TALK, text(details, R.id.activity_talk_context));
    }
}
