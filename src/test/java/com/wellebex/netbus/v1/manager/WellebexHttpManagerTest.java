package com.wellebex.netbus.v1.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.volley.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP core against a bare answering socket: fields out, answers mapped to the listener's
 * type, error codes to onFail, a dead session to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WellebexHttpManagerTest {

    private HttpServer server;
    private volatile String answer;
    private volatile String lastBody;
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastBody = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void send(String json) throws Exception {
        answer = json;
        RequestParams params = new RequestParams();
        params.put("paramCode", "HOTLINE");
        WellebexHttpManager.post(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/rest",
                "system.getSysParam", params, new IHttpRequestListener<SysParamRes>() {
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
                });
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, calls.size());
    }

    @Test
    public void answersMapToTheListenersType() throws Exception {
        send("{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"paramCode\":\"HOTLINE\",\"paramValue\":\"400-1\"}}");
        assertTrue(lastBody.contains("method=system.getSysParam") && lastBody.contains("paramCode=HOTLINE")
                && lastBody.contains("deviceType=android") && lastBody.contains("hosId=1001"));
        assertEquals("400-1", ((SysParamRes) calls.get(0)).getParamValue());
        assertEquals(1, ((List<?>) calls.get(1)).size());

        calls.clear();
        send("{\"code\":\"0\",\"data\":[{\"paramValue\":\"a\"},{\"paramValue\":\"b\"}]}");
        assertEquals("a", ((SysParamRes) calls.get(0)).getParamValue());
        assertEquals(2, ((List<?>) calls.get(1)).size());
        assertEquals("b", ((SysParamRes) ((List<?>) calls.get(1)).get(1)).getParamValue());
    }

    @Test
    public void anErrorCodeReachesOnFailWithTheServersMessage() throws Exception {
        send("{\"code\":\"410\",\"msg\":\"验证码错误\"}");
        assertEquals("410", calls.get(0));
        assertEquals("验证码错误", calls.get(1));
    }

    @Test
    public void aDeadSessionClearsTheUserAndOpensLogin() throws Exception {
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = "1";
        user.token = "t";
        WellebexUserManager.getInstance().saveCurrentUser(user);
        assertTrue(WellebexUserManager.getInstance().isLogin());

        send("{\"code\":\"401\",\"msg\":\"请重新登录\"}");
        assertTrue(lastBody.contains("token=t"));
        assertEquals("401", calls.get(0));
        assertFalse(WellebexUserManager.getInstance().isLogin());
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.wellebex.user.a1.activity.UserLoginActivity", next.getComponent().getClassName());
    }
}
