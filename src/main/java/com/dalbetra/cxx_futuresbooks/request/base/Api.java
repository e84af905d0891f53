/*
 * Retrofit service interface for the app's backend, with every call returned as an RxJava
 * Observable. Most responses are wrapped in BaseObjectBean, which RequestSubscribe checks for
 * success. Relative paths resolve against the Retrofit base URL, while @Url and absolute
 * annotation URLs bypass it.
 */
package com.dalbetra.cxx_futuresbooks.request.base;

import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {


    @Multipart
    @POST
    Observable<String> loadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * The caller supplies the whole endpoint URL, and the request has no body.
     */
    @POST
    Observable<CheckVersionBean> checkVersion(@Url String url);

    /**
     * An absolute URL in the annotation makes this call ignore the configured base URL.
     */
    @POST("http://rap2api.taobao.org/app/mock/270165/qhqqt")
    Observable<CheckVersionBean> checkBaseUrl();


    //region 登录/注册接口

    @GET("system/sendVerify")
    Observable<BaseObjectBean<String>> getImageVerify();

    @FormUrlEncoded
    @POST("system/sendCode")
    Observable<BaseObjectBean> getPhoneVerify(@FieldMap Map<String, Object> paMap);

    /**
     * Login parameters are sent as form fields in the body of a POST, so they stay out of the URL.
     */
    @FormUrlEncoded
    @POST("system/login")
    Observable<BaseObjectBean<UserBean>> login(@FieldMap Map<String, Object> paMap);

    @FormUrlEncoded
    @POST("system/register")
    Observable<BaseObjectBean<UserBean>> register(@FieldMap Map<String, Object> paMap);

    @FormUrlEncoded
    @POST("system/resetPassword")
    Observable<BaseObjectBean> changePas(@FieldMap Map<String, Object> paMap);
//endregion


    //region 用户个性化接口（我的）
    @FormUrlEncoded
    @POST("user/personal/queryUser")
    Observable<BaseObjectBean<UserBean>> getUserInfo(@Field("userId") String userId);

    /**
     * The map is serialized by the Retrofit converter as the request body, not as form fields.
     */
    @PUT("user/personal/updateUser")
    Observable<BaseObjectBean> updateUser(@Body Map<String, Object> paramMap);

    /**
     * The userId travels as a URL query parameter on a GET request.
     */
    @GET("user/personal/deleteByUserId")
    Observable<BaseObjectBean> deleteUser(@Query("userId") String userId);
//endregion

    //region 用户签到接口
    @GET("user/sign/hasSign")
    Observable<BaseObjectBean> hasSign(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("user/sign/signNow")
    Observable<BaseObjectBean> signNow(@Field("userId") String userId);
    //endregion

    //region 用户论坛/社区
    @GET("user/talk/getRecommandTalk")
    Observable<BaseObjectBean<BaseListBean<TalkBean>>> getRecommendTalkData(@QueryMap Map<String, Object> paMap);

    /**
     * With a leading slash, Retrofit resolves this path from the host root, dropping any path part
     * of the base URL. userId fills the {userId} segment.
     */
    @POST("/user/talk/getTalkList/{userId}")
    Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkData(@Path("userId") String userId,
                                                                  @Body Map<String, Object> param);
    //endregion

    //region 新闻动态（公共接口）

    @GET("news/getNewListByProject.do")
    Observable<BaseObjectBean<BaseListBean<NewsBean>>> getNewsData(@QueryMap Map<String, Object> paMap);
//endregion

}
