// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Called with the layout itself when a pull-down is released past the header.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
