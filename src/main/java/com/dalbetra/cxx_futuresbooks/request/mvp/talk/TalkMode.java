/*
 * Model for talk lists whose two methods forward to the matching calls on the shared request API
 * without changing the arguments. The recommended feed sends only the query map. The user feed
 * also sends a user id, which the caller chooses.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.talk;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;

import io.reactivex.Observable;

import java.util.Map;

public class TalkMode implements TalkContract.mode {
    @Override
    public Observable<BaseObjectBean<BaseListBean<TalkBean>>> getRecommendTalkData(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.getRecommendTalkData(params);
    }

    @Override
    public Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkData(String userId, Map<String, Object> params) {
        return RequestManager.getInstance().getApi.getTalkData(userId,params);
    }
}
