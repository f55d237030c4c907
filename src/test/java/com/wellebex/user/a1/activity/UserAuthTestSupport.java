package com.wellebex.user.a1.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.ClickWindow;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the user-screen tests share: the in-process server, waiting for its answers on the main
 * looper, typing and clicking.
 */
final class UserAuthTestSupport {

    static final String SEED_PHONE = "13800000001";
    static final String SEED_PASSWORD = "abc12345";
    /** The seed doctor who never applied for the audit. */
    static final String NEW_DOCTOR_PHONE = "13800000002";
    static final String MAIN = "com.wellebex.main.a1.activity.MainActivity";
    static final String WELCOME = "com.wellebex.main.a1.activity.WelcomeActivity";

    private UserAuthTestSupport() {
    }

    /** The in-process server in its seed state, the app pointed at it. */
    static void startServer() {
        StubServerSupport.start();
    }

    /** MainScreenTestSupport.waitFor, whose time-out also tells the last toast. */
    static void waitFor(String what, BooleanSupplier done) {
        try {
            MainScreenTestSupport.waitFor(what, done);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", e);
        }
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the screen started whose class is className (waits for it). */
    static Intent waitForStarted(Activity activity, String className) {
        Intent[] found = new Intent[1];
        waitFor("start of " + className, () -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, past the double-click guard of the click listeners. */
    static void click(Activity activity, int id) {
        ClickWindow.open();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        assertTrue("clickable " + view, view.isEnabled());
        view.performClick();
    }

    /** Logs phone in on the server as the login screen would and keeps the user. */
    static void loginAs(String phone, String password) throws Exception {
        JSONObject token = post("user.getAccessToken", "phoneNum=" + phone + "&password=" + password);
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = token.getString("usId");
        user.token = token.getString("accessToken");
        user.mobileNum = phone;
        WellebexUserManager.getInstance().saveCurrentUser(user);
    }

    static JSONObject post(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("method=" + URLEncoder.encode(method, "UTF-8") + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.getJSONObject("data");
        }
    }
}
