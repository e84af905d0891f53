/*
 * Shows a practice tab: a header with three entry points above a list of at most five exams of
 * type SIMULATION, loaded through DBPresenter. lazyLoadShow wires pull-to-refresh, sets up the top
 * bar, asks the presenter for the list and builds the adapter over mQuestionList. The presenter
 * answers through onSuccess or onError. mQuestionList is the single list the adapter holds, so
 * onSuccess refills it in place, and item taps index into it.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.ExerciseActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.QuestionActivity;
import com.dalbetra.cxx_futuresbooks.activity.QuestionDetailsActivity;
import com.dalbetra.cxx_futuresbooks.adapter.QuestionAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winks.utils.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseMVPFragment<DBPresenter>
        implements DBContract.view<List<QuestionListBean>>, View.OnClickListener {

    @BindView(R.id.question_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_nav_bar_title)
    TextView mTopNavBarTitle;
    @BindView(R.id.top_nav_bar_back_box)
    RelativeLayout mTopNavBarBackBox;
    @BindView(R.id.question_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private QuestionAdapter mQuestionAdapter;//列表设配器
    /**
     * Backing list shared with mQuestionAdapter; onSuccess clears and refills this same instance,
     * and the item click listener reads ids from it by position.
     */
    private List<QuestionListBean> mQuestionList = new ArrayList<>();

    @Override
    protected void lazyLoadShow() {
        // Pull-to-refresh repeats the initial request. Only onSuccess and onError(Throwable) call
        // finishRefresh to stop the spinner.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.getQuestionsList(1,
                        "select * from exam where type = ?",
                        new String[]{"SIMULATION"},
                        "select count(*) from problem where exam_id = ?",
                        "select count(*) from problem where exam_id = ? and my_answer !=''"
                );
            }
        });
        //设置状态栏亮色模式（黑色图标）
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        mTopNavBarBackBox.setVisibility(View.INVISIBLE);
        mTopNavBarTitle.setText(getResources().getString(R.string.practice_a_practice));

        if (mPresenter != null) {
            // Arguments: page 1, the exam query with its one bound value SIMULATION, then two
            // count queries that each take an exam id; turning them into QuestionListBean is left
            // to DBPresenter.
            mPresenter.getQuestionsList(
                    1,
                    "select * from exam where type = ?",
                    new String[]{"SIMULATION"},
                    "select count(*) from problem where exam_id = ?",
                    "select count(*) from problem where exam_id = ? and my_answer !=''"
            );
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is built after the request is sent. If a reply comes first, onSuccess still
        // fills mQuestionList but skips setNewData, and the adapter then picks up the filled list
        // here.
        mQuestionAdapter = new QuestionAdapter(R.layout.item_question, mQuestionList);
        mQuestionAdapter.addHeaderView(questionHeaderView());
        mRecyclerView.setAdapter(mQuestionAdapter);
        // When LoginActivity.getUserData returns true the tap is ignored. Otherwise the exam id at
        // that position is passed as a string, e.g. id 12 becomes "12", with 0 as the last
        // argument.
        mQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (LoginActivity.getUserData(getActivity())) {
                        return;
                    }
                    QuestionDetailsActivity.startActivity(
                            getActivity(),
                            mQuestionList.get(position).id + "",
                            0
                    );
                }
        );
    }

    /**
     * Inflates the header with no parent and sends taps on its banner and both boxes to onClick.
     */
    private View questionHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_question_header, null);
        headerView.findViewById(R.id.item_question_header_top_banner).setOnClickListener(this);
        headerView.findViewById(R.id.item_question_header_left_box).setOnClickListener(this);
        headerView.findViewById(R.id.item_question_header_right_box).setOnClickListener(this);
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected DBPresenter createPresenter() {
        return new DBPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public void onSuccess(List<QuestionListBean> listBeans) {
        // The spinner stops first, so it ends even when listBeans is null. At most five entries
        // are kept: 8 results become subList(0, 5), 3 become subList(0, 3), and an empty list
        // clears the display.
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
        if (listBeans == null) return;
        mQuestionList.clear();
        mQuestionList.addAll(listBeans.subList(0, Math.min(5, listBeans.size())));
        if (mQuestionAdapter != null)
            mQuestionAdapter.setNewData(mQuestionList);
    }

    @Override
    public void onClick(View v) {
        // The banner opens ExerciseActivity; the two boxes open QuestionActivity with 1 or 0 and
        // their own title string.
        switch (v.getId()) {
            case R.id.item_question_header_top_banner:
                startActivity(new Intent(getActivity(), ExerciseActivity.class));
                break;
            case R.id.item_question_header_left_box:
                QuestionActivity.startActivity(getActivity(), 1,
                        getResources().getString(R.string.A_daily_practice));
                break;
            case R.id.item_question_header_right_box:
                QuestionActivity.startActivity(getActivity(), 0,
                        getResources().getString(R.string.Chapter_to_brush_the_topic));
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoadHide() {

    }
}
