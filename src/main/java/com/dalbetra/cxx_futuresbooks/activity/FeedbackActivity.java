/*
 * Collects a phone number and feedback text, checks them on submit, and reports the outcome with
 * short toasts. The submit button and the back box share onViewClicked. submitData validates the
 * inputs in order and, when all checks pass, shows a confirmation and clears both fields.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseActivity;

public class FeedbackActivity extends BaseActivity{


    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.feedback_phone_input)
    EditText mFeedbackPhoneInput;
    @BindView(R.id.feedback_context_input)
    EditText mFeedbackContextInput;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.suggestion));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.feedback_submit_btn})
    public void onViewClicked(View view) {
        // Any id other than the submit button closes the screen; the only other bound id is the
        // back box.
        switch (view.getId()){
            case R.id.feedback_submit_btn:submitData(); break;
            default:
                finish();
                break;
        }
    }

    private void submitData(){
        String phone = mFeedbackPhoneInput.getText().toString();
        String text = mFeedbackContextInput.getText().toString();
        // Checks stop at the first failure, each with its own toast: empty phone, then a phone
        // that RegexUtils.isMobileExact rejects, then empty text.
        if(phone.isEmpty()){
            //请输入手机号
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }else {
            if(!RegexUtils.isMobileExact(phone)){
                //请输入正确手机号
                ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
                return;
            }
        }
        // The text is not trimmed, so content made only of spaces passes this check.
        if(text.isEmpty()){
            //请输入您的宝贵意见
            ToastUtils.showShort(getResources().getString(R.string.input_feedback_context));
            return;
        }
        // Reaching this point means all three checks passed; both inputs are then emptied for
        // another entry.
        ToastUtils.showShort(getResources().getString(R.string.feedback_data_success));
        mFeedbackContextInput.setText("");
        mFeedbackPhoneInput.setText("");
    }
}
