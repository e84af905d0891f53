// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// layout as handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends a running refresh; does nothing when no refresh runs.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load-more; does nothing when none runs.
     */
    RefreshLayout finishLoadMore();
}
