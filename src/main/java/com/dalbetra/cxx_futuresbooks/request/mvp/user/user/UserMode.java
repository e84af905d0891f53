/*
 * Implements the contract's data layer by passing each call straight to the API from
 * RequestManager's singleton and returning its Observable unchanged, so no threading or error
 * handling happens here.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.user;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

public class UserMode implements UserContract.mode {
    @Override
    public Observable<BaseObjectBean<UserBean>> getUserInfo(String userId) {
        return RequestManager.getInstance().getApi.getUserInfo(userId);
    }

    @Override
    public Observable<BaseObjectBean> updateUser(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.updateUser(params);
    }

    @Override
    public Observable<BaseObjectBean> deleteUser(String userId) {
        return RequestManager.getInstance().getApi.deleteUser(userId);
    }
}
