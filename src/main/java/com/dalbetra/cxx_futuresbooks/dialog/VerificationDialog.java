/*
 * Dialog that shows a verification image, collects a typed code, and reports the user's choice
 * through a CallBack. Cancel and confirm taps are handed to the callback, which decides whether to
 * dismiss. Tapping the outer box dismisses directly, and every dismiss empties the input so the
 * next showing starts blank.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class VerificationDialog extends BaseDialog {
    @BindView(R.id.dialog_verification_cancel_btn)
    ImageButton mVerificationCancelBtn;
    @BindView(R.id.dialog_verification_code_img)
    ImageView mVerificationCodeImg;
    @BindView(R.id.dialog_verification_confirm_btn)
    Button mVerificationConfirmBtn;
    @BindView(R.id.dialog_verification_center_box)
    QMUILinearLayout mVerificationCenterBox;
    @BindView(R.id.dialog_verification_box)
    RelativeLayout mVerificationBox;
    @BindView(R.id.dialog_verification_input_code)
    EditText mVerificationInputCode;
    /**
     * May stay null; each tap checks it, so without a callback the cancel and confirm taps do
     * nothing.
     */
    private CallBack callBack = null;

    /**
     * Both methods receive the dialog itself so the receiver can dismiss it or keep it open.
     */
    public interface CallBack {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog, String code);
    }

    /**
     * Replaces the callback given to the constructor; passing null makes cancel and confirm do
     * nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public VerificationDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Shows the dialog before loading the image; the load happens only once the image view field
     * has been assigned.
     */
    public void show(Bitmap resource) {
        show();
        setImageVerifyResource(resource);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mVerificationInputCode != null) {
            mVerificationInputCode.setText("");
        }
    }

    public void setImageVerifyResource(Bitmap resource) {
        if (mVerificationCodeImg != null) {
            // Loads the bitmap through Glide bound to mContext; while the view field is still
            // null, the bitmap is dropped.
            Glide.with(mContext).load(resource).into(mVerificationCodeImg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification;
    }

    @Override
    protected void initView() {
        // Rounds the center panel with a 10dp radius converted to pixels for the screen density.
        mVerificationCenterBox.setRadius(ConvertUtils.dp2px(10));
    }


    @OnClick({R.id.dialog_verification_cancel_btn, R.id.dialog_verification_confirm_btn, R.id.dialog_verification_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_verification_cancel_btn: //取消按钮事件
                if (callBack != null) {
                    callBack.onCancel(this);
                }
                break;
            case R.id.dialog_verification_confirm_btn: //确认按钮事件
                if (callBack != null) {
                    // Passes the typed text as is, possibly empty; the dialog stays open unless
                    // the callback dismisses it.
                    callBack.onConfirm(this, mVerificationInputCode.getText().toString());
                }
                break;
            case R.id.dialog_verification_box:  //点击背景关闭
                dismiss();
                break;
        }
    }
}
