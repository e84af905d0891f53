/*
 * Shows a list of practice entries for the mode code passed in the intent and routes a tapped row
 * either to a chapter picker or straight to the question details screen. initView reads the code
 * and title, builds the adapter over mQuestionList and asks the DBPresenter for data: the chapter
 * list for code 0, otherwise exam rows of type HISTORY (code 1) or SIMULATION (any other code)
 * with two count queries. The presenter answers through onSuccess, which refills mQuestionList in
 * place for the adapter. mDBPresenter is set in createPresenter, and every query is skipped while
 * it is still null.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.QuestionListAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ChapterBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseMVPActivity<DBPresenter> implements DBContract.view<List<QuestionListBean>>{
    /**
     * Intent extra keys that startActivity writes and initView reads back, with defaults 0 and
     * null.
     */
    private static final String QUESTION_CODE = "question_code";
    private static final String QUESTION_TITLE = "question_title";
    private String TAG = "QuestionActivity：" ;
    @BindView(R.id.special_recommend_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.special_recommend_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_nav_bar_title)
    TextView mNavigationBarTitle;
    private DBPresenter mDBPresenter;

    /**
     * Owned by the activity and handed to the adapter once; onSuccess clears and refills this same
     * instance instead of replacing it.
     */
    private List<QuestionListBean> mQuestionList = new ArrayList<>();
    private QuestionListAdapter mQuestionListAdapter;
    private QMUIBottomSheet mQMUIBottomSheet;
    private String mTitle;
    /**
     * Mode code from the intent: 0 loads chapters, 1 loads HISTORY exams, anything else loads
     * SIMULATION exams; it is also forwarded unchanged to QuestionDetailsActivity.
     */
    private int mPagerCode;
    private QMUIBottomSheet.BottomListSheetBuilder mQMUIBottomSheetBuilder;

    /**
     * The caller chooses the mode and the title text; nothing is returned to the caller.
     */
    public static void startActivity(Activity activity, int pagerCode,String title){
        Intent intent = new Intent(activity,QuestionActivity.class);
        intent.putExtra(QUESTION_CODE,pagerCode);
        intent.putExtra(QUESTION_TITLE,title);
        activity.startActivity(intent);

    }

    @Override
    protected void initView() {
        // Both pull gestures are off, so the list is filled once by the presenter and never paged
        // or refreshed by the user.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // A missing extra gives 0, which takes the chapter branch below.
        mPagerCode = getIntent().getIntExtra(QUESTION_CODE,0);
        mTitle = getIntent().getStringExtra(QUESTION_TITLE);
        mNavigationBarTitle.setText(mTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The adapter flag is false only for code 2; for example code 0 or 1 passes true.
        mQuestionListAdapter = new QuestionListAdapter(R.layout.item_question_list,
                mQuestionList,mPagerCode != 2);
        mQuestionListAdapter.setOnItemChildClickListener((adapter, view, position)->{
            // A row whose typeName equals CHAPTER opens the chapter sheet; any other row opens
            // details with its id turned into a string. A null typeName would throw here.
            if(mQuestionList.get(position).typeName.equals(QuestionListBean.CHAPTER)) {
                initMenuDialog(mQuestionList.get(position));
            }else {
                QuestionDetailsActivity.startActivity(this,mQuestionList.get(position).id+"",mPagerCode);
            }
        });
        mRecyclerView.setAdapter(mQuestionListAdapter);

        if(mPagerCode == 0){
            //以章节练习-目录
            if(mDBPresenter != null){
                mDBPresenter.getChaptersList();
            }
        }else {
            String sql = null;
            String sqlWithAnswer = null;
            // Code 1 counts problems per knowledge_point, other codes per exam_id. The second
            // query adds a non-empty my_answer test, so it counts only answered problems. Each
            // keeps one placeholder for the presenter to fill.
            if(mPagerCode == 1){

                //历史真题
                sql = "select count(*) from problem where knowledge_point = ?";
                sqlWithAnswer = "select count(*) from problem where knowledge_point = ?";
                sqlWithAnswer += " and my_answer !=''";
            }else {

                //模拟题
                sql = "select count(*) from problem where exam_id = ?";
                sqlWithAnswer = "select count(*) from problem where exam_id = ?";
                sqlWithAnswer += " and my_answer !=''";

            }
            // The exam type argument is HISTORY only for code 1; code 2 and higher all use
            // SIMULATION.
            getQuestionsList("select * from exam where type = ?",
                    new String[]{mPagerCode == 1 ? "HISTORY" : "SIMULATION"},
                    sql,sqlWithAnswer);
        }
    }

    /*
    * 章节选择弹出框
    * */
    private void initMenuDialog(QuestionListBean bean) {
        // A new builder is made on every tap, so the sheet lists only the tapped row's chapters.
        mQMUIBottomSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        mQMUIBottomSheetBuilder.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.item_question_chapter_select,null));
        // An empty chapterList returns before the sheet is built or shown, so the tap has no
        // visible effect; a null list would throw.
        if(bean.chapterList.size() == 0 ) return;
        for(ChapterBean chapterBean : bean.chapterList){
            mQMUIBottomSheetBuilder.addItem(chapterBean.title);
        }
        // Items were added in chapterList order, so the clicked position indexes straight into
        // that list to get its exam_id.
        mQMUIBottomSheetBuilder.setOnSheetItemClickListener((dialog, itemView, position, tag)-> {
            dialog.dismiss();
            QuestionDetailsActivity.startActivity(this,bean.chapterList.get(position).exam_id +"",mPagerCode);
        });
        // Kept in a field so onDestroy can close the last sheet shown.
        mQMUIBottomSheet = mQMUIBottomSheetBuilder.build();
        mQMUIBottomSheet.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a sheet still open when the activity goes away.
        if(mQMUIBottomSheet != null) mQMUIBottomSheet.dismiss();
    }

    /**
     * Forwards mPagerCode with the queries so the presenter knows which mode it serves; does
     * nothing if the presenter is not yet set.
     */
    private void getQuestionsList(String listSql,String[] where,String sql,String sqlWithAnswer) {
        if(mDBPresenter != null){
            mDBPresenter.getQuestionsList(mPagerCode,listSql,where,sql,sqlWithAnswer);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_special_recommend;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-box click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected DBPresenter createPresenter() {
        // Stored as well as returned so initView and getQuestionsList can call it directly.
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
    public void onSuccess(List<QuestionListBean> data) {
        // Clear plus addAll keeps the list instance the adapter was built on; a null result would
        // throw at addAll.
        mQuestionList.clear();
        mQuestionList.addAll(data);
        if(mQuestionListAdapter != null) mQuestionListAdapter.setNewData(mQuestionList);
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged; the list keeps its previous contents.
        LogUtils.e(TAG+e);
    }

    @Override
    public void onError(Object msg) {

    }
}
