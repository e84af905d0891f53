// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.footer.FalsifyFooter): an
// empty footer; the content can be pulled up and springs back, but load-more never starts.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class FalsifyFooter extends View implements RefreshFooter {

    public FalsifyFooter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
