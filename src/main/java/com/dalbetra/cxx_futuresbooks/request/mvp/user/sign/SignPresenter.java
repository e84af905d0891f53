/*
 * Sends one of two sign requests, chosen by a code. onSign reads the stored user id through
 * SPUtils and stops if it is absent. Otherwise it calls hasSign for HAS_SIGN_CODE or sign for
 * SIGN_CODE. Both requests bind to the view's lifecycle, then apply the thread helper, and report
 * only a success reply through requestSignSuccess, tagged with the same code.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.sign;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

public class SignPresenter extends BasePresenter<SignContract.view> implements SignContract.presenter{

    private SignMode mode;
    /**
     * Request codes that are passed to onSign and echoed back to the view; any other value makes
     * onSign send nothing.
     */
    public static final int HAS_SIGN_CODE = 1;
    public static final int SIGN_CODE = 2;

    public SignPresenter() {
        mode = new SignMode();
    }

    /**
     * Set by onSign just before sign or hasSign runs, and each of them reads it to build its
     * request.
     */
    private String mUserId;

    @Override
    public void onSign(int code) {
        if(!isViewAttached())return;
        mUserId = SPUtils.getInstance().getString("userId");
        // SPUtils returns an empty string for a missing key by default, so both null and empty
        // mean there is no stored user and no request is sent.
        if(mUserId==null||mUserId.equals(""))return;
        if(code== HAS_SIGN_CODE){
            hasSign();
        }else if(code == SIGN_CODE){
            sign();
        }

    }

    private void sign() {
        mode.signNow(mUserId)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        // For example, onSign(2) ends here with requestSignSuccess(2, response).
                        mView.requestSignSuccess(SIGN_CODE,response);
                    }

                    // Error replies are dropped, so the view hears nothing unless signing
                    // succeeds.
                    @Override
                    protected void onRequestError(BaseObjectBean response) {

                    }

                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }

    private void hasSign() {
        mode.hasSign(mUserId)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        // For example, onSign(1) ends here with requestSignSuccess(1, response),
                        // which lets one view method serve both requests.
                        mView.requestSignSuccess(HAS_SIGN_CODE,response);
                    }

                    // Like sign, this request reports neither an error reply nor a network failure
                    // to the view.
                    @Override
                    protected void onRequestError(BaseObjectBean response) {

                    }

                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }
}
