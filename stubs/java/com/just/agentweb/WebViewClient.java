// Stand-in for AgentWeb 4.x (com.just.agentweb): the web-view client type the app extends.
package com.just.agentweb;

/**
 * A plain {@link android.webkit.WebViewClient}; {@link DefaultWebClient} forwards to it.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
