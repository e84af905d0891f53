/*
 * Adapts an RxJava Observer to two callbacks for database work. Each emitted item goes to
 * onRequestSuccess and any error goes to onRequestError, while subscription and completion are
 * ignored.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class DBSubscribe<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own stream.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        onRequestSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onRequestError(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onRequestError(Throwable e);
    protected abstract void onRequestSuccess(T bean);
}
