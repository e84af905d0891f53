/*
 * Defines the login contract: the mode turns a parameter map into an Observable of the server's
 * UserBean reply, the presenter starts that request, and the view receives the reply.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.login;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface view extends BaseView{
        void requestLoginSuccess(BaseObjectBean<UserBean> response);
    }

    interface mode{
        Observable<BaseObjectBean<UserBean>> login(Map<String, Object> map);
    }

    interface presenter{
        void login(Map<String, Object> map);
    }
}
