/*
 * Checks that tapping hot-news row 2 opens TalkDetailsActivity with the information-details bar
 * title, the full news title and its content.
 */
package com.dalbetra.cxx_futuresbooks.feed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.MainActivity;
import com.dalbetra.cxx_futuresbooks.activity.TalkDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TalkDetailsTest extends FeedTestBase {

    // Job: news details — a hot row opens the details screen with the news title in full and its content.
    @Test
    public void hotRowOpensNewsDetails() {
        loginAs("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = tab(main, 1).findViewById(R.id.layout_recycler_view);
        // The hot list fills asynchronously, so the row is tapped only once all 10 rows are bound.
        waitFor("hot news", () -> count(list) == 10);
        row(list, 2).performClick();
        Activity details = launchNext(main);
        assertEquals(TalkDetailsActivity.class, details.getClass());
        assertEquals(str(R.string.information_details), text(details, R.id.top_nav_bar_title));
        assertEquals("交易所调整部分品种保证金", text(details, R.id.activity_talk_title));
        // Integer.MAX_VALUE means no line cap, whereas a talk opened from the all-real-time list
        // is capped at two lines.
        assertEquals(Integer.MAX_VALUE, ((TextView) details.findViewById(R.id.activity_talk_title)).getMaxLines());
        assertEquals("为防范市场风险，交易所决定自下一交易日起调整部分品种的交易保证金比例和涨跌停板幅度。",
                text(details, R.id.activity_talk_context));
    }
}
