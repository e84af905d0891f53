/*
 * Covers the book side of the app against its SQLite database: the home lists, book lists and
 * their paging, details and collecting, the service chat, the collection screen, search, the
 * message centre, feedback, DatabaseManager's copy of the database and Utils.formatNum. The click
 * helpers idle after every click, and list polls until an adapter holds an exact row count, so
 * tests wait for loads without fixed delays. collectOf reads one book's collect column straight
 * from the database, so tests check what a click stored, not only what the screen shows.
 */
package com.dalbetra.cxx_futuresbooks.books;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.BookDetailsActivity;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.utils.DatabaseManager;
import com.dalbetra.cxx_futuresbooks.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BooksTest extends AppTestBase {

    /**
     * Logs in before launching, because without a login the book entries open LoginActivity, as
     * homeShowsBooksAndOpensEntries shows.
     */
    private IndexActivity home() {
        loginAs("13800138000", "123456");
        return launch(IndexActivity.class);
    }

    /** Clicks a home entry and starts the screen it asks for. */
    private Activity open(Activity from, int id) {
        click(from, id);
        return launchNext(from);
    }

    /** Clicks a view and lets the main looper run (ButterKnife ignores a second click in one frame). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    /**
     * An exact count is required, so a list with more rows than expected never matches.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView recycler = activity.findViewById(id);
        waitFor(rows + " rows", () -> recycler.getAdapter().getItemCount() == rows);
        return recycler;
    }

    /**
     * The book id is passed as a bound argument, and the query expects one row for that id.
     */
    private static int collectOf(int bookId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try (Cursor c = db.rawQuery("select collect from book where id = ?", new String[]{"" + bookId})) {
            // For an id with no row the cursor is empty and getInt throws, so callers pass only
            // ids present in the book table.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            // Try-with-resources closes the cursor before this finally block closes the database.
            db.close();
        }
    }

    private static void pull(Activity activity, boolean up) {
        // Finds the shared refresh layout and recycler view by id; the tests below use up as true
        // to load more and false to refresh.
        pull(activity.findViewById(R.id.layout_smart_refresh), activity.findViewById(R.id.layout_recycler_view), up);
    }

    @Test // home: ten books and their recommend lines from the database; entries gated by login
    public void homeShowsBooksAndOpensEntries() {
        // Launched without a login, so the book list loads while the entries below still open the
        // login screen.
        IndexActivity index = launch(IndexActivity.class);
        RecyclerView books = list(index, R.id.index_book_recycler_view, 10);
        assertEquals("期货市场基础", rowText(books, 0, R.id.item_books_name));
        assertEquals("15.6w人阅读", rowText(books, 0, R.id.item_books_read_count));
        assertEquals("零基础入门期货的第一本书",
                ((TextView) ((ViewGroup) index.findViewById(R.id.index_mar_quee_view)).getChildAt(0)).getText().toString());
        click(index, R.id.index_future_books_box);
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000", "123456");
        click(index, R.id.index_future_books_box);
        // The future books entry passes pager_type 1, and the look-all entry passes 0.
        assertEquals(1, shadowOf(index).getNextStartedActivity().getIntExtra("pager_type", -1));
        click(index, R.id.index_book_recommend_look_all_box);
        assertEquals(0, shadowOf(index).getNextStartedActivity().getIntExtra("pager_type", -1));
        click(row(books, 4), R.id.item_books_box);
        // Row 4 is the fifth book, and its id 5 is passed as pager_data.
        assertEquals(5, shadowOf(index).getNextStartedActivity().getIntExtra("pager_data", -1));
    }

    @Test // book lists: future list with its header, top list by read_count, new list
    public void futureListLeadsToTopAndNewLists() {
        Activity future = open(home(), R.id.index_future_books_box);
        assertEquals(str(R.string.future_books), text(future, R.id.top_nav_bar_title));
        // The count of 11 includes the header row that carries the top and new list boxes.
        list(future, R.id.layout_recycler_view, 11);
        Activity top = open(future, R.id.item_books_header_top_list_box);
        assertEquals(str(R.string.top_list), text(top, R.id.top_nav_bar_title));
        // The top list holds 14 books ordered by read_count, largest first, so row 0 reads 1.2亿
        // and row 13 reads 86.
        RecyclerView ranked = list(top, R.id.layout_recycler_view, 14);
        assertEquals("期货从业资格考试辅导", rowText(ranked, 0, R.id.item_books_name));
        assertEquals("1.2亿人阅读", rowText(ranked, 0, R.id.item_books_read_count));
        assertEquals("230w人阅读", rowText(ranked, 1, R.id.item_books_read_count));
        assertEquals("86人阅读", rowText(ranked, 13, R.id.item_books_read_count));
        // All 14 rows came in the first load, so loading more finds nothing and toasts
        // no_load_data.
        pull(top, true);
        assertEquals(str(R.string.no_load_data), toast());
        // The future screen is still running, so its new list entry can be opened after the top
        // list.
        Activity fresh = open(future, R.id.item_books_header_new_list_box);
        assertEquals(str(R.string.new_list), text(fresh, R.id.top_nav_bar_title));
        list(fresh, R.id.layout_recycler_view, 10);
    }

    @Test // book lists: the recommended list pages 10 at a time; refresh starts again
    public void recommendedListPages() {
        Activity recommended = open(home(), R.id.index_book_recommend_look_all_box);
        assertEquals(str(R.string.books_recommend), text(recommended, R.id.top_nav_bar_title));
        RecyclerView books = list(recommended, R.id.layout_recycler_view, 10);
        assertEquals("期货市场基础", rowText(books, 0, R.id.item_recommend_books_name));
        pull(recommended, true);
        // Loading more adds the remaining four books: 10 + 4 = 14.
        list(recommended, R.id.layout_recycler_view, 14);
        assertEquals("农产品期货与期权", rowText(books, 13, R.id.item_recommend_books_name));
        // A second load with nothing left keeps the count at 14; idle lets it finish before the
        // count is read.
        pull(recommended, true);
        idle();
        assertEquals(14, books.getAdapter().getItemCount());
        pull(recommended, false);
        // Refresh drops back to the first page of 10.
        list(recommended, R.id.layout_recycler_view, 10);
    }

    @Test // book details with collect: name/author shown; collect stored and read back on reopening
    public void detailsShowBookAndKeepCollect() {
        Activity recommended = open(home(), R.id.index_book_recommend_look_all_box);
        click(row(list(recommended, R.id.layout_recycler_view, 10), 1), R.id.item_recommend_books_box);
        // The details screen is launched from the intent the row click queued, so it gets the same
        // extras.
        Intent intent = shadowOf(recommended).getNextStartedActivity();
        Activity details = launch(BookDetailsActivity.class, intent);
        waitFor("details", () -> text(details, R.id.book_details_name).equals("期货交易策略"));
        // The author line joins the author label, a colon and the name.
        assertEquals(str(R.string.author) + ":李明", text(details, R.id.book_details_author));
        click(details, R.id.book_details_collect);
        // Book 2 starts uncollected, so one click sets its column to 1.
        waitFor("collected", () -> collectOf(2) == 1);
        // Reopening with the same intent reads the stored state, so the next click clears it back
        // to 0.
        Activity again = launch(BookDetailsActivity.class, intent);
        waitFor("details", () -> text(again, R.id.book_details_name).equals("期货交易策略"));
        click(again, R.id.book_details_collect);
        waitFor("uncollected", () -> collectOf(2) == 0);
        // Without pager_data, clicking collect must not fail, and the name stays empty.
        Activity missing = launch(BookDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class));
        click(missing, R.id.book_details_collect);
        assertEquals("", text(missing, R.id.book_details_name));
    }

    @Test // collect toggling both ways from the recommended list's collect box, row icon follows
    public void listCollectTogglesBothWays() {
        Activity recommended = open(home(), R.id.index_book_recommend_look_all_box);
        RecyclerView books = list(recommended, R.id.layout_recycler_view, 10);
        // Book 1 starts collected, so the first click clears it and the row icon turns to
        // ic_collect_n.
        click(row(books, 0), R.id.item_recommend_book_collect_box);
        waitFor("uncollected", () -> collectOf(1) == 0);
        assertEquals(R.mipmap.ic_collect_n, shadowOf(row(books, 0).findViewById(R.id.item_recommend_book_collect).getBackground()).getCreatedFromResId());
        click(row(books, 0), R.id.item_recommend_book_collect_box);
        waitFor("collected", () -> collectOf(1) == 1);
        assertEquals(R.mipmap.ic_collect_s, shadowOf(row(books, 0).findViewById(R.id.item_recommend_book_collect).getBackground()).getCreatedFromResId());
    }

    @Test // customer-service chat: a sent message is listed and the input cleared; empty is not sent
    public void chatListsSentMessage() {
        Activity details = launch(BookDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("pager_data", 1));
        Activity chat = open(details, R.id.book_details_link_to_buy_box);
        assertEquals(str(R.string.contact_the_customer_service), text(chat, R.id.top_nav_bar_title));
        // The chat opens with one message already listed.
        RecyclerView messages = list(chat, R.id.book_buy_recycler_view, 1);
        // This send with the input still empty adds nothing; the wait for two rows below shows
        // that only the typed message was added.
        click(chat, R.id.book_buy_input_send);
        ((TextView) chat.findViewById(R.id.book_buy_input)).setText("这本书还有货吗");
        click(chat, R.id.book_buy_input_send);
        list(chat, R.id.book_buy_recycler_view, 2);
        assertEquals("这本书还有货吗", rowText(messages, 1, R.id.item_buy_right_desc));
        assertEquals("", text(chat, R.id.book_buy_input));
    }

    @Test // collection with delete mode: collected books listed; a marked one removed from the database
    public void collectionDeletesMarkedBook() {
        Activity collect = open(home(), R.id.index_my_collect_box);
        RecyclerView books = list(collect, R.id.collect_recycler_view, 3);
        assertEquals("套期保值实务", rowText(books, 1, R.id.item_collect_name));
        // The right box of the top bar turns on delete mode, which shows the delete button.
        click(collect, R.id.top_nav_bar_right_box);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.collect_delete_btn).getVisibility());
        // Marks the second row, book 3, before deleting it.
        click(row(books, 1), R.id.collect_box);
        click(collect, R.id.collect_delete_btn);
        list(collect, R.id.collect_recycler_view, 2);
        assertEquals(0, collectOf(3));
        assertEquals(1, collectOf(1));
        // After the removal, the book that followed moves up to index 1.
        assertEquals("金融期货与股指期货", rowText(books, 1, R.id.item_collect_name));
    }

    @Test // search: 期货 lists the matching books; no match shows the empty view
    public void searchListsMatches() {
        Activity search = open(home(), R.id.index_header_bar_search_box);
        ((TextView) search.findViewById(R.id.search_top_input)).setText("期货");
        click(search, R.id.search_top_text_box);
        RecyclerView books = list(search, R.id.layout_recycler_view, 10);
        assertEquals("期货市场基础", rowText(books, 0, R.id.item_books_name));
        ((TextView) search.findViewById(R.id.search_top_input)).setText("外汇");
        click(search, R.id.search_top_text_box);
        // With no match the adapter holds one row, the empty view, which is told apart from a book
        // row by its empty_text view.
        waitFor("empty view", () -> books.getAdapter().getItemCount() == 1 && row(books, 0).findViewById(R.id.empty_text) != null);
        assertEquals(str(R.string.no_search), rowText(books, 0, R.id.empty_text));
    }

    @Test // search rule: a quote is doubled in the given SQL, so it matches literally and nothing breaks
    public void searchWithQuoteAndEmptyInput() {
        Activity search = open(home(), R.id.index_header_bar_search_box);
        TextView input = search.findViewById(R.id.search_top_input);
        input.setText("期货");
        click(search, R.id.search_top_text_box);
        RecyclerView books = list(search, R.id.layout_recycler_view, 10);
        // The whole text, quotes included, is matched as one keyword that no book name contains,
        // so the same single empty row is expected.
        input.setText("期货' or '1'='1");
        click(search, R.id.search_top_text_box);
        waitFor("empty view", () -> books.getAdapter().getItemCount() == 1 && row(books, 0).findViewById(R.id.empty_text) != null);
        input.setText("");
        click(search, R.id.search_top_text_box);
        // An empty keyword gives the input_search_text toast right after the click.
        assertEquals(str(R.string.input_search_text), toast());
    }

    @Test // message centre: opened from home with its title
    public void messageCentreOpens() {
        Activity messages = open(home(), R.id.index_msg_center_box);
        assertEquals(str(R.string.msg_center), text(messages, R.id.top_nav_bar_title));
        click(messages, R.id.top_nav_bar_back_box);
        assertTrue(messages.isFinishing());
    }

    @Test // feedback: submit checks phone, its format, then text; success thanks and clears the form
    public void feedbackSubmitChecksInOrder() {
        Activity feedback = open(home(), R.id.mine_feedback_help_box);
        TextView phone = feedback.findViewById(R.id.feedback_phone_input);
        TextView content = feedback.findViewById(R.id.feedback_context_input);
        View submit = feedback.findViewById(R.id.feedback_submit_btn);
        click(submit);
        assertEquals(str(R.string.input_phone), toast());
        // Ten digits fail the format check, as on the login screen.
        phone.setText("1380013800");
        click(submit);
        assertEquals(str(R.string.input_correct_phone), toast());
        phone.setText("13800138000");
        click(submit);
        assertEquals(str(R.string.input_feedback_context), toast());
        content.setText("希望增加更多书籍");
        click(submit);
        assertEquals(str(R.string.feedback_data_success), toast());
        // Success clears both fields, so their joined text is empty.
        assertEquals("", phone.getText().toString() + content.getText());
    }

    @Test // DatabaseManager: the asset is copied on first start only, and again once the file is gone
    public void databaseCopiedOnlyOnFirstStart() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("qh.sqlite3");
        // The file already exists before the test touches the database.
        assertTrue(file.exists());
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.execSQL("update book set collect = 1 where id = 2");
        db.close();
        // A second init with the file present keeps the changed row, so init does not copy over an
        // existing file.
        DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(1, collectOf(2));
        assertTrue(file.delete());
        // After the file is deleted, init copies the asset again, and book 2 is back to its stored
        // value of 0.
        DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(0, collectOf(2));
    }

    @Test // Utils.formatNum: plain below 10000, "w" from 10000, "亿" from 100000000, one decimal cut
    public void formatNumThresholds() {
        // An empty string gives 0.
        assertEquals("0", Utils.formatNum(""));
        assertEquals("9999", Utils.formatNum("9999"));
        assertEquals("1w", Utils.formatNum("10000"));
        // 19999 / 10000 = 1.9999, which cuts to 1.9 at one decimal and is not rounded to 2.0.
        assertEquals("1.9w", Utils.formatNum("19999"));
        // 10500 / 10000 = 1.05, which cuts to 1.0 and is shown as 1 without the trailing .0.
        assertEquals("1w", Utils.formatNum("10500"));
        // 99999999 is below 100000000, so it stays in the w range: 9999.9999 cuts to 9999.9.
        assertEquals("9999.9w", Utils.formatNum("99999999"));
        assertEquals("1亿", Utils.formatNum("100000000"));
        assertEquals("1.2亿", Utils.formatNum("120000000"));
    }
}
