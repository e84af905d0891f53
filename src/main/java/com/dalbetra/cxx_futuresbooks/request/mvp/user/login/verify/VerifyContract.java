/*
 * Declares the verification-code contract: an image code is fetched with no arguments and returns
 * a string payload, a phone code is requested with a parameter map, and each is reported to its
 * own view callback.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.login.verify;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface VerifyContract {

    interface view extends BaseView{
        void requestPhoneVerifySuccess(BaseObjectBean<String> response);

        void requestImageVerifySuccess(BaseObjectBean<String> response);
    }

    interface mode{
        Observable<BaseObjectBean<String>> getImageVerify();

        Observable<BaseObjectBean> getPhoneVerify(Map<String, Object> map);
    }

    interface presenter{
        void getImageVerify();

        void getPhoneVerify(Map<String, Object> map);
    }

}
