// Stand-in for com.winks.utils (the original app's base/utility library, not served): BasePresenter,
// holder of the attached MVP view; only the members the app calls.
package com.winks.utils.base;

/**
 * Presenter base: keeps the view between attachView and detachView. Callers check
 * isViewAttached() before touching mView.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
