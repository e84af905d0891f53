/*
 * Dialog that edits the nickname or the signature (show(boolean)) or picks the sex (show()). Edit
 * mode hands the typed text to CallBack.onClick, which decides whether to dismiss; sex mode hands
 * the checked option's text to CallBack.onSelector and dismisses itself. Tapping the backdrop or
 * cancel dismisses, and every dismiss empties both inputs.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class EditUserInfoDialog extends BaseDialog {
    @BindView(R.id.edit_user_info_box)
    QMUILinearLayout mUserInfoBox;
    @BindView(R.id.edit_user_info_tag)
    TextView mUserInfoTag;
    @BindView(R.id.edit_user_info_input_nick_name)
    EditText mUserInfoInputNickName;
    @BindView(R.id.edit_user_info_input_introduction)
    EditText mUserInfoInputIntroduction;
    @BindView(R.id.edit_user_info_selector_rg)
    RadioGroup mUserInfoSelectorRg;

    private CallBack callBack;
    /** true: nickname, false: signature; only read in edit mode. */
    private boolean isNickName;
    /** true while the dialog is in sex-selection mode. */
    private boolean isSelector;

    public interface CallBack {
        void onClick(String content, boolean isNickName, Dialog dialog);

        void onSelector(String type, Dialog dialog);
    }

    public EditUserInfoDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Edit mode. Calls super.show(), because this class's show() switches to sex mode; the views
     * exist only after the first show, so the mode is applied afterwards.
     */
    public void show(boolean isNickName) {
        this.isNickName = isNickName;
        this.isSelector = false;
        super.show();
        applyMode();
    }

    /**
     * Sex-selection mode.
     */
    @Override
    public void show() {
        this.isSelector = true;
        super.show();
        applyMode();
    }

    private void applyMode() {
        if (mUserInfoTag == null) {
            return;
        }
        mUserInfoTag.setText(mContext.getResources().getString(isSelector ? R.string.select_sex
                : isNickName ? R.string.input_nick_name : R.string.edit_signature));
        mUserInfoSelectorRg.setVisibility(isSelector ? View.VISIBLE : View.GONE);
        mUserInfoInputNickName.setVisibility(!isSelector && isNickName ? View.VISIBLE : View.GONE);
        mUserInfoInputIntroduction.setVisibility(!isSelector && !isNickName ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mUserInfoInputNickName != null) {
            mUserInfoInputNickName.setText("");
        }
        if (mUserInfoInputIntroduction != null) {
            mUserInfoInputIntroduction.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_user_info;
    }

    @Override
    protected void initView() {
        mUserInfoBox.setRadius(ConvertUtils.dp2px(10));
    }

    @OnClick({R.id.edit_user_info_box, R.id.dialog_edit_user_cancel, R.id.dialog_edit_user_ok, R.id.edit_user_info_big_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_info_box: //面板本身: 不关闭
                break;
            case R.id.dialog_edit_user_cancel:
            case R.id.edit_user_info_big_box: //点击背景关闭
                dismiss();
                break;
            case R.id.dialog_edit_user_ok:
                if (isSelector) {
                    RadioButton checked = mUserInfoSelectorRg.findViewById(mUserInfoSelectorRg.getCheckedRadioButtonId());
                    if (callBack != null && checked != null) {
                        callBack.onSelector(checked.getText().toString(), this);
                    }
                    dismiss();
                } else if (callBack != null) {
                    EditText input = isNickName ? mUserInfoInputNickName : mUserInfoInputIntroduction;
                    callBack.onClick(input.getText().toString(), isNickName, this);
                }
                break;
        }
    }
}
