/*
 * Checks the news pages of MainActivity: tab 1 shows hot news and tab 2 real-time news. Both use
 * the same layout ids, so each lookup starts from that tab's own page view. The expand test
 * toggles a real-time row's content between a 3-line cap and no cap. The paging test casts the hot
 * page, fragment 1, to the refresh-and-load-more listener and drives it directly, stopping and
 * restarting the backend for the failure case.
 */
package com.dalbetra.cxx_futuresbooks.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NewsTabsTest extends FeedTestBase {

    static final String FIRST_NEWS = "受海外库存下降影响，沪铜主力合约夜盘收涨1.2%，市场对下游需求回暖预期升温。";

    // Job: hot and real-time tabs show the news; a real-time row opens and closes on its box.
    @Test
    public void hotAndRealTimeTabsShowNewsAndRowExpands() {
        loginAs("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        View hot = tab(main, 1);
        RecyclerView hotList = hot.findViewById(R.id.layout_recycler_view);
        waitFor("hot news", () -> count(hotList) == 10);
        assertEquals(str(R.string.hot), ((TextView) hot.findViewById(R.id.information_title)).getText().toString());
        assertEquals(FIRST_NEWS, rowText(hotList, 0, R.id.item_real_flash_title));
        // Element 0 of getCompoundDrawables is the left drawable, and a hot row's title must carry
        // none.
        assertEquals(null, ((TextView) rebound(hotList, 0, 5).findViewById(R.id.item_real_flash_title)).getCompoundDrawables()[0]);
        View realTime = tab(main, 2);
        RecyclerView list = realTime.findViewById(R.id.layout_recycler_view);
        // The first news sits at position 1 here, so 11 rows are expected where the hot list shows
        // 10.
        waitFor("real-time news", () -> count(list) == 11);
        assertEquals(str(R.string.real_time), ((TextView) realTime.findViewById(R.id.information_title)).getText().toString());
        assertEquals("沪铜主力合约夜盘收涨", rowText(list, 1, R.id.item_real_time_title));
        assertEquals(FIRST_NEWS, rowText(list, 1, R.id.item_real_time_context));
        assertEquals(3, content(list).getMaxLines());
        // A click lifts the cap to Integer.MAX_VALUE, and a second click restores 3.
        row(list, 1).performClick();
        assertEquals(Integer.MAX_VALUE, content(list).getMaxLines());
        row(list, 1).performClick();
        assertEquals(3, content(list).getMaxLines());
    }

    /**
     * Always reads row 1, the row the expand test clicks.
     */
    private static TextView content(RecyclerView list) {
        return row(list, 1).findViewById(R.id.item_real_time_context);
    }

    // Rules: news load-more appends pages 2 and 3, then only toasts; refresh replaces; server down keeps the list,
    // and the next load-more asks for the page that failed.
    @Test
    public void newsPagingAndServerFailure() {
        MainActivity main = launch(MainActivity.class);
        View hot = tab(main, 1);
        RecyclerView list = hot.findViewById(R.id.layout_recycler_view);
        SmartRefreshLayout layout = hot.findViewById(R.id.layout_smart_refresh);
        OnRefreshLoadMoreListener feed = (OnRefreshLoadMoreListener) page(main, 1);
        waitFor("first news page", () -> count(list) == 10);
        feed.onLoadMore(layout);
        // Pages of 10 give 10, then 20, and the third page brings the last 3 news, for 23.
        waitFor("second news page", () -> count(list) == 20);
        feed.onLoadMore(layout);
        waitFor("last news page", () -> count(list) == 23);
        feed.onLoadMore(layout);
        idle();
        assertEquals(str(R.string.no_load_data), toast());
        assertEquals(23, count(list));
        feed.onRefresh(layout);
        waitFor("refreshed page", () -> count(list) == 10);
        assertEquals(FIRST_NEWS, rowText(list, 0, R.id.item_real_flash_title));
        server.stop();
        feed.onLoadMore(layout);
        waitFor("network toast", () -> "网络连接失败".equals(toast()));
        assertEquals(10, count(list));
        restartBackend();
        // The refresh above reset paging to page one, and the failed call did not move it on, so
        // this load-more fetches page two again: 10 to 20.
        feed.onLoadMore(layout);
        waitFor("second news page again", () -> count(list) == 20);
    }
}
