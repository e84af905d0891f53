/*
 * Runs registration and password-change requests for an attached view. Each method gets an
 * Observable from RegisterMode, applies the thread helper, binds it to the view's lifecycle, and
 * then subscribes. Both success and error replies go to one view callback per request.
 * Registration hides loading before it reports, while the password change leaves loading alone,
 * and neither request reacts to a network error.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.register;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BasePresenter;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.view> implements RegisterContract.presenter{

    /**
     * Set once in the constructor and shared by both requests.
     */
    private RegisterMode mode;

    public RegisterPresenter(){
        mode = new RegisterMode();
    }

    @Override
    public void register(Map<String, Object> map) {
        // Returns without a request when no view is attached, since every handler below writes to
        // mView.
        if(!isViewAttached())return;
        mode.register(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> response) {
                        mView.hideLoading();
                        mView.requestRegisterSuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        // An error reply goes to the same callback as success, so the view tells
                        // them apart from the response itself.
                        mView.requestRegisterSuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }

                });
    }

    @Override
    public void changePas(final Map<String, Object> map) {
        if(!isViewAttached())return;
        mode.changePas(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        mView.requestChangePasSuccess(response,map);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {

                        mView.requestChangePasSuccess(response,map);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }


}
