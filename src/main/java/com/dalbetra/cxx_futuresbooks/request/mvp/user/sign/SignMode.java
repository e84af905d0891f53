/*
 * Sign data source: hasSign and signNow each pass the user id unchanged to the API call of the
 * same name on the RequestManager singleton, and return its Observable without subscribing.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.sign;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;

import io.reactivex.Observable;

public class SignMode implements SignContract.mode{

    @Override
    public Observable<BaseObjectBean> hasSign(String userId) {
        return RequestManager.getInstance().getApi.hasSign(userId);
    }

    @Override
    public Observable<BaseObjectBean> signNow(String userId) {
        return RequestManager.getInstance().getApi.signNow(userId);
    }
}
