/*
 * Shows one exam question, its title and a list of answer options, and records the option the user
 * picks. newInstance stores the ExamBean and an isExam flag as arguments, onCreate reads them
 * back, and lazyLoadShow builds the list the first time the page is shown. Each tap writes the
 * adapter's answer into the ExamBean's my_answer. In exam mode the bean is then posted as a sticky
 * event with code REFRESH_DATA; otherwise it is written to the database through DBPresenter.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.QuestionDetailsAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamAnswerBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.winks.utils.base.BaseMVPFragment;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：题目详情
 */
public class QuestionDetailsFragment extends BaseMVPFragment<DBPresenter> implements DBContract.view<Object>{
    @BindView(R.id.question_details_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.question_details_title)
    TextView mQuestionDetailsTitle;
    private static final String DATA = "data";
    private static final String IS_EXAM = "isExam";
    /**
     * Event code attached to each posted answer, which receivers match on.
     */
    public static final int REFRESH_DATA = 3030;
    private ExamBean mExamBean;
    /**
     * Options being shown; once filled it is never cleared, so the adapter is built only once.
     */
    public List<ExamAnswerBean> mExamAnswerBeanList = new ArrayList<>();
    private boolean isExam;
    /**
     * The same instance createPresenter returns, kept for the updateExamAnswer call.
     */
    private DBPresenter mDBPresenter;

    /**
     * Both values travel in the argument bundle, so ExamBean must be Serializable, and onCreate
     * depends on the fragment being made here.
     */
    public static QuestionDetailsFragment newInstance(ExamBean data,boolean isExam) {
        Bundle args = new Bundle();
        args.putSerializable(DATA,data);
        args.putBoolean(IS_EXAM,isExam);
        QuestionDetailsFragment fragment = new QuestionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadShow() {
        // A non-empty list means the page is already built; a question with no options leaves it
        // empty, so setup runs again on each show.
        if(mExamAnswerBeanList.size() != 0)return;
        mExamAnswerBeanList.clear();
        mExamAnswerBeanList.addAll(mExamBean.answerBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The third adapter argument is true when type equals "单选题" (single choice) or contains
        // "判断题" (true/false), and false for other types.
        QuestionDetailsAdapter questionDetailsAdapter = new QuestionDetailsAdapter(R.layout.item_question_details, mExamAnswerBeanList,mExamBean.type.equals("单选题") || mExamBean.type.contains("判断题"));
        questionDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            questionDetailsAdapter.onSelection(position);
            // The answer is read back from the adapter after onSelection, so my_answer always
            // reflects the current selection.
            mExamBean.my_answer = questionDetailsAdapter.getAnswer();
            //如果是测试页面，通过事件发送答案
            if(isExam){
                // The sticky event carries the tapped position as a string together with the
                // ExamBean itself.
                EventBusUtlis.sendStickyEvent(new Event<>(REFRESH_DATA, String.valueOf(position),mExamBean));
            }else{//如果不是测试页面，更新到数据库
                if(mDBPresenter != null)
                    mDBPresenter.updateExamAnswer(mExamBean);
            }
        });
        mRecyclerView.setAdapter(questionDetailsAdapter);
        if(mExamBean != null)mQuestionDetailsTitle.setText(mExamBean.title);
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments that newInstance set; getArguments is assumed non-null.
        mExamBean = (ExamBean) getArguments().getSerializable(DATA);
        isExam = getArguments().getBoolean(IS_EXAM);
    }

    @Override
    protected DBPresenter createPresenter() {
        mDBPresenter = new DBPresenter();
        return mDBPresenter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_question_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
