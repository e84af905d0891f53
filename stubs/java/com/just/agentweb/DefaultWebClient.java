// Stand-in for AgentWeb 4.x (com.just.agentweb): the client AgentWeb puts on its WebView, forwarding to the app's one.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * Gives the app's client the first say on each URL. Links the WebView cannot load (other schemes)
 * go to another app after asking; those no app handles are dropped when unknown URLs are
 * intercepted. A main-frame load error shows AgentWeb's error page.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    /** How links for other apps are opened. */
    public enum OpenOtherPageWays {
        /** Ask the user first. */
        ASK
    }

    private final AgentWeb mAgentWeb;
    private final WebViewClient mDelegate;
    private final boolean mInterceptUnknownUrl;
    /** Set when the current main-frame load failed. */
    private boolean mMainFrameError;

    DefaultWebClient(AgentWeb agentWeb, WebViewClient delegate, boolean interceptUnknownUrl) {
        mAgentWeb = agentWeb;
        mDelegate = delegate;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return handleOtherApp(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return handleOtherApp(url);
    }

    /** @return true when the URL is not for the WebView (handed on or dropped) */
    private boolean handleOtherApp(String url) {
        if (URLUtil.isValidUrl(url)) {
            return false;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        Activity activity = mAgentWeb.getActivity();
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        // ASK, the only way there is: the user decides before the link leaves the app.
        new AlertDialog.Builder(activity)
                .setMessage("是否允许打开其他应用？")
                .setPositiveButton("打开", (dialog, which) -> activity.startActivity(intent))
                .setNegativeButton("取消", null)
                .show();
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameError = false;
        if (mDelegate != null) {
            mDelegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mMainFrameError = true;
            mAgentWeb.showErrorPage();
        }
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mMainFrameError) {
            mAgentWeb.hideErrorPage();
        }
        if (mDelegate != null) {
            mDelegate.onPageFinished(view, url);
        }
    }
}
