/*
 * First-run consent dialog of the splash screen: a text with 《用户协议》 and 《隐私政策》 links, and
 * agree / disagree buttons. Every tap goes to the OnClickListener, which decides whether to
 * dismiss. It cannot be cancelled by back or by an outside tap, so the splash screen always has a
 * way on.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class AgreementDialog extends BaseDialog {
    @BindView(R.id.dialog_agreement_content)
    TextView mAgreementContent;

    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onUserAgreementClick(Dialog dialog);

        void onPrivacyAgreementClick(Dialog dialog);

        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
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

        public AgreementDialog build() {
            return new AgreementDialog(context, onClickListener);
        }
    }

    private AgreementDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void initView() {
        String text = mContext.getResources().getString(R.string.agreement_dialog_content);
        SpannableString spanString = new SpannableString(text);
        setLink(spanString, text, mContext.getResources().getString(R.string.agreement_link_user), true);
        setLink(spanString, text, mContext.getResources().getString(R.string.agreement_link_privacy), false);
        mAgreementContent.setText(spanString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Makes the first occurrence of link in text a blue link to the user agreement or to the
     * privacy policy.
     */
    private void setLink(SpannableString spanString, String text, String link, boolean isUserAgreement) {
        int start = text.indexOf(link);
        if (start < 0) {
            return;
        }
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener == null) {
                    return;
                }
                if (isUserAgreement) {
                    onClickListener.onUserAgreementClick(AgreementDialog.this);
                } else {
                    onClickListener.onPrivacyAgreementClick(AgreementDialog.this);
                }
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick({R.id.dialog_agreement_ok, R.id.dialog_agreement_cancel})
    public void onViewClicked(View view) {
        if (onClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dialog_agreement_ok: //同意
                onClickListener.onConfirmClick(this);
                break;
            case R.id.dialog_agreement_cancel: //不同意
                onClickListener.onCancelClick(this);
                break;
        }
    }
}
