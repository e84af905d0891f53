/*
 * Declares the register and password-change contract. register yields a reply carrying a UserBean,
 * while changePas yields a plain BaseObjectBean. The view's password callback also receives the
 * request map that was sent, alongside the reply.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.register;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {

    interface view extends BaseView{
        void requestRegisterSuccess(BaseObjectBean<UserBean> response);

        void requestChangePasSuccess(BaseObjectBean response, Map<String, Object> map);
    }

    interface mode{
        Observable<BaseObjectBean<UserBean>> register(Map<String, Object> map);

        Observable<BaseObjectBean> changePas(Map<String, Object> map);
    }

    interface presenter{
        void register(Map<String, Object> map);

        void changePas(Map<String, Object> map);
    }
}
