/*
 * Dialog that shows a question's answer and its analysis, and closes when either the close area or
 * the outer box is tapped.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class QuestionDialog extends BaseDialog {
    @BindView(R.id.dialog_question_answer_text)
    TextView mQuestionAnswerText;
    @BindView(R.id.dialog_question_answer_analysis)
    TextView mQuestionAnswerAnalysis;

    public QuestionDialog(Context context) {
        super(context);
    }

    /**
     * Opens the dialog first, then fills the two text views. Each view is set only when its field
     * is non-null, meaning the binding has assigned it. The answer gets a fixed label in front,
     * while the analysis is shown as given.
     */
    public void show(String answer,String analysis) {
        show();
        if (mQuestionAnswerText != null) {
            mQuestionAnswerText.setText("答案："+answer);
        }
        if (mQuestionAnswerAnalysis != null) {
            mQuestionAnswerAnalysis.setText(analysis);
        }
    }

    @OnClick({R.id.dialog_question_box, R.id.dialog_question_close_box})
    public void onViewClicked(View view) {
        // Both ids share one dismiss branch; any other id does nothing.
        switch (view.getId()) {
            case R.id.dialog_question_box:
            case R.id.dialog_question_close_box:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question;
    }

    @Override
    protected void initView() {
    }
}
