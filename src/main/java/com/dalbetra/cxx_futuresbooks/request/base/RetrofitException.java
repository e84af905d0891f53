/*
 * Turns any Throwable from a Retrofit/RxJava call into a ResponeThrowable with an error code and a
 * user-facing message. The exception type picks the code: 1000 to 1005 for client-side categories,
 * or the server's own code for ServerException. RequestSubscribe.onError switches on the resulting
 * code to choose its callback.
 */
package com.dalbetra.cxx_futuresbooks.request.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RetrofitException {
    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * 自定义的 JSON 解析错误码
     */
    public static final int PARSE_JSONOBJECT_ERROR = -11111;

    /**
     * For example, a SocketTimeoutException matches the network branch and yields code 1002 with
     * the connection-failure message.
     */
    public static ResponeThrowable retrofitException(Throwable e) {
        ResponeThrowable ex;
        // The checks run in order and the first matching type wins. An HTTP status error always
        // maps to HTTP_ERROR, whatever its status code.
        if (e instanceof HttpException) {             //HTTP错误
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            ex.message = "网络连接错误";
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's own code is carried through unchanged, so it must not collide with the
            // ERROR constants, or RequestSubscribe would treat it as a client-side error.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.getMessage();
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "后台数据解析错误";
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "网络连接失败";
            return ex;

        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }


    /**
     * There is no 1004; RequestSubscribe's switch lists exactly these five values.
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * This public field is set separately from getMessage(), which comes from the wrapped
         * cause, so callers read the field.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

}
