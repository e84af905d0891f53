/*
 * Exercises the question-bank screens against the app's SQLite database, from the exam lists
 * through answering to the answer card and its score. Tests seed state with direct SQL through
 * DatabaseManager and launch activities with hand-built intents. They read results back from the
 * views, from the next started intent, from the latest dialog or from the database. Answer helpers
 * locate the option list of the ViewPager page on screen and click options by letter, idling after
 * each click so stored answers and selection marks catch up.
 */
package com.dalbetra.cxx_futuresbooks.question;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AnswerCardActivity;
import com.dalbetra.cxx_futuresbooks.activity.ExerciseActivity;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.QuestionActivity;
import com.dalbetra.cxx_futuresbooks.activity.QuestionDetailsActivity;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBMode;
import com.dalbetra.cxx_futuresbooks.utils.DatabaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestBase {

    @Test // practice tab: simulation exams from the database, a row opens its exam
    public void practiceTab() {
        loginAs("13800138000", "123456");
        Activity index = launch(IndexActivity.class);
        ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(1);
        RecyclerView list = index.findViewById(R.id.question_recycler_view);
        // Six rows are expected, and papers one to five fill rows 1 to 5, so row 0 is not an exam
        // title.
        waitFor("simulation exams", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("期货基础知识模拟试卷（一）", rowText(list, 1, R.id.item_question_name));
        assertEquals("期货基础知识模拟试卷（五）", rowText(list, 5, R.id.item_question_name));
        assertEquals(R.mipmap.ic_difficulty_s, shadowOf(rebound(list, 5, 1).findViewById(R.id.item_question_difficulty_five).getBackground()).getCreatedFromResId());
        View refresh = index.findViewById(R.id.question_smart_refresh_layout);
        // The title of exam 50 is changed twice, each time followed by a pull to refresh. Row 1
        // must show each new title, so every refresh rereads the database, not only the first.
        for (String title : new String[]{"模拟试卷甲", "模拟试卷乙"}) {
            sql("update exam set title = '" + title + "' where id = 50");
            pull(refresh, list, false);
            waitFor("refreshed list", () -> title.equals(rowText(list, 1, R.id.item_question_name)));
        }
        // Row 1 is exam 50, so its box must start the details screen for that id.
        row(list, 1).findViewById(R.id.item_question_box).performClick();
        assertStarted(index, "50");
    }

    @Test // exercise menu: three rows with answered progress from the database, a row opens its list
    public void exerciseMenu() {
        // Sets an answer on every problem of exams 35 and 50, so the menu's progress bars get
        // non-zero values.
        sql("update problem set my_answer = 'A' where exam_id in (35, 50)");
        Activity menu = launch(ExerciseActivity.class);
        RecyclerView list = menu.findViewById(R.id.question_recycler_view);
        waitFor("three rows", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(str(R.string.chapter_question), rowText(list, 0, R.id.item_exercise_title));
        int[] progress = {0, 6, 14};
        for (int i = 0; i < 3; i++) {
            assertEquals(progress[i], ((SeekBar) row(list, i).findViewById(R.id.item_exercise_seek_bar)).getProgress());
        }
        // Row 2 opens the simulation list: it starts the next screen with question_code 2 and the
        // exam title, the same extras list(2, …) builds below.
        row(list, 2).findViewById(R.id.item_exercise_box).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("question_code", -1));
        assertEquals(str(R.string.exam), next.getStringExtra("question_title"));
    }

    @Test // question lists: chapters open a sheet of sections, history shows progress, simulation counts
    public void questionLists() {
        // Problems 81 and 82 belong to the first history exam, which gives the (2/6) progress
        // checked below.
        sql("update problem set my_answer = 'B' where id in (81, 82)");
        Activity chapters = launch(QuestionActivity.class, list(0, str(R.string.Chapter_to_brush_the_topic)));
        RecyclerView rows = chapters.findViewById(R.id.special_recommend_recycler_view);
        waitFor("chapters", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(str(R.string.Chapter_to_brush_the_topic), text(chapters, R.id.top_nav_bar_title));
        assertEquals("第一章 期货市场概述", rowText(rows, 0, R.id.item_question_list_question_title));
        // The second line of row 0 counts the chapter's sections; the dialog opened by its box
        // lists them.
        assertEquals("共2节测试", rowText(rows, 0, R.id.item_question_list_question_progress));
        row(rows, 0).findViewById(R.id.item_question_list_box).performClick();
        // The sections appear in the latest dialog, and its ListView is found by type under the
        // dialog window's root view.
        ListView sections = (ListView) find(ShadowDialog.getLatestDialog(), v -> v instanceof ListView);
        assertEquals("第二节 期货市场的功能与作用", sections.getAdapter().getItem(1));
        // Clicking position 1, the second section, must start the details screen for exam id 2.
        sections.performItemClick(null, 1, 1);
        assertStarted(chapters, "2");

        Activity history = launch(QuestionActivity.class, list(1, str(R.string.A_daily_practice)));
        RecyclerView historyRows = history.findViewById(R.id.special_recommend_recycler_view);
        waitFor("history exams", () -> historyRows.getAdapter().getItemCount() == 15);
        assertEquals("完成进度  (2/6)", rowText(historyRows, 0, R.id.item_question_list_question_progress));

        Activity simulation = launch(QuestionActivity.class, list(2, str(R.string.exam)));
        RecyclerView examRows = simulation.findViewById(R.id.special_recommend_recycler_view);
        waitFor("simulation exams", () -> examRows.getAdapter().getItemCount() == 7);
        // Simulation rows use the exam title and count fields; row 1 holds the second paper, with
        // 6 problems.
        assertEquals("期货基础知识模拟试卷（二）", rowText(examRows, 1, R.id.item_question_list_exam_title));
        assertEquals("共6题", rowText(examRows, 1, R.id.item_question_list_exam_count));
    }

    @Test // answering: options show as value、answer, a choice is stored and still selected on reopening
    public void answering() {
        // The first history exam starts on problem 81, so its options come from the option rows
        // with that problem id.
        Activity details = openFirstExam(1);
        // Each option reads as its letter, the 、 mark, then the option text stored in the
        // database.
        assertEquals("A、" + option(81, "A"), rowText(options(details), 0, R.id.item_question_details_answer));
        choose(details, "B");
        waitFor("stored answer", () -> "B".equals(myAnswer(81)));
        // The activity is finished and a new one is launched with the same intent, so the
        // selection must come back from the database.
        details.finish();
        Activity again = launch(QuestionDetailsActivity.class, details.getIntent());
        waitFor("problems", () -> text(again, R.id.question_details_count_text).equals("1/6"));
        assertTrue(selected(options(again), 1));
        assertFalse(selected(options(again), 0));
    }

    @Test // answer card and score: a simulation exam answered all right scores 100
    public void answerCardAndScore() {
        Activity details = openFirstExam(2);
        // Answers for the six problems in order. Entries such as A,B are split so each letter is
        // clicked, and next is pressed after each problem.
        for (String answer : new String[]{"C", "A", "B", "A,B", "A,B,C", "A"}) {
            choose(details, answer.split(","));
            details.findViewById(R.id.question_details_next_question).performClick();
            idle();
        }
        assertEquals(str(R.string.question_card), text(details, R.id.question_details_question_btn));
        details.findViewById(R.id.question_details_question_btn).performClick();
        Activity card = launchNext(details);
        // Every problem is answered, so submitting goes straight to the score dialog with no
        // confirmation first, and 100 means all six matched.
        card.findViewById(R.id.answer_card_submit_btn).performClick();
        idle();
        assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.submit_answer_fen_count)).getText().toString());
    }

    @Test // answer selection: single replaces; multiple toggles, joins in option order, may end empty
    public void answerSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailsActivity.class)
                .putExtra(QuestionDetailsActivity.EXAM_ID, "1").putExtra("data_code", 0);
        Activity details = launch(QuestionDetailsActivity.class, intent);
        waitFor("problems", () -> text(details, R.id.question_details_count_text).equals("1/4"));
        // Problem 1 takes a single answer: choosing A then B leaves only B stored and A unmarked.
        choose(details, "A", "B");
        waitFor("single answer", () -> "B".equals(myAnswer(1)));
        assertFalse(selected(options(details), 0));
        ((ViewPager) details.findViewById(R.id.question_details_view_pager)).setCurrentItem(2);
        idle();
        // The options are clicked as D, B, A but stored as A,B,D, in option order.
        choose(details, "D", "B", "A");
        waitFor("multiple answer", () -> "A,B,D".equals(myAnswer(3)));
        // Clicking A and B again removes them and leaves D. Removing D then leaves an empty
        // string, not null.
        choose(details, "A", "B");
        waitFor("one left", () -> "D".equals(myAnswer(3)));
        choose(details, "D");
        waitFor("none left", () -> "".equals(myAnswer(3)));
        assertFalse(selected(options(details), 3));
    }

    @Test // scoring: right only on an exact match, unanswered counts wrong, partly answered asks first
    public void scoring() {
        // Loads the problems of exam 50 through the app's own DBMode query and blocks for the
        // first emitted list.
        List<ExamBean> exam = new DBMode().getExamList("select * from problem where exam_id = ?", new String[]{"50"}).blockingFirst();
        // Entry 2 stays empty, so the card must ask for confirmation before it scores.
        String[] mine = {"C", "A", "", "A", "A,B,C", "B"};
        for (int i = 0; i < mine.length; i++) exam.get(i).my_answer = mine[i];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("exam_data", GsonUtils.toJson(exam));
        Activity card = launch(AnswerCardActivity.class, intent);
        card.findViewById(R.id.answer_card_submit_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(find(confirm, v -> v instanceof TextView && str(R.string.sure_you_hand_it_in).equals(((TextView) v).getText().toString())) != null);
        // Tapping the confirm text closes the confirmation dialog and opens a separate score
        // dialog.
        find(confirm, v -> v instanceof TextView && str(R.string.confirm).equals(((TextView) v).getText().toString())).performClick();
        idle();
        Dialog score = ShadowDialog.getLatestDialog();
        assertTrue(score != confirm && score.isShowing() && !confirm.isShowing());
        assertEquals("50", ((TextView) score.findViewById(R.id.submit_answer_fen_count)).getText().toString());
    }

    /**
     * Builds the intent QuestionActivity reads. As the tests use it, question_code picks the list
     * (0 chapters, 1 history, 2 simulation exams), and question_title sets the bar title.
     */
    private static Intent list(int code, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("question_code", code).putExtra("question_title", title);
    }

    /**
     * Opens row 0 of the history list (code 1) or of the simulation list (any other code). It then
     * waits until the details screen shows 1/6, so that first exam must have six problems.
     */
    private Activity openFirstExam(int code) {
        Activity list = launch(QuestionActivity.class, list(code, str(code == 1 ? R.string.history_question : R.string.exam)));
        RecyclerView rows = list.findViewById(R.id.special_recommend_recycler_view);
        waitFor("exams", () -> rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.item_question_list_box).performClick();
        Activity details = launchNext(list);
        waitFor("problems", () -> text(details, R.id.question_details_count_text).equals("1/6"));
        return details;
    }

    /**
     * Reads the next intent started from the activity and checks that it targets
     * QuestionDetailsActivity with the exam id as a string extra.
     */
    private static void assertStarted(Activity from, String examId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(examId, next.getStringExtra(QuestionDetailsActivity.EXAM_ID));
    }

    /**
     * Several question pages can be alive in the fragment manager. The one whose
     * getUserVisibleHint is true is the page on screen, and its option list is returned.
     */
    private static RecyclerView options(Activity details) {
        for (Fragment page : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) return page.getView().findViewById(R.id.question_details_recycler_view);
        }
        throw new AssertionError("no page on screen");
    }

    private static void choose(Activity details, String... values) {
        for (String value : values) {
            // The first letter maps to a row: 'A' is position 0, and 'C' is 'C' - 'A' = 2. Idling
            // after each click lets the stored answer and the marks update before the next click.
            row(options(details), value.charAt(0) - 'A').findViewById(R.id.item_question_details_box).performClick();
            idle();
        }
    }

    private static boolean selected(RecyclerView options, int position) {
        View mark = row(options, position).findViewById(R.id.item_question_details_select_view);
        // An option counts as selected when its mark's background was built from the selected
        // drawable.
        return shadowOf(mark.getBackground()).getCreatedFromResId() == R.drawable.item_question_details_select_s;
    }

    private static View find(Dialog dialog, Predicate<View> match) {
        return find(dialog.getWindow().getDecorView(), match);
    }

    /**
     * Each call opens the database, runs one statement and closes its handle.
     */
    private static void sql(String statement) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        database.execSQL(statement);
        database.close();
    }

    private static String myAnswer(int problemId) {
        return query("select my_answer from problem where id = ?", problemId);
    }

    private static String option(int problemId, String value) {
        return query("select answer from option where problem_id = ? and value = '" + value + "'", problemId);
    }

    /**
     * Binds the problem id as the one argument and returns column 0 of the first row. If no row
     * matches, getString on the cursor throws and the test fails. The cursor is closed by
     * try-with-resources, and the database in finally.
     */
    private static String query(String sql, int problemId) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(problemId)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            database.close();
        }
    }
}
