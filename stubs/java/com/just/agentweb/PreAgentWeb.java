// Stand-in for AgentWeb 4.x (com.just.agentweb): the built AgentWeb before its first URL.
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the URL (nothing when it is empty) and hands back the AgentWeb. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mAgentWeb.getWebView().loadUrl(url);
        }
        return mAgentWeb;
    }
}
