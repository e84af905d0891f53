// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /**
     * Called with the layout itself when a pull-up is released past the footer.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
