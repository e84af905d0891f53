/*
 * Defines the contract for talk lists from two sources: a recommended feed that takes only query
 * parameters, and a per-user feed that takes a user id plus parameters. The presenter offers a
 * refresh-or-next-page call for each, and the view receives the wrapped list.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.talk;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface TalkContract {

    interface mode{
        Observable<BaseObjectBean<BaseListBean<TalkBean>>> getRecommendTalkData(Map<String,Object>params);
        Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkData(String userId,Map<String,Object>params);
    }

    interface view extends BaseView {
        void onSuccess(BaseObjectBean<BaseListBean<TalkBean>>result);
    }

    interface presenter{
        void getRecommendTalkData(boolean isRefresh);
        void getTalkData(boolean isRefresh);
    }
}
