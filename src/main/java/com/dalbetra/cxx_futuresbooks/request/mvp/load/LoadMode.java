/*
 * Model for uploads that hands the URL and file part straight to the shared request API and
 * returns its Observable of the response string without subscribing to it.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.load;

import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class LoadMode implements LoadContract.mode {
    @Override
    public Observable<String> loadFile(String url, MultipartBody.Part file) {
        return RequestManager.getInstance().getApi.loadFile(url,file);
    }
}
