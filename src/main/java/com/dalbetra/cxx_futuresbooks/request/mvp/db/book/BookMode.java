/*
 * Reads and writes the local book table through DatabaseManager's shared database. queryBooksList
 * runs a caller-given SQL string and maps each cursor row to a BookBean by column name.
 * updateBookData writes only the collect flag of the row whose id matches the bean. Both wrap the
 * blocking work in Observable.create, so it runs on the thread the subscriber sets up, and each
 * emits a single value without calling onComplete.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.book;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.utils.DatabaseManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BookMode implements BookContract.mode {

    /**
     * Column names of the book table. bookBean looks up each one by name, so a missing or renamed
     * column makes getColumnIndex return -1.
     */
    public static final String NAME = "name";
    public static final String COVER = "cover";
    public static final String AUTHOR = "author";
    public static final String AUTHOR_INTRO = "author_intro";
    public static final String PUBLISHER = "publisher";
    public static final String INTRO = "intro";
    public static final String CATALOGUE = "catalogue";
    public static final String COLLECT = "collect";
    public static final String READ_COUNT = "read_count";
    public static final String ID = "id";
    public static final String PRICE = "price";
    public static final String RECOMMEND = "recommend";

    @Override
    public Observable<List<BookBean>> queryBooksList(String sql) {
        // An exception thrown while querying is passed by create to the subscriber's onError.
        return Observable.create(emitter -> emitter.onNext(queryBooks(sql)));
    }

    @Override
    public Observable<Integer> updateBookData(BookBean bean) {
        return Observable.create(emitter -> emitter.onNext(updateBook(bean)));
    }

    private Integer updateBook(BookBean bean) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put(COLLECT,bean.getCollect());
        // Only the collect column changes. The id is passed as a bound argument, so a bean with id
        // 7 updates the rows where id is 7. The result is the row count, which is 0 when no book
        // has that id.
        int result = db.update("book", values, ID + " = ?", new String[]{String.valueOf(bean.getId())});

        // The database is closed right after the write, before the count is returned.
        DatabaseManager.closeCloseable(db);

        return result;
    }

    private List<BookBean> queryBooks(String sql) {
        List<BookBean> beans = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // sql runs exactly as given, with no bound arguments. A query that matches nothing leaves
        // the loop at once and returns an empty list.
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            beans.add(bookBean(cursor));
        }

        // The cursor and the database are closed together only after every row has been read.
        DatabaseManager.closeCloseable(cursor, db);
        return beans;
    }

    /**
     * Reads the row at the cursor's current position. The constructor takes its arguments in a
     * different order from the reads here; for example, recommend is passed third.
     */
    private BookBean bookBean(Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex(NAME));
        String cover = cursor.getString(cursor.getColumnIndex(COVER));
        String author = cursor.getString(cursor.getColumnIndex(AUTHOR));
        String author_intro = cursor.getString(cursor.getColumnIndex(AUTHOR_INTRO));
        String publisher = cursor.getString(cursor.getColumnIndex(PUBLISHER));
        String intro = cursor.getString(cursor.getColumnIndex(INTRO));
        String catalogue = cursor.getString(cursor.getColumnIndex(CATALOGUE));
        int collect = cursor.getInt(cursor.getColumnIndex(COLLECT));
        int read_count = cursor.getInt(cursor.getColumnIndex(READ_COUNT));
        int id = cursor.getInt(cursor.getColumnIndex(ID));
        double price = cursor.getDouble(cursor.getColumnIndex(PRICE));
        String recommend = cursor.getString(cursor.getColumnIndex(RECOMMEND));

        return new BookBean(id, name, recommend, intro, author, author_intro, publisher, price, read_count, collect, catalogue, cover);
    }
}
