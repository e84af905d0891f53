/*
 * Reads and writes the local SQLite exam data: chapters, sections, problems, their options,
 * per-problem answers and a saved talk history. Each public method wraps its work in
 * Observable.create, so nothing touches the database until subscription, and each new subscription
 * runs the query again. Query methods walk a cursor, build beans row by row and call the private
 * helpers for nested lists or counts; each helper opens and closes its own database handle through
 * DatabaseManager. Results are emitted once through onNext, and an exception thrown inside
 * subscribe reaches the subscriber as onError.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.exma;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalbetra.cxx_futuresbooks.request.bean.exma.ChapterBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamAnswerBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.HistoryBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionCountBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;
import com.dalbetra.cxx_futuresbooks.utils.DatabaseManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class DBMode implements DBContract.mode

{

    @Override
    public Observable<List<QuestionListBean>> getQuestionsList(final int chapterStyle, final String sql, final String[] where, final String countSql, final String titleCountSql) {
        return Observable.create(new ObservableOnSubscribe<List<QuestionListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionListBean>> emitter) throws Exception {
                // Rows are appended in cursor order, so the emitted list keeps the order produced
                // by the caller's sql.
                List<QuestionListBean> list = new ArrayList<>();
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                // sql and where come straight from the caller; where must supply one value for
                // each ? in sql.
                Cursor cursor = database.rawQuery(sql, where);
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    // style 0 is keyed by chapter index, the others by row id
                    int id = chapterStyle == 0 ? cursor.getInt(cursor.getColumnIndex("index")) : cursor.getInt(cursor.getColumnIndex("id"));

                    // countSql gets one argument: the title for style 1, and id for the
                    // other styles.
                    long question_count = selectCount(countSql, new String[]{chapterStyle == 1 ? title : String.valueOf(id)});
                    // Style 2 never runs titleCountSql and always stores 0 as the answered count.
                    long answer_count = chapterStyle == 2 ? 0 : selectCount(titleCountSql, new String[]{title});
                    // Example: with chapterStyle 1, a row titled T with id 7 binds T into
                    // countSql; with style 0 or 2 it binds "7" instead.
                    list.add(new QuestionListBean(id, title, question_count, answer_count, chapterStyle));
                }

                // The cursor and database are closed before emitting, so subscribers never receive
                // an open cursor.
                DatabaseManager.closeCloseable(cursor, database);
                // An empty result is reported as an error rather than as an empty list, so the
                // view's onError also covers "nothing found".
                if (list.size() == 0) {
                    emitter.onError(new Throwable("Questions List Error ！！！！"));
                } else {
                    emitter.onNext(list);
                }
            }
        });
    }

    @Override
    public Observable<List<QuestionListBean>> getChaptersList() {
        return Observable.create(new ObservableOnSubscribe<List<QuestionListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionListBean>> emitter) throws Exception {
                List<QuestionListBean> list = new ArrayList<>();
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                // Each chapter row runs one extra section query, so N chapters cost N+1 queries.
                Cursor cursor = database.rawQuery("select * from chapter", null);
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    int chapter_index = cursor.getInt(cursor.getColumnIndex("index"));
                    // Sections are matched by the chapter's "index" column, not by its id.
                    List<ChapterBean> chapterBeans = selectChapterList(chapter_index);
                    list.add(new QuestionListBean(chapter_index, title, chapterBeans));
                }

                DatabaseManager.closeCloseable(cursor, database);
                // As in getQuestionsList, an empty chapter table is reported as an error.
                if (list.size() == 0) {
                    emitter.onError(new Throwable("select chapters error ！！！！"));
                } else {
                    emitter.onNext(list);
                }
            }
        });
    }

    @Override
    public Observable<List<ExamBean>> getExamList(String sql, String[] where) {
        return Observable.create(new ObservableOnSubscribe<List<ExamBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExamBean>> emitter) throws Exception {
                List<ExamBean> list = new ArrayList<>();
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                Cursor cursor = database.rawQuery(sql, where);
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String right_answer = cursor.getString(cursor.getColumnIndex("right_answer"));
                    String explain = cursor.getString(cursor.getColumnIndex("explain"));
                    // A NULL my_answer (never answered) reads as "", like an answer cleared again.
                    String my_answer = cursor.isNull(cursor.getColumnIndex("my_answer")) ? "" : cursor.getString(cursor.getColumnIndex("my_answer"));
                    int exam_id = cursor.getInt(cursor.getColumnIndex("exam_id"));
                    int problem_id = cursor.getInt(cursor.getColumnIndex("id"));
                    // my_answer is passed on so each option can be flagged as selected or not.
                    List<ExamAnswerBean> answerBeans = selectAnswerList(problem_id, my_answer);

                    list.add(new ExamBean(problem_id, title, type, right_answer, explain, exam_id, my_answer, answerBeans));
                }

                DatabaseManager.closeCloseable(cursor, database);
                // No matching problems is reported as an error, using the same message text as
                // getChaptersList.
                if (list.size() == 0) {
                    emitter.onError(new Throwable("select chapters error ！！！！"));
                } else {
                    emitter.onNext(list);
                }
            }
        });
    }

    @Override
    public Observable<Object> updateExamAnswer(final ExamBean bean) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                ContentValues contentValues = new ContentValues();
                // Writes the bean's my_answer as it stands; an empty string clears the answer and
                // leaves the problem out of the answered counts in getQuestionCount.
                contentValues.put("my_answer", bean.my_answer);
                // Only the row whose id equals bean.id changes.
                int update = database.update("problem", contentValues, "id = ?", new String[]{String.valueOf(bean.id)});
                DatabaseManager.closeCloseable(database);
                // Emits the number of rows updated, boxed as Object; 0 means no problem had that
                // id.
                emitter.onNext(update);
            }
        });

    }

    @Override
    public Observable<List<QuestionCountBean>> getQuestionCount() {
        return Observable.create(new ObservableOnSubscribe<List<QuestionCountBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionCountBean>> emitter) throws Exception {
                List<QuestionCountBean> countBeans = new ArrayList<>();

                // Builds exactly three entries in fixed order: index 0 for exam_id up to 34, index
                // 1 for 35 to 49, and index 2 for 50 to 56; problems with a higher exam_id are
                // counted in none of them.
                long history_count = selectCount("select count(*) from problem where exam_id<=34", null);
                // In SQLite a NULL my_answer compared with != '' gives NULL, not true, so both
                // never-answered and cleared problems are left out of the answered count.
                long history_my_count = selectCount("select count(*) from problem where exam_id<=34 and my_answer !=''", null);
                countBeans.add(new QuestionCountBean(history_count, history_my_count));

                // Each of the six counts goes through selectCount, which opens and closes its own
                // database handle, so one call performs six separate queries.
                long real_years_count = selectCount("select count(*) from problem where exam_id>=35 and exam_id<=49", null);
                long real_year_my_count = selectCount("select count(*) from problem where exam_id>=35 and exam_id<=49 and my_answer !=''", null);

                countBeans.add(new QuestionCountBean(real_years_count, real_year_my_count));

                long simulation_count = selectCount("select count(*) from problem where exam_id>=50 and exam_id<=56", null);
                long simulation_my_count = selectCount("select count(*) from problem where exam_id>=50 and exam_id<=56 and my_answer !=''", null);

                countBeans.add(new QuestionCountBean(simulation_count, simulation_my_count));


                emitter.onNext(countBeans);
            }
        });
    }

    @Override
    public Observable<List<HistoryBean>> getHistoryTalk() {
        return Observable.create(new ObservableOnSubscribe<List<HistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HistoryBean>> emitter) throws Exception {
                List<HistoryBean> beans = new ArrayList<>();
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                // Reads the table named "histroy", the same name insertHistoryTalk writes to.
                Cursor cursor = database.rawQuery("select * from histroy", null);

                while (cursor.moveToNext()) {
                    String talk_context = cursor.getString(cursor.getColumnIndex("talk_context"));
                    String talk_title = cursor.getString(cursor.getColumnIndex("talk_title"));
                    String talk_type = cursor.getString(cursor.getColumnIndex("talk_type"));
                    String talk_id = cursor.getString(cursor.getColumnIndex("talk_id"));
                    String talk_user_id = cursor.getString(cursor.getColumnIndex("talk_user_id"));
                    String user_uuid = cursor.getString(cursor.getColumnIndex("user_uuid"));
                    String save_time = cursor.getString(cursor.getColumnIndex("save_time"));
                    beans.add(new HistoryBean(talk_context, talk_title, talk_type, talk_id, talk_user_id, user_uuid, save_time));
                }

                DatabaseManager.closeCloseable(cursor, database);

                // Unlike the exam queries, an empty history is emitted as an empty list, not as an
                // error.
                emitter.onNext(beans);

            }
        });
    }

    @Override
    public Observable<Long> insertHistoryTalk(final HistoryBean bean) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                ContentValues contentValues = new ContentValues();


                contentValues.put("talk_title", bean.getTalk_title());
                contentValues.put("talk_type", bean.getTalk_type());
                contentValues.put("talk_context", bean.getTalk_context());
                contentValues.put("talk_id", bean.getTalk_id());
                contentValues.put("talk_user_id", bean.getTalk_user_id());
                contentValues.put("user_uuid", bean.getUser_uuid());
                contentValues.put("save_time", bean.getSave_time());

                // Per SQLiteDatabase.insert, the emitted value is the new row id, or -1 if the
                // insert failed.
                long insert = database.insert("histroy", null, contentValues);

                DatabaseManager.closeCloseable(database);

                emitter.onNext(insert);

            }
        });
    }


    /**
     * Flags each option of a problem whose value appears in the comma-separated my_answer.
     * Example: "A,C" splits into A and C, so the options valued A and C get isMyAnswer true and B
     * stays false.
     */
    private List<ExamAnswerBean> selectAnswerList(int problemId, String my_answer) {
        // Matching is exact and case-sensitive, and a space after a comma stays part of the next
        // value, so " C" would not match C.
        List<String> my_answer_list = Arrays.asList(my_answer.split(","));
        List<ExamAnswerBean> answerBeans = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery("select * from option where problem_id = ?", new String[]{String.valueOf(problemId)});
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndex("value"));
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            int problem_id = cursor.getInt(cursor.getColumnIndex("problem_id"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            boolean isMyAnswer = false;
            // The loop keeps going after a match; a duplicate value in my_answer still sets the
            // flag to true only once.
            for (String string : my_answer_list) {
                if (string.equals(value)) {
                    isMyAnswer = true;
                }
            }
            answerBeans.add(new ExamAnswerBean(id, value, answer, problem_id, isMyAnswer));
        }
        DatabaseManager.closeCloseable(cursor, database);
        return answerBeans;
    }

    /**
     * Returns the sections whose chapter_id equals the given chapter index, in cursor order; an
     * empty list is returned if there are none.
     */
    private List<ChapterBean> selectChapterList(int chapter_id) {
        List<ChapterBean> chapterBeans = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery("select * from section where chapter_id = ?", new String[]{String.valueOf(chapter_id)});
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex("title"));
            int exam_id = cursor.getInt(cursor.getColumnIndex("exam_id"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));

            chapterBeans.add(new ChapterBean(id, exam_id, title));
        }
        DatabaseManager.closeCloseable(cursor, database);
        return chapterBeans;
    }

    /**
     * Runs a query expected to return a count in its first column and reads that column from the
     * first row.
     */
    private static long selectCount(String sql, String[] where) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(sql, where);
        // A count(*) query always returns exactly one row, so moveToFirst lands on it even when
        // the count is zero.
        cursor.moveToFirst();
        // The value is read with getInt and then widened to long.
        long count = cursor.getInt(0);
        DatabaseManager.closeCloseable(cursor, database);
        return count;
    }
}
