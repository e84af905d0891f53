// Stand-in for AgentWeb 4.x (com.just.agentweb): the WebView's part of the activity life cycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
