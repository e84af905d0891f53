// Stand-in for com.winks.utils (the original app's base/utility library, not served): BaseView,
// the view side of the app's MVP contracts; only the members the app calls.
package com.winks.utils.base;

/**
 * Base of every MVP contract view. Presenters call these on the attached view.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(Object o);

    /**
     * Called by presenters when the request could not reach the network; no view needs to handle it.
     */
    default void onNetWorkError() {
    }
}
