/*
 * Thin data layer that hands back the API observables for the version check and the base-URL
 * check. Subscribing and thread choice are left to the presenter.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.checkversion;

import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;

import io.reactivex.Observable;

public class CheckVersionMode implements CheckVersionContract.mode {
    @Override
    public Observable<CheckVersionBean> checkVersion(String key) {
        return RequestManager.getInstance().getApi.checkVersion(key);
    }

    @Override
    public Observable<CheckVersionBean> checkBaseUrl() {
        return RequestManager.getInstance().getApi.checkBaseUrl();
    }
}
