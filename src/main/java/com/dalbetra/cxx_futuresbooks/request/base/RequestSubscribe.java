/*
 * RxJava observer base class that sorts each response and failure into a few callbacks. Successful
 * BaseObjectBean results and all non-BaseObjectBean values go to onRequestSuccess. Failed
 * BaseObjectBean results show a toast and go to onRequestError. Errors are classified by
 * RetrofitException: network, HTTP, SSL and unknown errors call onNetWorkError and show a toast,
 * while parse and server errors go to onRequestException.
 */
package com.dalbetra.cxx_futuresbooks.request.base;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestSubscribe<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
        onNetSubscribe(disposable);
    }

    @Override
    public void onNext(T entity) {
        // Only BaseObjectBean responses are checked for success; any other type is passed on as a
        // success unchecked.
        if (entity instanceof BaseObjectBean) {
            BaseObjectBean bean = (BaseObjectBean) entity;
            if (bean.isSuccess()) {
                onRequestSuccess(entity);
            } else {
                ToastUtils.showShort(bean.msg);
                onRequestError(entity);

            }
        } else {
            onRequestSuccess(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        // For example, a ServerException with code 2001 falls to the default branch and reaches
        // onRequestException with code 2001.
        RetrofitException.ResponeThrowable responeThrowable = RetrofitException.retrofitException(e);
        switch (responeThrowable.code) {
            case RetrofitException.ERROR.NETWORD_ERROR:
            case RetrofitException.ERROR.HTTP_ERROR:
            case RetrofitException.ERROR.SSL_ERROR:
            case RetrofitException.ERROR.UNKNOWN:
                onNetWorkError();
                ToastUtils.showShort(responeThrowable.message);
                break;
            case RetrofitException.ERROR.PARSE_ERROR:
                // onRequestException does nothing unless a subclass overrides it, so parse and
                // server errors show no toast by default.
                onRequestException(new BaseObjectBean(false, responeThrowable.message, RetrofitException.ERROR.PARSE_ERROR));
                break;
            default:
                onRequestException(new BaseObjectBean(false, responeThrowable.message, responeThrowable.code));
        }

    }


    @Override
    public void onComplete() {

    }

    /**
     * 订阅时的回调
     *
     * @param disposable 订阅对象
     */
    protected void onNetSubscribe(Disposable disposable) {

    }


    /**
     * 网络连接异常  /code = 1000, 1002, 1003, 1005/
     */
    protected abstract void onNetWorkError();

    /**
     * 返回结果不成功 (isSuccess() 为 false)
     *
     * @param entity 返回内容
     */
    protected abstract void onRequestError(T entity);

    /**
     * 请求过程异常 /code = 1001 或服务器返回的错误码/
     *
     * @param bean 错误信息
     */
    protected void onRequestException(BaseObjectBean bean) {

    }

    /**
     * 返回结果成功，或返回内容不是 BaseObjectBean
     *
     * @param entity 返回内容
     */
    protected abstract void onRequestSuccess(T entity);

}
