// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// BaseMVPFragment, a BaseFragment that owns a presenter.
package com.winks.utils.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Creates the presenter in onCreate and attaches this fragment (a {@link BaseView}) to it, so it
 * is ready before the view and lazyLoadShow; detaches it in onDestroy.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
