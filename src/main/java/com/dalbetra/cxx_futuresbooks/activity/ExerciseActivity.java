/*
 * Shows a vertical list of question-count entries loaded through DBPresenter and opens
 * QuestionActivity for the tapped entry. initView asks the presenter for counts and wires the
 * adapter to mQuestionList. onSuccess refills that same list and pushes it to the adapter, while
 * the loading and error callbacks do nothing.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.ExerciseAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionCountBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseActivity extends BaseMVPActivity<DBPresenter> implements DBContract.view<List<QuestionCountBean>> {

    @BindView(R.id.question_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_nav_bar_title)
    TextView mTopNavBarTitle;
    @BindView(R.id.top_nav_bar_back_box)
    RelativeLayout mTopNavBarBackBox;

    private ExerciseAdapter mExerciseAdapter;
    /**
     * Shared with the adapter: onSuccess replaces its contents in place rather than swapping in a
     * new list.
     */
    private List<QuestionCountBean> mQuestionList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mTopNavBarTitle.setText(getResources().getString(R.string.do_exercise));
        if (mPresenter != null) {
            // The request is issued before the adapter exists. If the result arrives first,
            // onSuccess still fills mQuestionList, which the adapter below then wraps, and it
            // skips setNewData because mExerciseAdapter is still null.
            mPresenter.getQuestionCount();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mExerciseAdapter = new ExerciseAdapter(R.layout.item_exercise, mQuestionList);
        mRecyclerView.setAdapter(mExerciseAdapter);

        mExerciseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row position picks the title: 0 gives chapter_question, 1 gives
            // history_question, and any other position, e.g. 2, gives exam.
            QuestionActivity.startActivity(this, position, getResources().getString(position==0?R.string.chapter_question:position==1?R.string.history_question:R.string.exam));
        });
    }

    @Override
    public void onSuccess(List<QuestionCountBean> questionCountBeans) {
        // A null result leaves the current list and adapter unchanged.
        if (questionCountBeans == null) return;
        mQuestionList.clear();
        mQuestionList.addAll(questionCountBeans);
        if (mExerciseAdapter != null) {
            mExerciseAdapter.setNewData(mQuestionList);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(Object message) {

    }

    @Override
    protected DBPresenter createPresenter() {
        return new DBPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the back box only, so the click handler receives no view.
     */
    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }
}
