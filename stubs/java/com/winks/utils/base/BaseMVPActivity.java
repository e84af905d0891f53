// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// BaseMVPActivity, a BaseActivity that owns a presenter.
package com.winks.utils.base;

import android.os.Bundle;

/**
 * Creates the presenter in onCreate and attaches this activity (a {@link BaseView}) to it, so it
 * is ready when initView runs; detaches it in onDestroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
