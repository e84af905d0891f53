/*
 * Drives a login for an attached view. It shows loading, asks LoginMode for the request
 * Observable, binds it to the view's lifecycle, applies the thread helper, and subscribes. Both
 * success and error replies hide loading and go to requestLoginSuccess, so the view must read the
 * response to tell them apart. A network error only hides loading and sends the view nothing.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BasePresenter;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.view> implements LoginContract.presenter{


    /**
     * Created in the constructor, so it is set before login can run.
     */
    private LoginMode mode;

    public LoginPresenter(){
        mode = new LoginMode();
    }

    @Override
    public void login(Map<String, Object> map) {
        // Without an attached view mView cannot be used, so the call is dropped, loading is not
        // shown and no request is made.
        if(!isViewAttached())return;

        mView.showLoading();
        mode.login(map)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> response) {
                        mView.hideLoading();
                        mView.requestLoginSuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        mView.requestLoginSuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                    }
                });
    }
}
