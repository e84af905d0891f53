package com.dalbetra.cxx_futuresbooks.request.base;

import com.dalbetra.cxx_futuresbooks.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one Retrofit service of the app. The scalars converter comes before Gson so that
 * Observable&lt;String&gt; replies (the upload URL) arrive as the bare body text.
 */
public class RequestManager {

    public final Api getApi;

    public static RequestManager getInstance() {
        return RequestManagerHolder.instance;
    }

    private static class RequestManagerHolder {
        private static final RequestManager instance = new RequestManager();
    }

    private RequestManager() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        getApi = retrofit.create(Api.class);
    }
}
