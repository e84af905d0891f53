/*
 * Declares the sign contract: the mode either checks hasSign or calls signNow for a user id, and
 * the view receives the reply tagged with the code of the request that produced it.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.sign;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

public interface SignContract {

    interface view extends BaseView{
        void requestSignSuccess(int code , BaseObjectBean response);
    }

    interface mode{

        Observable<BaseObjectBean> signNow(String userId);

        Observable<BaseObjectBean> hasSign(String userId);
    }

    interface presenter{

        void onSign(int code);

    }


}
