package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.utils.Constant;
import com.winks.utils.base.BaseActivity;

/**
 * 用户协议 / 隐私政策
 */
public class AgreementActivity extends BaseActivity {

    private static final String PAGE_TYPE = "page_type";

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.agreement_web_view)
    WebView mWebView;

    /**
     * type 0 opens the user agreement, 1 the privacy policy. Needs no login: the splash consent
     * dialog opens it before anything else is set up.
     */
    public static void startActivity(int type, Activity activity) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        boolean isPrivacy = getIntent().getIntExtra(PAGE_TYPE, 0) == 1;
        mNavBarTitle.setText(getResources().getString(isPrivacy ? R.string.privacy_agreement : R.string.user_agreement));
        // Links inside the page stay in this web view instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(isPrivacy ? Constant.PRIVACY_POLICY_URL : Constant.USER_AGREEMENT_URL);
    }

    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
