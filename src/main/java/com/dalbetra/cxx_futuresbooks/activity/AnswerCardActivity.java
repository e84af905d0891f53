/*
 * Shows an exam's questions as a six-column answer card, lets the user submit, scores the answers
 * and returns a chosen question to the caller. The question list arrives as JSON in the launching
 * intent and is kept in mExamBeanList. The adapter, the answered-count check, the scoring pass and
 * the presenter callback all read or refill that list. Tapping a card item ends the activity with
 * a result holding that position and whether answers should be shown. The submit button either
 * asks for confirmation or scores at once, depending on how many questions have an answer.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.AnswerCardAdapter;
import com.dalbetra.cxx_futuresbooks.dialog.SubmitAnswerDialog;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.exma.DBPresenter;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.dialog.MessageDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnswerCardActivity extends BaseMVPActivity<DBPresenter> implements DBContract.view<List<ExamBean>> {
    private static final String EXAM_DATA = "exam_data";
    @BindView(R.id.top_nav_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.answer_card_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.answer_card_submit_btn)
    Button mCardSubmitBtn;

    private AnswerCardAdapter mAnswerCardAdapter;
    private List<ExamBean> mExamBeanList = new ArrayList<>();
    private MessageDialog mMessageDialog;
    private SubmitAnswerDialog mSubmitAnswerDialog;
    /**
     * Number of correct answers from the last submitAnswer pass; it stays 0 until a submission, so
     * setIntentData reports show_answer false before then.
     */
    private int mCorrectCount;
    /**
     * Count of questions with a non-empty my_answer, refreshed by submitPager and compared with
     * the list size to decide whether submitting needs confirmation.
     */
    private int mSelectedCount;
    private static final int REQUEST_CODE = 200;
    private static final int RESULT_CODE = 201;
    private DBPresenter mDBPresenter;

    /**
     * Starts for a result with request code 200. Tapping a card item later answers with result
     * code 201 and the data_position and show_answer extras.
     */
    public static void startActivity(Activity activity, String examJson) {
        Intent intent = new Intent(activity, AnswerCardActivity.class);
        intent.putExtra(EXAM_DATA, examJson);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initView() {
        initDialog();
        String json = getIntent().getStringExtra(EXAM_DATA);
        // A parse result that is null or empty leaves mExamBeanList empty, so the grid shows
        // nothing and submitPager keeps the submit button disabled.
        List<ExamBean> list = GsonUtils.fromJson(json,
                new TypeToken<List<ExamBean>>() {
                }.getType());
        if (list != null && list.size() != 0) {
            mExamBeanList.addAll(list);
        }
        mNavigationBarTitle.setText(getResources().getString(R.string.question_card));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAnswerCardAdapter = new AnswerCardAdapter(R.layout.item_answer_card, mExamBeanList);
        mAnswerCardAdapter.setOnItemChildClickListener((adapter, view, position) -> setIntentData(position));
        mRecyclerView.setAdapter(mAnswerCardAdapter);
        // Runs after the adapter is set, so the button's enabled state matches the loaded answers.
        submitPager();
    }

    private void initDialog() {
        mMessageDialog = new MessageDialog.Builder(mContext)
                .setContentText(getResources().getString(R.string.sure_you_hand_it_in))
                .setGravity(Gravity.CENTER)
                .setLeftTextColor(R.color.colorGray)
                .setRightTextColor(R.color.colorBlue)
                .setLeftText(getResources().getString(R.string.cancel))
                .setRightText(getResources().getString(R.string.confirm))
                .addViewOnclick(new MessageDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                        submitAnswer();
                    }

                    @Override
                    public void onCancelClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        mSubmitAnswerDialog = new SubmitAnswerDialog(mContext);
    }

    /**
     * Returns the tapped position and ends the activity; show_answer is true only after a
     * submission that found at least one correct answer.
     */
    private void setIntentData(int position) {
        Intent intent = new Intent();
        intent.putExtra("data_position", position);
        intent.putExtra("show_answer", mCorrectCount != 0);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.answer_card_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_card_submit_btn:
                // With 10 questions and 7 answered, 7 < 10, so the confirmation dialog appears and
                // scoring runs only on confirm; with all 10 answered it scores at once.
                if (mSelectedCount < mExamBeanList.size()) {
                    if (mMessageDialog != null) {
                        mMessageDialog.show();
                    }
                } else {
                    submitAnswer();
                }
                break;
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitAnswer() {
        // Reset first so a second submission does not add to the previous count.
        mCorrectCount = 0;
        for (ExamBean item : mExamBeanList) {
            // An empty my_answer counts as unanswered and is marked isRight 1, like a wrong
            // answer; a match sets isRight 0. my_answer must be non-null, or equals throws.
            if (!item.my_answer.equals("")) {
                if (item.right_answer.equals(item.my_answer)) {
                    item.isRight = 0;
                    mCorrectCount++;
                } else {
                    item.isRight = 1;
                }
            } else {
                item.isRight = 1;
            }
        }
        // The score is out of 100: 100 divided by the question count, times the correct count;
        // 50 questions with 40 correct gives 2 × 40 = 80.0.
        float myScore = 100.0F / mExamBeanList.size() * mCorrectCount;
        if (mAnswerCardAdapter != null) {
            // Hands the list, now carrying isRight flags, back to the adapter so the items redraw.
            mAnswerCardAdapter.setNewData(mExamBeanList);
        }
        // The pattern keeps at most one decimal and drops a zero fraction: 80.0 shows as "80" and
        // 7.5 as "7.5".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (mSubmitAnswerDialog != null) {
            mSubmitAnswerDialog.show(decimalFormat.format(myScore));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected DBPresenter createPresenter() {
        mDBPresenter = new DBPresenter();
        return mDBPresenter;
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs here keeps no dialog window open after the activity is gone.
        super.onDestroy();
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
        }
        if (mSubmitAnswerDialog != null) {
            mSubmitAnswerDialog.dismiss();
        }
    }

    // 动态判断提交按钮的启用状态
    private void submitPager() {
        // One answered question is enough to enable the button; with none answered, or an empty
        // list, it stays disabled.
        mSelectedCount = 0;
        for (int i = 0; i < mExamBeanList.size(); i++) {
            if (!mExamBeanList.get(i).my_answer.equals("")) {
                mSelectedCount++;
            }
        }
        if (mCardSubmitBtn != null) {
            mCardSubmitBtn.setEnabled(mSelectedCount != 0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(List<ExamBean> data) {
        // Clears and refills the existing list object instead of replacing the field. It then
        // refreshes the adapter and recounts answered questions so the button matches the new
        // data; data must be non-null.
        mExamBeanList.clear();
        mExamBeanList.addAll(data);
        if (mAnswerCardAdapter != null) {
            mAnswerCardAdapter.setNewData(mExamBeanList);
        }
        submitPager();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(Object object) {
    }
}
