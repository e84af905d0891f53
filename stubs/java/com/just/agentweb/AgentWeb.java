// Stand-in for AgentWeb 4.x (com.just.agentweb): a WebView put into a given parent, with a progress
// bar and an error page, built by the chain the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public class AgentWeb {
    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.mActivity;
        mErrorLayout = builder.mErrorLayout;
        mErrorClickId = builder.mErrorClickId;
        mFrame = new FrameLayout(mActivity);
        // This stub leaves the WebView on the platform's default settings, so JavaScript stays off
        // unless the app turns it on; AgentWeb applies its own default settings, which enable it.
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mIndicator) {
            ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setVisibility(View.GONE);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    mActivity.getResources().getDisplayMetrics());
            mFrame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        mWebView.setWebViewClient(new DefaultWebClient(this, builder.mWebViewClient, builder.mInterceptUnknownUrl));
        builder.mParent.addView(mFrame, builder.mParentParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    WebView getWebView() {
        return mWebView;
    }

    /** Covers the WebView with the error page; a tap on it (or on its view with the click id) reloads. */
    void showErrorPage() {
        // With no error layout set, this stub shows nothing; AgentWeb falls back to its own
        // built-in error page.
        if (mErrorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            View target = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            target.setOnClickListener(v -> {
                hideErrorPage();
                mWebView.reload();
            });
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mWebView::getSettings;
    }

    public IEventHandler getIEventHandler() {
        return () -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        };
    }

    /** BACK with history goes back and returns true; anything else returns false. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && getIEventHandler().back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                mFrame.removeView(mWebView);
                mWebView.destroy();
            }
        };
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        /** The WebView goes into this parent with these layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, params));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** A thin progress bar on top while a page loads. */
        public CommonBuilder useDefaultIndicator() {
            mBuilder.mIndicator = true;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mParentParams;
        private boolean mIndicator;
        private WebViewClient mWebViewClient;
        private int mErrorLayout;
        private int mErrorClickId = -1;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            mActivity = activity;
            mParent = parent;
            mParentParams = params;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        /** The page shown on a main-frame load error; clickId -1 makes the whole page reload on a tap. */
        public CommonBuilder setMainFrameErrorView(@LayoutRes int layoutRes, @IdRes int clickId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickId;
            return this;
        }

        /** ASK is the only way, and DefaultWebClient always asks. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            // This stub ignores the argument; in AgentWeb the chosen way decides whether links for
            // other apps open directly, after asking or not at all.
            return this;
        }

        /** Links that no app handles are neither loaded nor handed on. */
        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
