/*
 * Defines the news-list contract: the model fetches one page of news for a parameter map, the
 * presenter asks for a refresh or the next page, and the view receives the wrapped list.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.news;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface NewsContract {

    interface mode{
        Observable<BaseObjectBean<BaseListBean<NewsBean>>> getNewsData(Map<String,Object>params);
    }

    interface view extends BaseView {
        void onSuccess(BaseObjectBean<BaseListBean<NewsBean>>bean);
    }

    interface presenter{
        void getNewData(boolean isRefresh);
    }
}
