// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// MultiplePresenter, one presenter that drives several child presenters with the same view.
package com.winks.utils.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups child presenters under one view. A child is attached to the view as soon as it is added,
 * and attachView / detachView on this presenter are passed on to every child.
 */
public class MultiplePresenter<V extends BaseView> extends BasePresenter<V> {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    public MultiplePresenter(V view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    public void addPresenter(BasePresenter presenter) {
        mPresenters.add(presenter);
        presenter.attachView(mView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(V view) {
        super.attachView(view);
        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(view);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
    }
}
