/*
 * Ties three roles of one upload together: the model posts a multipart file part to a URL, the
 * presenter starts the upload, and the view shows a dialog and gets the resulting path.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.load;

import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface LoadContract {

    interface mode{
        Observable<String> loadFile(String url,MultipartBody.Part file);
    }

    interface view extends BaseView {
        void showLoadFileDialog(boolean isShow);
        void onLoadSuccess(String path);
    }

    interface presenter{
        void loadFile(MultipartBody.Part file);
    }
}
