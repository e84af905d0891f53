/*
 * Verification data source that hands each request to the API of the RequestManager singleton,
 * passing the phone request's map unchanged. It returns the Observable for VerifyPresenter to
 * schedule and subscribe.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.verify;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class VerifyMode implements VerifyContract.mode{


    @Override
    public Observable<BaseObjectBean> getPhoneVerify(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getPhoneVerify(map);
    }

    @Override
    public Observable<BaseObjectBean<String>> getImageVerify() {
        return RequestManager.getInstance().getApi.getImageVerify();
    }


}
