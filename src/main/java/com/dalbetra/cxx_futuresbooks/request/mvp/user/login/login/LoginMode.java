/*
 * Login data source that passes the parameter map unchanged to the API held by the RequestManager
 * singleton and returns its Observable, leaving threading and subscribing to the caller.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

public class LoginMode implements LoginContract.mode{

    @Override
    public Observable<BaseObjectBean<UserBean>> login(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.login(map);
    }
}
