/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * A couple of its rules, over HTTP as the app speaks it.
 */
package com.wellebex.stubserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ServerRulesTest {

    @BeforeClass
    public static void start() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    static JSONObject post(String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/udb").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndRightOneLogsIn() throws Exception {
        String phone = "13800000001";
        assertEquals("0", post("method", "user.sendLoginSmsCode", "mobile", phone).getString("code"));
        String code = StubServer.lastCode(phone);
        String wrong = code.equals("000000") ? "111111" : "000000";
        JSONObject refused = post("method", "user.smsLogin", "mobile", phone, "smsCode", wrong);
        assertEquals("410", refused.getString("code"));
        assertEquals("验证码错误", refused.getString("msg"));

        String token = post("method", "user.smsLogin", "mobile", phone, "smsCode", code)
                .getJSONObject("data").getString("accessToken");
        JSONObject info = post("method", "user.getUserInfo", "token", token);
        assertEquals(phone, info.getJSONObject("data").getString("mobileNum"));
        assertEquals("0", post("method", "user.logout", "token", token).getString("code"));
        assertEquals("401", post("method", "user.getUserInfo", "token", token).getString("code"));
    }

    @Test
    public void passwordLoginEndsTheEarlierSession() throws Exception {
        String first = post("method", "user.getAccessToken", "phone", "13800000003", "password", "abc12345")
                .getJSONObject("data").getString("accessToken");
        assertEquals("410", post("method", "user.getAccessToken", "phone", "13800000003", "password", "wrong1").getString("code"));
        post("method", "user.getAccessToken", "phone", "13800000003", "password", "abc12345");
        assertEquals("401", post("method", "user.getLoginCount", "token", first).getString("code"));
    }

    @Test
    public void aStoppedServiceCannotChangeItsVisitStatus() throws Exception {
        String token = post("method", "user.getAccessToken", "phone", "13800000003", "password", "abc12345")
                .getJSONObject("data").getString("accessToken");
        JSONObject refused = post("method", "doctor.updateDcbStatus", "token", token, "dcbStatus", "NORMAL");
        assertEquals("410", refused.getString("code"));
        assertEquals("STOPPED", post("method", "doctor.getBaseInfo", "token", token).getJSONObject("data").getString("dcbStatus"));
    }
}
