// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a
// footer shown under the content when it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshFooter {

    @NonNull
    View getView();
}
