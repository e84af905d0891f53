/*
 * Defines the three roles for version checking. mode fetches CheckVersionBean observables,
 * presenter starts the version and base-URL checks, and view receives each result or a failure
 * signal.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.checkversion;

import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

public interface CheckVersionContract {
    interface view extends BaseView {
        void onSuccess(CheckVersionBean bean);
        void onBaseUrlSuccess(CheckVersionBean bean);
        void onError();
    }

    interface presenter {
        void checkVersion(String key);
        void checkBaseUrl();
    }

    interface mode {
        Observable<CheckVersionBean> checkVersion(String key);
        Observable<CheckVersionBean> checkBaseUrl();
    }
}
