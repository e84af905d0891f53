// Stand-in for AgentWeb 4.x (com.just.agentweb): back navigation in the WebView.
package com.just.agentweb;

public interface IEventHandler {
    /** Goes back in the WebView history; false when there is none. */
    boolean back();
}
