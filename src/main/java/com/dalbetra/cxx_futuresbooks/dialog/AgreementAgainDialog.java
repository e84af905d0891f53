/*
 * Shown after the user refuses consent: explains that the app needs it. "View again" hands over to
 * the OnClickListener (the splash screen shows the consent dialog again); "exit" closes the
 * screen that opened it. Not cancellable by back or by an outside tap.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class AgreementAgainDialog extends BaseDialog {

    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public AgreementAgainDialog build() {
            return new AgreementAgainDialog(context, onClickListener);
        }
    }

    private AgreementAgainDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement_again;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.dialog_agreement_again_btn, R.id.dialog_agreement_again_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_agreement_again_btn: //再次查看
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                }
                break;
            case R.id.dialog_agreement_again_exit: //退出应用
                dismiss();
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
                break;
        }
    }
}
