/*
 * Dialog that shows one caller-supplied text, fenCount, and closes when its button or outer box is
 * tapped.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class SubmitAnswerDialog extends BaseDialog {
    @BindView(R.id.submit_answer_fen_count)
    TextView mAnswerFenCount;

    public SubmitAnswerDialog(Context context) {
        super(context);
    }

    /**
     * Opens the dialog, then puts the given text into mAnswerFenCount unchanged. It skips this
     * while the field is still null because the binding has not assigned it.
     */
    public void show(String fenCount) {
        show();
        if (mAnswerFenCount != null) {
            mAnswerFenCount.setText(fenCount);
        }
    }

    @OnClick({R.id.dialog_submit_answer_btn, R.id.dialog_submit_answer_box})
    public void onViewClicked(View view) {
        // Both ids share the dismiss branch; other ids do nothing.
        switch (view.getId()) {
            case R.id.dialog_submit_answer_btn:
            case R.id.dialog_submit_answer_box:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_submit_answer;
    }

    @Override
    protected void initView() {
    }
}
