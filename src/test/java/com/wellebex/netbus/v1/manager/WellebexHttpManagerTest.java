/*
 * Calls the HTTP core through the app's request managers, and once through its post method
 * directly, against the stub server reset in @Before. Every listener here writes exactly two
 * entries into calls: result and list on success, or code and message on failure. awaitAnswer
 * therefore waits for a size of two, and the asserts read indexes 0 and 1. The cases are a
 * single-object answer, a list answer, an error code, and a 401 after the same account logs in
 * elsewhere.
 */
package com.wellebex.netbus.v1.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.main.BannerInfoRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.volley.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP core against the in-process replacement server: answers mapped to the listener's type,
 * error codes to onFail, a dead session to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WellebexHttpManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by all listeners of one test; it is cleared between two requests in the same test.
     */
    private final List<Object> calls = new ArrayList<>();

    private class SysParamListener implements IHttpRequestListener<SysParamRes> {
        @Override
        public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String message) {
            calls.add(result);
            calls.add(resultList);
        }

        @Override
        public void onFail(String errorCode, String errorMsg) {
            calls.add(errorCode);
            calls.add(errorMsg);
        }
    }

    @Before
    public void startServer() {
        StubServerSupport.start();
    }

    private void awaitAnswer() throws InterruptedException {
        // A listener that added more or fewer than two entries would keep this wait from ever
        // finishing.
        com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor("the answer", () -> calls.size() == 2);
    }

    @Test
    public void answersMapToTheListenersType() throws Exception {
        SystemRequestManager.getSysParam(app, "SMS_FREE_TIMES", new SysParamListener());
        awaitAnswer();
        // The seed holds "3" for SMS_FREE_TIMES, and the single object also comes back as a
        // one-element list.
        assertEquals("3", ((SysParamRes) calls.get(0)).getParamValue());
        assertEquals(1, ((List<?>) calls.get(1)).size());

        // Cleared so the second answer's two entries again sit at indexes 0 and 1.
        calls.clear();
        SystemRequestManager.getAdvertise(app, new IHttpRequestListener<BannerInfoRes>() {
            @Override
            public void onSuccess(BannerInfoRes result, List<BannerInfoRes> resultList, String message) {
                calls.add(result);
                calls.add(resultList);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
        awaitAnswer();
        // a list answer: the list, and its first element as the result
        assertTrue(((BannerInfoRes) calls.get(0)).getCover().endsWith("/files/splash.png"));
        assertEquals(calls.get(0), ((List<?>) calls.get(1)).get(0));
    }

    @Test
    public void anErrorCodeReachesOnFailWithTheServersMessage() throws Exception {
        SystemRequestManager.getSysParam(app, "NO_SUCH_PARAM", new SysParamListener());
        awaitAnswer();
        // The server's code reaches onFail as a string and its message unchanged, including the
        // name of the missing parameter.
        assertEquals("404", calls.get(0));
        assertEquals("系统参数不存在：NO_SUCH_PARAM", calls.get(1));
    }

    @Test
    public void aSessionEndedByALoginElsewhereClearsTheUserAndOpensLogin() throws Exception {
        // Logs in with seed phone 13800000003 so the session can be ended by the second login
        // below.
        com.wellebex.main.a1.activity.MainScreenTestSupport.logIn("13800000003");
        assertTrue(WellebexUserManager.getInstance().isLogin());
        // the same account logs in on another device
        com.wellebex.main.a1.activity.MainScreenTestSupport.post("user.getAccessToken", "phone=13800000003&password=abc12345", null);

        // Any authenticated call will do; it goes through the core's post so the core's own
        // handling of the answer runs.
        WellebexHttpManager.post(app, WellebexServerManager.getWellebexUdbBusUrl(), "user.getLoginCount",
                new RequestParams(), new SysParamListener());
        awaitAnswer();
        // The 401 reaches onFail like any error code, and it also clears the stored user and
        // starts the login screen.
        assertEquals("401", calls.get(0));
        assertFalse(WellebexUserManager.getInstance().isLogin());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.wellebex.user.a1.activity.UserLoginActivity", next.getComponent().getClassName());
    }
}
