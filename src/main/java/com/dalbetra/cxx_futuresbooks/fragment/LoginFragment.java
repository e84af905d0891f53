/*
 * Login form that checks the phone, password and agreement box, then sends a credential map to
 * LoginPresenter. On a successful reply it saves the user locally and closes the host activity.
 * lazyLoadShow restores the agreement box from SPUtils under the key agreement, writes every
 * change back, and styles the register and agreement texts with spans. Taps on register and forgot
 * password open LoginActivity in the matching mode.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AgreementActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login.LoginContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login.LoginPresenter;
import com.winks.utils.base.BaseMVPFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录模块
 */
public class LoginFragment extends BaseMVPFragment<LoginPresenter> implements LoginContract.view {

    @BindView(R.id.login_register_box)
    TextView mLoginRegisterBox;

    @BindView(R.id.login_agreement_check_box)
    CheckBox mAgreementCheckBox;

    @BindView(R.id.login_input_phone)
    EditText mInputPhone;

    @BindView(R.id.login_input_pas)
    EditText mInputPas;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void lazyLoadShow() {
        // The box starts from the stored value, false if none was saved, and the listener keeps
        // the stored value in step with each change.
        mAgreementCheckBox.setChecked(SPUtils.getInstance().getBoolean("agreement"));
        mAgreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("agreement", mAgreementCheckBox.isChecked()));
        mAgreementCheckBox.setText(getAgreementClickableSpan());
        // LinkMovementMethod is needed for a tap to reach ClickableSpan.onClick.
        mAgreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        mLoginRegisterBox.setText(getRegisterClickableSpan());
        // The register text gets only a colour span, with no ClickableSpan, so its tap is handled
        // by the @OnClick on the whole view.
        mLoginRegisterBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colours characters 6 to 9 of no_number_register, since the end index 10 is exclusive; the
     * string must be at least 10 characters long or setSpan throws.
     */
    private SpannableString getRegisterClickableSpan() {
        String spanText = getResources().getString(R.string.no_number_register);
        SpannableString spValue = new SpannableString(spanText);
        spValue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 6, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spValue;
    }

    /**
     * Adds two link ranges to login_agreement: characters 2 to 7 open AgreementActivity with 1,
     * and characters 9 to 14 open it with 0. Each range also gets a colour span, and the string
     * must be at least 15 characters long.
     */
    private SpannableString getAgreementClickableSpan() {
        String spanText = getResources().getString(R.string.login_agreement);
        SpannableString spValue = new SpannableString(spanText);
        spValue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 2, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spValue.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the underline that ClickableSpan would draw, so the colour span alone
                // marks the link.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                AgreementActivity.startActivity(1, getActivity());
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spValue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 9, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spValue.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                AgreementActivity.startActivity(0, getActivity());
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spValue;
    }

    @Override
    protected void lazyLoadHide() {

    }

    @OnClick({R.id.login_register_box, R.id.login_forget_box, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_register_box:
            case R.id.login_forget_box:
                // Both ids share one branch, and the tapped id picks the mode passed to
                // LoginActivity.
                LoginActivity.startActivity(getActivity(), view.getId() == R.id.login_forget_box ? LoginActivity.TYPE_FORGET_PAS : LoginActivity.TYPE_REGISTER);
                break;
            case R.id.login_btn:
                login();
                break;
            default:
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: empty phone, phone
     * that fails RegexUtils.isMobileExact, empty password, agreement unchecked.
     */
    private void login() {
        String phone = mInputPhone.getText().toString();
        String pas = mInputPas.getText().toString();

        if (phone.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        if (pas.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_pas));
            return;
        }
        if (!mAgreementCheckBox.isChecked()) {
            ToastUtils.showShort(getResources().getString(R.string.please_deal));
            return;
        }
        // Only phone and password come from the form; the other three entries are constants sent
        // with every login.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", pas);
        map.put("type", 1);
        map.put("code", 0);
        map.put("project", "futures");
        // With no presenter, the form passes its checks but nothing is sent.
        if (mPresenter != null) {
            mPresenter.login(map);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Object errorMsg) {

    }

    @Override
    public void requestLoginSuccess(BaseObjectBean<UserBean> data) {
        // Only a reply with isSuccess true and non-null data stores the user through
        // UserBean.saveLocal, shows a toast and finishes the host activity; any other reply
        // changes nothing.
        if (data == null) {
            return;
        }
        if (data.isSuccess() && data.getData() != null) {
            UserBean.saveLocal(data.getData());
            ToastUtils.showShort(getResources().getString(R.string.Login_Success));
            getActivity().finish();
        }
    }
}
