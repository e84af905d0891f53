/*
 * Checks MainActivity's index page against the test server and the database. The talk list and the
 * marquee are filled from the server's first page, and the book list from the database. The index
 * fragment, page 0, is cast to the refresh-and-load-more listener and called directly. Stopping
 * the server and restarting the backend produce the failure and recovery cases. Each asynchronous
 * result is awaited by polling the list size or the toast.
 */
package com.dalbetra.cxx_futuresbooks.feed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IndexFeedTest extends FeedTestBase {

    static final String FIRST_TALK = "今天把第三章“期货交易流程”刷完了，保证金的计算终于弄明白了。";

    // Job: index feed — server talks in the list and the marquee, the first four books of the database.
    @Test
    public void indexShowsServerTalksAndDatabaseBooks() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView talks = main.findViewById(R.id.index_recycler_view);
        RecyclerView books = main.findViewById(R.id.index_book_recycler_view);
        waitFor("first talk page", () -> count(talks) == 10);
        waitFor("books", () -> count(books) == 4);
        assertEquals(FIRST_TALK, rowText(talks, 0, R.id.item_real_flash_title));
        // Only the suffix with the view count is fixed; the text before the separator is not
        // checked.
        assertTrue(rowText(talks, 0, R.id.item_real_flash_time_look_count).endsWith(" · 86人看过"));
        MarqueeView marquee = main.findViewById(R.id.index_mar_quee_view);
        // The marquee holds one view per talk of the first page, 10 in all.
        assertEquals(10, marquee.getChildCount());
        assertEquals(FIRST_TALK, ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("期货市场基础", rowText(books, 0, R.id.item_books_name));
        assertEquals("期权入门", rowText(books, 3, R.id.item_books_name));
    }

    // Rules: load-more appends page 2, also after a failed load-more, at the end only toasts; refresh replaces list
    // and marquee; server down keeps the list.
    @Test
    public void indexPagingAndServerFailure() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView talks = main.findViewById(R.id.index_recycler_view);
        MarqueeView marquee = main.findViewById(R.id.index_mar_quee_view);
        SmartRefreshLayout layout = main.findViewById(R.id.index_smart_refresh_layout);
        OnRefreshLoadMoreListener feed = (OnRefreshLoadMoreListener) page(main, 0);
        waitFor("first talk page", () -> count(talks) == 10);
        server.stop();
        feed.onLoadMore(layout);
        waitFor("network toast", () -> "网络连接失败".equals(toast()));
        restartBackend();
        // The failed load-more must not advance the page: with the backend back, the next call
        // still gets page two, 10 + 5 = 15.
        feed.onLoadMore(layout);
        waitFor("second talk page", () -> count(talks) == 15);
        // Row 0 is unchanged, which proves page two was appended rather than swapped in.
        assertEquals(FIRST_TALK, rowText(talks, 0, R.id.item_real_flash_title));
        feed.onLoadMore(layout);
        idle();
        assertEquals(str(R.string.no_load_data), toast());
        assertEquals(15, count(talks));
        feed.onRefresh(layout);
        waitFor("refreshed page", () -> count(talks) == 10);
        // Still 10 after the refresh, not 20, so the marquee is replaced as well.
        assertEquals(10, marquee.getChildCount());
        server.stop();
        feed.onRefresh(layout);
        waitFor("network toast", () -> "网络连接失败".equals(toast()));
        assertEquals(10, count(talks));
        assertEquals(FIRST_TALK, rowText(talks, 0, R.id.item_real_flash_title));
    }
}
