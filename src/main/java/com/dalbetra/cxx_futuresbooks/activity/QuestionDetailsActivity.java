/*
 * Shows the problems of one exam_id as ViewPager pages, one QuestionDetailsFragment per problem,
 * with a page counter, previous and next buttons and a button that opens either an answer dialog
 * or an answer card screen. initView sends the exam_id query to DBPresenter; onSuccess fills
 * mExamBeanList and mFragmentsList in the same order, so a pager index names the same problem in
 * both. The mode code decides the button label: code 2 shows the answer card label, others the
 * analysis label, and onActivityResult can switch it to analysis. Sticky events with code 3030
 * copy my_answer into the current page's bean, so the answer card receives answered state.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.dialog.QuestionDialog;
import com.dalbetra.cxx_futuresbooks.fragment.QuestionDetailsFragment;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.winks.utils.adapter.FragmentAdapter;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailsActivity extends BaseMVPActivity<DBPresenter> implements ViewPager.OnPageChangeListener, DBContract.view<List<ExamBean>> {
    /**
     * Key shared with callers; startActivity writes the exam id under it.
     */
    public static final String EXAM_ID = "exam_id";
    private static final String DATA_CODE = "data_code";
    private static String DATA = "data";
    private static final String DATA_IS_CHAPTER = "data_is_chapter";
    @BindView(R.id.question_details_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.question_details_type)
    TextView mQuestionDetailsType;
    @BindView(R.id.question_details_count_text)
    TextView mQuestionDetailsCountText;
    @BindView(R.id.question_details_question_btn)
    Button mQuestionDetailsBtn;
    @BindView(R.id.top_nav_bar_back_image)
    ImageView mNavigationBarBackImg;
    @BindView(R.id.top_navigation_bar_box)
    LinearLayout mNavigationBarBox;

    /**
     * Kept index-aligned with mExamBeanList; page i shows bean i.
     */
    private List<Fragment> mFragmentsList = new ArrayList<>();
    private List<ExamBean> mExamBeanList = new ArrayList<>();
    private DBPresenter mDBPresenter;
    private FragmentAdapter mFragmentAdapter;
    private QuestionDialog mQuestionDialog;
    /**
     * Bean of the visible page, refreshed each time the analysis button is tapped.
     */
    private ExamBean mCurrExamBean;
    private boolean mShowAnswer = true;//true:答案解析 false:答题卡

    @Override
    protected boolean isRegisterEvenetBus() {
        return true;
    }

    /**
     * examId travels as a string and is used as the single query argument in initView.
     */
    public static void startActivity(Activity activity, String examId, int code) {
        Intent intent = new Intent(activity, QuestionDetailsActivity.class);
        intent.putExtra(DATA_CODE, code);
        intent.putExtra(EXAM_ID, examId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing code gives 0, so analysis mode is the default.
        mShowAnswer = getIntent().getIntExtra(DATA_CODE, 0) != 2;//2--->答题卡
        mStatusBarTopView.setBackgroundColor(Color.TRANSPARENT);
        mNavigationBarBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
        mNavigationBarBox.setBackgroundColor(Color.TRANSPARENT);
        //ViewPager滑动事件
        mViewPager.addOnPageChangeListener(this);
        //初始化ViewPaperAdapter
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentsList);
        // The adapter starts over an empty list; pages appear only once onSuccess fills it.
        mViewPager.setAdapter(mFragmentAdapter);

        //题目数据：按上个页面携带的题ID查询
        if (mDBPresenter != null)
            mDBPresenter.getExamList("select * from problem where exam_id = ?",
                    new String[]{getIntent().getStringExtra(EXAM_ID)});

        // The label also selects the click branch, because onViewClicked compares the button's own
        // text.
        mQuestionDetailsBtn.setText(getResources().getString( mShowAnswer ? R.string.question_analysis : R.string.question_card));
    }

    /**
     * Enlarges the first enlargedLength characters to 22dip; for "12/30" with enlargedLength 2
     * only "12" grows. The type text is read from the bean at the current page, so the bean list
     * must hold that index.
     */
    private void setQuestionCount(String textContent, int enlargedLength) {
        //题目数量：1/5
        SpannableString spanText = new SpannableString(textContent);
        AbsoluteSizeSpan sizeSpan_22 = new AbsoluteSizeSpan(22, true);
        spanText.setSpan(sizeSpan_22, 0, enlargedLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置当前题号字体大小 true表示单位为dip
        if (mQuestionDetailsCountText != null) mQuestionDetailsCountText.setText(spanText);
        if (mQuestionDetailsType != null)
            mQuestionDetailsType.setText(mExamBeanList.get(mViewPager.getCurrentItem()).type);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_question_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position 4 of 10 pages gives "5/10" with one enlarged character.
     */
    @Override
    public void onPageSelected(int position) {
        //更新题号显示
        setQuestionCount((position + 1) + "/" + mFragmentsList.size(), String.valueOf(position + 1).length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected DBPresenter createPresenter() {
        mDBPresenter = new DBPresenter();
        return mDBPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 201 is handled, and its intent must carry extras: data_position picks
        // the page and show_answer switches the label to analysis; it never switches back here.
        super.onActivityResult(requestCode, resultCode, data);
        //答题卡返回
        if (resultCode == 201) {
            int position = data.getExtras().getInt("data_position");
            boolean showAnswer = data.getExtras().getBoolean("show_answer");
            if(mViewPager != null) mViewPager.setCurrentItem(position);
            if(showAnswer) {
                if(mQuestionDetailsBtn != null) mQuestionDetailsBtn.setText(getResources().getString(  R.string.question_analysis));
            }
        }
    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.question_details_last_question, R.id.question_details_next_question, R.id.question_details_question_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.question_details_last_question:
                onLastQuestion();
                break;
            case R.id.question_details_next_question:
                onNextQuestion();
                break;
            case R.id.question_details_question_btn:
                    // The analysis label opens a dialog with the current bean's right_answer and
                    // explain; otherwise the whole bean list, with any my_answer values synced
                    // from events, goes to AnswerCardActivity as JSON.
                    if (mQuestionDetailsBtn.getText().toString().equals(getResources().getString( R.string.question_analysis))) {
                        if (mViewPager != null)
                            mCurrExamBean = mExamBeanList.get(mViewPager.getCurrentItem());
                        // If the pager is null the bean from an earlier tap is reused; this
                        // returns only if none was ever set.
                        if (mCurrExamBean == null) return;
                        mQuestionDialog = new QuestionDialog(mContext);
                        mQuestionDialog.show(mCurrExamBean.right_answer, mCurrExamBean.explain);
                    } else {
                        AnswerCardActivity.startActivity(this, GsonUtils.toJson(mExamBeanList));
                    }
        }
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);
        // The answer is written to the page on screen, not matched by id, and the event is removed
        // so it is not delivered again.
        switch (event.getCode()) {
            //作答结果：同步当前题目的答案
            case QuestionDetailsFragment.REFRESH_DATA:
                ExamBean examBean = (ExamBean) event.getData();
                if (examBean != null)
                    mExamBeanList.get(mViewPager.getCurrentItem()).my_answer = examBean.my_answer;

                EventBusUtlis.removeStickyEvent(event);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an answer dialog still open when the activity ends.
        if (mQuestionDialog != null)
            mQuestionDialog.dismiss();
    }

    private void onNextQuestion() {
        if (mViewPager != null) {
            // The guard compares the page index with the list size; otherwise the pager moves one
            // page forward.
            if (mViewPager.getCurrentItem() == mExamBeanList.size()) return;
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    private void onLastQuestion() {
        if (mViewPager != null) {
            // Stops at the first page.
            if (mViewPager.getCurrentItem() == 0) return;
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onSuccess(List<ExamBean> data) {
        // A null result leaves the current pages as they are.
        if (data == null) return;
        mExamBeanList.clear();
        mExamBeanList.addAll(data);
        for (ExamBean examBean : data) {
            // Fragments are appended in bean order; the flag is true only for code 2.
            mFragmentsList.add(QuestionDetailsFragment.newInstance(examBean, getIntent().getIntExtra(DATA_CODE, 0) == 2));
        }
        if (mFragmentAdapter != null) mFragmentAdapter.setList(mFragmentsList);
        // Keeps every page alive so swiping never rebuilds a fragment; 10 problems give a limit of
        // 9.
        if (mViewPager != null) mViewPager.setOffscreenPageLimit(mFragmentsList.size() - 1);
        // The counter starts at the first page, with its single digit enlarged.
        setQuestionCount("1/" + mFragmentsList.size(), "1".length());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(Object msg) {

    }
}
