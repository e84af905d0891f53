/*
 * Serves both the registration screen and the forgotten-password screen, choosing between them by
 * the type given to newInstance and kept in mFragmentType. Getting an SMS code takes two requests.
 * The send button validates the phone and asks for an image code, which requestImageVerifySuccess
 * shows in VerificationDialog. onConfirm then sends the phone with the typed image code, and
 * requestPhoneVerifySuccess starts a 60-second countdown on the button. The submit button runs
 * checkData, which reads and validates inputs into fields and calls register or changePas; a
 * successful registration logs in at once with the same phone and password, and a successful login
 * saves the user and closes both this screen and LoginActivity.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AgreementActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.dialog.VerificationDialog;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login.LoginContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login.LoginPresenter;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.register.RegisterContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.register.RegisterPresenter;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.verify.VerifyContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.login.verify.VerifyPresenter;
import com.dalbetra.cxx_futuresbooks.utils.Utils;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.winks.utils.base.ActivityTaskManager;
import com.winks.utils.base.BaseMVPFragment;
import com.winks.utils.base.MultiplePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterAndForgetPasFragment extends BaseMVPFragment<MultiplePresenter>
        implements VerificationDialog.CallBack,
        VerifyContract.view, RegisterContract.view, LoginContract.view {

    /**
     * 获取验证码框大话框
     */
    private VerificationDialog mVerificationDialog;
    /**
     * Created in createPresenter and kept here so each request goes straight to the presenter that
     * serves it.
     */
    private VerifyPresenter mVerifyPresenter;//获取验证码model
    private LoginPresenter mLoginPresenter;
    private RegisterPresenter mRegisterPresenter;//注册修改密码model

    @BindView(R.id.register_froget_affirm_pas_view)
    View mFrogetAffirmPasView;
    @BindView(R.id.register_froget_affirm_pas_box)
    LinearLayout mFrogetAffirmPasBox;
    @BindView(R.id.input_phone_number)
    EditText mInputPhoneNumber;//手机号
    @BindView(R.id.input_affirm_pas)
    EditText mInputAffirmPas;//重复密码
    @BindView(R.id.register_froget_pas_btn)
    Button mRegisterFrogetPasBtn;//注册按钮
    @BindView(R.id.send_phone_code_btn)
    Button mSendPhoneCodeBtn;//发送手机验证码按钮
    @BindView(R.id.input_pas)
    EditText mInputPas;//密码
    @BindView(R.id.register_froget_login_box)
    TextView mRegisterFrogetLoginBox;//注册
    @BindView(R.id.input_phone_code)
    EditText mInputPhoneCode;//手机验证码
    @BindView(R.id.login_agreement_check_box)
    CheckBox mAgreementCheckBox;

    //存储数据
    private String mPhoneNumber;
    /**
     * Captured by checkData and sendImageVerifyCode and reused by later callbacks, so the login
     * after registration sends the values read at submit time, not what the fields hold then.
     */
    private String mPas;
    private String mAffirmPas;
    private String mCodeVerify;

    /**
     * Countdown length in seconds; startCountDown shows count minus the tick number on the button.
     */
    private int count = 60;
    private static final String PAGER_TYPE = "pager_type";
    /**
     * Read from the arguments in onCreate and compared with LoginActivity.TYPE_FORGET_PAS and
     * TYPE_REGISTER to pick the layout, the checks and the request type.
     */
    private int mFragmentType;//页面类型 1忘记密码 2注册

    public RegisterAndForgetPasFragment() {

    }

    /**
     * * 根据携带的数据动态显示界面
     */
    @Override
    protected void lazyLoadShow() {
        // Forget-password mode shows the confirm-password row and its divider, hides the login
        // link and the agreement box, and labels the button as submit; any other type does the
        // opposite.
        if (mFrogetAffirmPasView != null)
            mFrogetAffirmPasView.setVisibility(mFragmentType == LoginActivity.TYPE_FORGET_PAS ? View.VISIBLE : View.GONE);
        if (mFrogetAffirmPasBox != null)
            mFrogetAffirmPasBox.setVisibility(mFragmentType == LoginActivity.TYPE_FORGET_PAS ? View.VISIBLE : View.GONE);
        if (mRegisterFrogetLoginBox != null)
            mRegisterFrogetLoginBox.setVisibility(mFragmentType == LoginActivity.TYPE_FORGET_PAS ? View.GONE : View.VISIBLE);
        if (mRegisterFrogetPasBtn != null)
            mRegisterFrogetPasBtn.setText(getResources().getString(mFragmentType == LoginActivity.TYPE_FORGET_PAS ?
                    R.string.submit : R.string.log_in_and_register));
        if (mAgreementCheckBox != null)
            mAgreementCheckBox.setVisibility(mFragmentType == LoginActivity.TYPE_FORGET_PAS ? View.GONE : View.VISIBLE);
    }

    /**
     * Colors characters 6 to 10 of the no_number_register text. No ClickableSpan is added, so a
     * tap on the box reaches onViewClicked. setSpan throws IndexOutOfBoundsException if the text
     * is shorter than 10 characters.
     */
    private SpannableString getRegisterClickableSpan() {
        SpannableString spanString = new SpannableString(getResources().getString(R.string.no_number_register));
        //文字颜色
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 6, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    private void initVerifyDialog() {
        // The fragment passes itself as CallBack, so the dialog's confirm and cancel come back to
        // onConfirm and onCancel.
        mVerificationDialog = new VerificationDialog(mContext, this);
    }

    /**
     * The first link opens the privacy policy (1), the second the user agreement (0); their ranges,
     * characters 2 to 8 and 9 to 15, are fixed offsets into the resource text.
     */
    private SpannableString getAgreementClickableSpan() {
        String agreementText = getResources().getString(R.string.login_agreement);
        SpannableString spanString = new SpannableString(agreementText);
        //文字颜色
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 2, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline so the link is marked only by the blue color span on
                // the same range.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AgreementActivity.startActivity(1, getActivity());
            }
        }, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 9, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AgreementActivity.startActivity(0, getActivity());
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    protected void initView() {
        super.initView();
        initVerifyDialog();
        // The agreement state is kept in SPUtils under "agreement" and reads false when unset. It
        // is restored before the listener is attached, so restoring does not write it back; every
        // later toggle saves it.
        mAgreementCheckBox.setChecked(SPUtils.getInstance().getBoolean("agreement"));
        mAgreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("agreement", mAgreementCheckBox.isChecked()));
        mAgreementCheckBox.setText(getAgreementClickableSpan());
        // LinkMovementMethod lets the ClickableSpans inside the checkbox text receive taps;
        // without it a tap on the link text would only toggle the box.
        mAgreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        mRegisterFrogetLoginBox.setText(getRegisterClickableSpan());
        mRegisterFrogetLoginBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取携带的参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        mFragmentType = getArguments().getInt(PAGER_TYPE);
    }

    /**
     * 创建带参数的fragment
     *
     * @param type 1忘记密码 2注册
     */
    public static RegisterAndForgetPasFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The int is boxed to an Integer, which getInt in onCreate reads back; a missing key would
        // read as 0.
        args.putSerializable(PAGER_TYPE, type);
        RegisterAndForgetPasFragment fragment = new RegisterAndForgetPasFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_register_froget_pas;
    }

    @OnClick({R.id.register_froget_login_box, R.id.send_phone_code_btn, R.id.register_froget_pas_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_froget_login_box://去登录
                // The login link only finishes the host activity.
                getActivity().finish();
                break;
            case R.id.send_phone_code_btn://发送验证码
                sendImageVerifyCode();
                break;
            case R.id.register_froget_pas_btn://注册
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * 注册、修改密码前检查数据
     */
    private void checkData() {
        //获得手机号
        mPhoneNumber = mInputPhoneNumber.getText().toString();
        //判断手机号
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        } else if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        //获得验证码
        mCodeVerify = mInputPhoneCode.getText().toString();
        //手机密码
        mPas = mInputPas.getText().toString();
        //判断验证码
        if (mCodeVerify.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone_code));
            return;
        } else if (mPas.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_pas));
            return;
        }
        // By here phone, SMS code and password are non-empty and the phone passes
        // RegexUtils.isMobileExact. Each check stops at its own toast, e.g. a phone of "123" shows
        // the format message and the code field is never read. Only forget-password mode checks
        // the confirm field.
        if (mFragmentType == LoginActivity.TYPE_FORGET_PAS) {
            //确认密码
            mAffirmPas = mInputAffirmPas.getText().toString();
            //判断确认密码
            if (mAffirmPas.equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.input_pas_2));
                return;
            } else if (!mPas.equals(mAffirmPas)) {
                ToastUtils.showShort(getResources().getString(R.string.the_passwords_are_different));
                return;
            }
        }
        // Any type other than TYPE_REGISTER goes to changePas, while the confirm checks above ran
        // only for TYPE_FORGET_PAS.
        if (mFragmentType == LoginActivity.TYPE_REGISTER) {
            //注册
            register();
        } else {
            //修改密码
            changePas();
        }
    }

    /**
     * 注册 type=1
     */
    private void register() {
        // The agreement is required only for registration, and only after every field check has
        // passed.
        if (!mAgreementCheckBox.isChecked()) {
            ToastUtils.showShort(getResources().getString(R.string.please_deal));
            return;
        }
        // confirmPassword repeats mPas because the register layout hides the confirm field; type 1
        // matches what sendVerifyCode sends in register mode.
        Map<String, Object> params = new HashMap<>();
        //1.手机号   2.密码   3.确认密码   4.验证码   5.类型
        //1.手机号
        params.put("phone", mPhoneNumber);
        //2.密码
        params.put("password", mPas);
        //3.密码
        params.put("confirmPassword", mPas);
        //4,验证码
        params.put("code", mCodeVerify);
        //5.类型
        params.put("type", 1);
        //6.项目
        params.put("project", "futures");

        if (mRegisterPresenter != null)
            mRegisterPresenter.register(params);
    }

    /**
     * 忘记密码 type=3
     */
    private void changePas() {
        // For TYPE_FORGET_PAS, checkData has already made mAffirmPas equal to mPas; type 3 matches
        // what sendVerifyCode sends outside register mode.
        Map<String, Object> params = new HashMap<>();
        //1.手机号   2.密码   3.确认密码   4.验证码   5.类型
        //1.手机号
        params.put("phone", mPhoneNumber);
        //2.密码
        params.put("newPassword", mPas);
        //3.密码
        params.put("confirmPassword", mAffirmPas);
        //4,验证码
        params.put("code", mCodeVerify);
        //5.类型
        params.put("type", 3);
        //6.项目
        params.put("project", "futures");

        if (mRegisterPresenter != null)
            mRegisterPresenter.changePas(params);
    }

    /**
     * 发送图形验证码
     */
    private void sendImageVerifyCode() {
        //获得手机号
        mPhoneNumber = mInputPhoneNumber.getText().toString();
        //判断手机号
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        } else if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }

        // Only the image code is requested here. mPhoneNumber is saved so that sendVerifyCode
        // sends this number after the dialog is confirmed, even if the field changes meanwhile.
        if (mVerifyPresenter != null) {
            mVerifyPresenter.getImageVerify();
        }
    }


    @Override
    protected MultiplePresenter createPresenter() {
        // Each presenter stays in its field and is also added to the MultiplePresenter built
        // around this view, which becomes the fragment's presenter.
        mLoginPresenter = new LoginPresenter();
        mVerifyPresenter = new VerifyPresenter();
        mRegisterPresenter = new RegisterPresenter();
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        multiplePresenter.addPresenter(mRegisterPresenter);
        multiplePresenter.addPresenter(mVerifyPresenter);
        multiplePresenter.addPresenter(mLoginPresenter);
        return multiplePresenter;
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void requestRegisterSuccess(BaseObjectBean<UserBean> bean) {
        if (bean == null) return;
        // Registration success triggers a login with the phone and password captured at submit,
        // sending type 1 and code 0 as fixed values. A failed or empty reply does nothing and
        // shows no message.
        if (bean.isSuccess() && bean.getData() != null) {
            Map<String, Object> params = new HashMap<>();
            //1.手机号   2.密码   3.确认密码   4.验证码   5.类型
            //1.手机号
            params.put("phone", mPhoneNumber);
            //2.密码
            params.put("password", mPas);
            //5.类型
            params.put("type", 1);
            //4,验证码
            params.put("code", 0);
            //6.项目
            params.put("project", "futures");

            if (mLoginPresenter != null)
                mLoginPresenter.login(params);
        }
    }

    @Override
    public void requestLoginSuccess(BaseObjectBean<UserBean> bean) {
        if (bean == null) return;
        if (bean.isSuccess() && bean.getData() != null) {
            // Saves the user, then closes this fragment's activity and, through
            // ActivityTaskManager, LoginActivity as well.
            UserBean.saveLocal(bean.getData());
            ToastUtils.showShort(getResources().getString(R.string.Login_Success));
            getActivity().finish();
            ActivityTaskManager.finishActivity(LoginActivity.class);
        }
    }

    @Override
    public void requestChangePasSuccess(BaseObjectBean bean, Map<String, Object> params) {
        if (bean == null) return;
        if (bean.isSuccess()) {
            ToastUtils.showShort(getResources().getString(R.string.Password_changed_successfully));
            getActivity().finish();
        }
    }

    @Override
    public void requestPhoneVerifySuccess(BaseObjectBean<String> bean) {
        if (bean == null) return;
        // The captcha dialog stays open until the SMS code has been sent, so a failed send leaves
        // it up for another try.
        if (bean.isSuccess()) {
            if (mVerificationDialog != null)
                mVerificationDialog.dismiss();
            startCountDown();
            ToastUtils.showShort(getResources().getString(R.string.Verification_code_has_been_sent_successfully));
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a captcha dialog still on screen when the fragment is destroyed.
        super.onDestroy();
        if (mVerificationDialog != null)
            mVerificationDialog.dismiss();
    }

    private void startCountDown() {
        if (mSendPhoneCodeBtn != null)
            mSendPhoneCodeBtn.setEnabled(false);//开始计时时按钮不可点击
        // Emits count values from 0 to 59, the first at once and then one per second, so the label
        // reads 60s, 59s and so on down to 1s. About 59 seconds in, completion restores the label
        // and enables the button. observeOn delivers each tick on the main thread for the UI
        // changes.
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//观察者线程，发送到后面进行UI改变
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnNext(aLong -> {
                    if (mSendPhoneCodeBtn != null)
                        mSendPhoneCodeBtn.setText(count - aLong + "s");
                })
                .doOnComplete(() -> {
                    if (mSendPhoneCodeBtn != null) {
                        mSendPhoneCodeBtn.setText(getResources().getString(R.string.send_phone_code));
                        mSendPhoneCodeBtn.setEnabled(true);//跳数完成按钮可点击
                    }

                })
                .doOnCancel(() -> {
                    // bindUntilEvent(DESTROY) cancels the countdown on destroy, and this reset
                    // then runs; the null check covers a binding already cleared.
                    if (mSendPhoneCodeBtn != null) {
                        mSendPhoneCodeBtn.setText(getResources().getString(R.string.send_phone_code));
                        mSendPhoneCodeBtn.setEnabled(true);//跳数完成按钮可点击
                    }
                })
                .subscribe();
    }

    @Override
    public void requestImageVerifySuccess(BaseObjectBean<String> bean) {
        if (bean == null) return;
        // The image arrives as a string, which Utils.string2Bitmap turns into the bitmap shown in
        // the dialog.
        if (bean.isSuccess()) {
            if (mVerificationDialog != null)
                mVerificationDialog.show(Utils.string2Bitmap(bean.getData()));
        }
    }

    /**
     * code carries the image code typed in the dialog, not the SMS code; type is 1 in register
     * mode and 3 otherwise, matching register and changePas.
     */
    private void sendVerifyCode(String imageVerifyCode) {
        Map<String, Object> params = new HashMap<>();
        //1.手机号   2.密码   3.确认密码   4.验证码   5.类型
        //1.手机号
        params.put("phone", mPhoneNumber);
        //5.类型
        params.put("type", mFragmentType == LoginActivity.TYPE_REGISTER ? 1 : 3);
        //6.项目
        params.put("project", "futures");
        //4,验证码
        params.put("code", imageVerifyCode);
        //获取验证码
        if (mVerifyPresenter != null)
            mVerifyPresenter.getPhoneVerify(params);
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    @Override
    public void onConfirm(Dialog dialog, String imageVerifyCode) {
        // An empty image code shows a toast and leaves the dialog open.
        if (imageVerifyCode.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_image_verify));
            return;
        }
        sendVerifyCode(imageVerifyCode);
    }
}
