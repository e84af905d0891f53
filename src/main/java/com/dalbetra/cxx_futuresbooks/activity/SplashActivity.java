/*
 * Startup screen that fetches a base URL, asks for user consent once, then asks the server where
 * to go next. initView always sends checkBaseUrl, and the reply is stored in SPUtils under
 * base_url_name. If the agreement flag is already stored, the version check starts at once;
 * otherwise the consent dialog must be confirmed first. The version reply either opens
 * WebViewActivity on the returned URL or moves to IndexActivity, and this activity finishes in
 * both of those branches.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.dialog.AgreementAgainDialog;
import com.dalbetra.cxx_futuresbooks.dialog.AgreementDialog;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.checkversion.CheckVersionContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.checkversion.CheckVersionPresenter;
import com.winks.utils.base.BaseMVPActivity;

public class SplashActivity extends BaseMVPActivity<CheckVersionPresenter> implements CheckVersionContract.view {

    private AgreementDialog mAgreementDialog;
    private AgreementAgainDialog mAgreementAgainDialog;
    private CheckVersionPresenter mCheckVersionPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected CheckVersionPresenter createPresenter() {
        // Holds the same instance as mPresenter, under its own name, for use by checkVersion.
        mCheckVersionPresenter = new CheckVersionPresenter();
        return mCheckVersionPresenter;
    }

    @Override
    protected void initView() {
        mPresenter.checkBaseUrl();
        // 用户是否同意
        boolean isAgreement = SPUtils.getInstance().getBoolean("agreement");
        if (isAgreement) {
            checkVersion();
        } else {
            // The follow-up dialog is built first, so it already exists by the time the consent
            // dialog is shown and can be cancelled.
            initMsgDialog();
            initAgreementDialog();
        }
    }

    // 取消后的弹出框
    private void initMsgDialog() {
        mAgreementAgainDialog = new AgreementAgainDialog.Builder(mContext)
                .addOnClickListener(dialog -> {
                    dialog.dismiss();
                    if (mAgreementDialog != null && !mAgreementDialog.isShowing()) {
                        mAgreementDialog.show();
                    }
                }).build();
    }

    // 同意和取消的弹出框
    private void initAgreementDialog() {
        mAgreementDialog = new AgreementDialog.Builder(mContext)
                .addOnClickListener(new AgreementDialog.OnClickListener() {
                    @Override
                    public void onUserAgreementClick(Dialog dialog) {
                        // The user and privacy links pass 0 and 1 respectively to
                        // AgreementActivity. The consent dialog is not dismissed and stays open
                        // underneath.
                        AgreementActivity.startActivity(0, SplashActivity.this);
                    }

                    @Override
                    public void onPrivacyAgreementClick(Dialog dialog) {
                        AgreementActivity.startActivity(1, SplashActivity.this);
                    }

                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                        // Consent is saved before the check, so later launches skip both dialogs.
                        SPUtils.getInstance().put("agreement", true);
                        checkVersion();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                        if (mAgreementAgainDialog != null) {
                            mAgreementAgainDialog.show();
                        }
                    }
                }).build();
        mAgreementDialog.show();
    }

    private void checkVersion() {
        if (mCheckVersionPresenter != null) {
            // The channel value comes from the app's CHANNEL_VALUE meta-data and is sent with the
            // version check.
            mCheckVersionPresenter.checkVersion(MetaDataUtils.getMetaDataInApp("CHANNEL_VALUE"));
        }
    }

    @Override
    public void onError() {
        // A failed check goes straight to the index screen, so startup is not blocked;
        // onError(Object) below does nothing.
        startIndexActivity();
    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public void onSuccess(CheckVersionBean data) {
        if (data == null || data.getData() == null) {
            startIndexActivity();
            return;
        }

        if (data.getData() != null) {
            // Status 1 opens the returned URL in WebViewActivity with the launcher icon and this
            // provider authority. Any other status goes to IndexActivity.
            if (data.getData().getStatus() == 1) {
                String url = data.getData().getUrl();
                WebViewActivity.startActivity(SplashActivity.this, url
                        , R.mipmap.ic_launcher, "com.dalbetra.cxx_futuresbooks.provider");
                finish();
            } else {
                startIndexActivity();
            }
        }
    }

    @Override
    public void onBaseUrlSuccess(CheckVersionBean data) {
        // Nothing is stored when the reply or its payload is null, which leaves any earlier
        // base_url_name in place.
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            SPUtils.getInstance().put("base_url_name", data.getData().getUrl());
        }
    }

    private void startIndexActivity() {
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed when the activity is destroyed, whether or not they are
        // showing.
        if (mAgreementAgainDialog != null) {
            mAgreementAgainDialog.dismiss();
        }
        if (mAgreementDialog != null) {
            mAgreementDialog.dismiss();
        }
    }
}
