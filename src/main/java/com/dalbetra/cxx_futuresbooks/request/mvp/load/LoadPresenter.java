/*
 * Drives one file upload: it opens the view's dialog, sends the part through LoadMode to a fixed
 * address, and closes the dialog on every outcome. On success the view gets the returned path. On
 * a request error it gets an empty string instead, and on a network error it gets no path at all.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.load;

import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class LoadPresenter extends BasePresenter<LoadContract.view>implements LoadContract.presenter {
    private List<String>mPathList=new ArrayList<>();
    private List<Disposable>mDisposableList=new ArrayList<>();
    private LoadMode mode=new LoadMode();

    @Override
    public void loadFile(MultipartBody.Part file) {
        // With no view attached there is nothing to show the dialog on, so the upload is never
        // started.
        if (!isViewAttached())return;
        mView.showLoadFileDialog(true);
            mode.loadFile("http://files.example/upload",file)
                    .compose(RxThreadUtil.rxObservableSchedulerHelper())
                    .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                    .subscribe(new RequestSubscribe<String>() {
                        @Override
                        protected void onRequestSuccess(String path) {
                            // The path is delivered to the view before the dialog closes.
                            mView.onLoadSuccess(path);
                            mView.showLoadFileDialog(false);
                        }

                        @Override
                        protected void onRequestError(String msg) {
                            // A request error also arrives through onLoadSuccess, so the view can
                            // tell it from success only by the empty path.
                            mView.showLoadFileDialog(false);
                            mView.onLoadSuccess("");
                        }

                        @Override
                        protected void onNetWorkError() {
                            mView.showLoadFileDialog(false);
                        }
                    });
    }
}
