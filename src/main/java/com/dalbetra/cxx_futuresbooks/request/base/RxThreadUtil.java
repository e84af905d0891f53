package com.dalbetra.cxx_futuresbooks.request.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxThreadUtil {

    /**
     * Runs the work (network or SQLite) on an IO thread and delivers the results on the main
     * thread, where the views are touched.
     */
    public static <T> ObservableTransformer<T, T> rxObservableSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
