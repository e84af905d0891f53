/*
 * Declares the user screen's three roles: a view that receives loading state and results, a
 * presenter it calls to fetch, update or delete a user, and a mode returning RxJava Observables of
 * server responses.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.user;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface UserContract {

    interface view extends BaseView {
        void deleteLoading(boolean isShowLoading);
        void requestUserInfoSuccess(BaseObjectBean<UserBean> response);
        void deleteUserSuccess(BaseObjectBean response);
    }

    interface presenter {
        void getUserInfo(String userId);
        /**
         * Takes one field name and its new value; the implementation adds the user id itself.
         */
        void updateUser(String key,String value);
        void deleteUser(String userId);
    }

    interface mode {
        Observable<BaseObjectBean<UserBean>> getUserInfo(String userId);
        Observable<BaseObjectBean> updateUser(Map<String,Object> params);
        Observable<BaseObjectBean> deleteUser(String userId);
    }
}
