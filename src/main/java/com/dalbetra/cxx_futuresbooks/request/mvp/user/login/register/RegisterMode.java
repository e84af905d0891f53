/*
 * Register and password-change data source: each method passes its parameter map unchanged to the
 * matching API call on the RequestManager singleton, and returns the Observable for the presenter
 * to thread, bind and subscribe.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.register;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

public class RegisterMode implements RegisterContract.mode{

    @Override
    public Observable<BaseObjectBean<UserBean>> register(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.register(map);
    }

    @Override
    public Observable<BaseObjectBean> changePas(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.changePas(map);
    }


}
