/*
 * Model for news that forwards the query map unchanged to the shared request API and returns its
 * Observable. The caller builds the paging and project keys.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.news;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;

import io.reactivex.Observable;

import java.util.Map;

public class NewsMode implements NewsContract.mode {
    @Override
    public Observable<BaseObjectBean<BaseListBean<NewsBean>>> getNewsData(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.getNewsData(params);
    }
}
