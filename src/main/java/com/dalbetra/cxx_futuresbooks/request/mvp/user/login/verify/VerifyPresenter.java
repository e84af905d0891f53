/*
 * Fetches phone and image verification codes for an attached view. Each method takes the
 * Observable from VerifyMode, applies the thread helper and then the lifecycle binding, and
 * subscribes. Its handler forwards both success and error replies to the view's matching callback.
 * The phone request hides loading on every outcome, while the image request never touches loading
 * and ignores network errors.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.verify;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

import java.util.Map;

public class VerifyPresenter extends BasePresenter<VerifyContract.view> implements VerifyContract.presenter{

    private VerifyMode mode;

    public VerifyPresenter(){
        mode = new VerifyMode();
    }

    @Override
    public void getPhoneVerify(Map<String, Object> map) {
        // Drops the call when no view is attached, because all the handlers use mView.
        if(!isViewAttached())return;

        mode.getPhoneVerify(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        mView.hideLoading();
                        mView.requestPhoneVerifySuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        // The error reply shares the success callback, so the view must read the
                        // response to tell a failure apart.
                        mView.requestPhoneVerifySuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // Only loading is cleared here, and the view gets no phone callback on a
                        // network failure.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getImageVerify() {
        if(!isViewAttached())return;

        mode.getImageVerify()
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<String>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<String> response) {

                        mView.requestImageVerifySuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {

                        // An image error reply goes through the same callback as success, and
                        // loading is not involved.
                        mView.requestImageVerifySuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }
}
