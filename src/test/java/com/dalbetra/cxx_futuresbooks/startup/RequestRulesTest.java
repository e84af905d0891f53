/*
 * Checks which of RequestSubscribe's four callbacks a reply from the app's Api reaches, and what
 * it toasts, and how the splash screen behaves when the server is down. outcome subscribes, lets
 * the main looper run, and returns a label naming the callback that was reached. The failed-reply
 * test compares that label and the last toast for three requests in turn. Because outcome resets
 * the recorded toasts before each request, each toast check reads only the message of that
 * request.
 */
package com.dalbetra.cxx_futuresbooks.startup;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.SplashActivity;
import com.dalbetra.cxx_futuresbooks.request.base.Api;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RequestRulesTest extends AppTestBase {

    /** Subscribes to the request and returns which RequestSubscribe callback it reached. */
    private static String outcome(Observable<?> request) {
        // A one-element array lets the anonymous callback store its label; if no callback runs
        // before idle returns, it stays null and outcome returns null.
        String[] got = new String[1];
        ShadowToast.reset();
        request.subscribe(new RequestSubscribe<Object>() {
            @Override
            protected void onNetWorkError() {
                got[0] = "network";
            }

            @Override
            protected void onRequestError(Object entity) {
                // The server's msg is appended so that the assertion checks both which path was
                // taken and the message.
                got[0] = "error " + ((BaseObjectBean<?>) entity).msg;
            }

            @Override
            protected void onRequestException(BaseObjectBean bean) {
                got[0] = "exception " + bean.code + " " + bean.msg;
            }

            @Override
            protected void onRequestSuccess(Object entity) {
                got[0] = "success";
            }
        });
        idle();
        return got[0];
    }

    // Rule: RequestSubscribe — a failed reply toasts the server's message, an HTTP error and a parse error are told apart.
    @Test
    public void failedReplyHttpAndParseErrors() {
        Api api = RequestManager.getInstance().getApi;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", "13800138000");
        map.put("password", "000000");
        // A wrong password gives a failed reply that reaches onRequestError rather than
        // onRequestException, and its msg is also toasted.
        assertEquals("error 手机号或密码错误", outcome(api.login(map)));
        assertEquals("手机号或密码错误", toast());
        // A path the server does not serve is reported through onNetWorkError, with its own toast
        // text.
        assertEquals("network", outcome(api.checkVersion("no/such/path")));
        assertEquals("网络连接错误", toast());
        // Asking checkVersion for another endpoint's path gives a reply that fails to parse; this
        // reaches onRequestException with code 1001, and the assertNull shows that nothing is
        // toasted.
        assertEquals("exception 1001 后台数据解析错误", outcome(api.checkVersion("system/sendVerify")));
        assertNull(toast());
    }

    // Rule: RequestSubscribe — with the server down the splash's version check toasts the network error and goes home.
    @Test
    public void serverDownGoesHome() {
        // Consent is stored first, so the splash skips the agreement dialog and goes straight to
        // its version check.
        SPUtils.getInstance().put("agreement", true);
        server.stop();
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("home opened", splash::isFinishing);
        assertEquals(IndexActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("网络连接失败", toast());
        // With the server down, no base URL is saved, unlike the fresh start in SplashTest, which
        // waits until one is stored.
        assertEquals("", SPUtils.getInstance().getString("base_url_name"));
    }
}
