package com.wellebex.main.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRoomFragment;
import com.wellebex.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the main-screen and user-centre tests share: the in-process server (its state back to the
 * seed, the app pointed at its port), a logged-in seed doctor, waiting for answers on the main
 * looper, clicks past the double-click guards.
 */
public final class MainScreenTestSupport {

    public static final String SEED_PHONE = "13800000001";
    /** The seed doctor whose service is stopped. */
    public static final String STOPPED_PHONE = "13800000003";
    public static final String LOGIN = "com.wellebex.user.a1.activity.UserLoginActivity";

    private MainScreenTestSupport() {
    }

    /** Starts (once per JVM) and resets the server, and points the app's servers at it. */
    public static void startServer() {
        com.wellebex.netbus.v1.manager.StubServerSupport.start();
        WellebexDoctorManager.getInstance().clear();
    }

    /** Points the app's servers somewhere nothing answers (true) or back at the server (false). */
    public static void serverDown(boolean down) {
        com.wellebex.netbus.v1.manager.StubServerSupport.pointServersAt(down ? "http://127.0.0.1:1" : StubServer.baseUrl());
    }

    /** Logs the phone's seed account in on the server and keeps the user, as the login screen does. */
    public static String logIn(String phone) throws Exception {
        JSONObject token = post("user.getAccessToken", "phone=" + phone + "&password=abc12345", null);
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = token.getString("usId");
        user.token = token.getString("accessToken");
        user.mobileNum = phone;
        user.docId = token.getString("docId");
        WellebexUserManager.getInstance().saveCurrentUser(user);
        return user.token;
    }

    /** Points the IM side at the server's LBS and logs the app's IM in, as the app does after its login. */
    public static void imLogIn() {
        SDKOptions options = new SDKOptions();
        options.appKey = "test";
        options.serverConfig = new ServerAddresses();
        options.serverConfig.lbs = StubServer.baseUrl() + "/lbs";
        NIMClient.init(RuntimeEnvironment.getApplication(), null, options);
        boolean[] in = {false};
        MultimediaIMForNeteaseController.getInstance().login(RuntimeEnvironment.getApplication(), (success, message) -> in[0] = success);
        waitFor("IM login", () -> in[0]);
    }

    /** The chat room of that consultation, set up (the caller ends it). */
    public static ActivityController<OnlineChatRoomActivity> chatRoom(String consId, String consType, String classType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatRoomActivity.class)
                .putExtra("consId", consId).putExtra("consType", consType).putExtra("classType", classType);
        ActivityController<OnlineChatRoomActivity> room = Robolectric.buildActivity(OnlineChatRoomActivity.class, intent).setup();
        // the chat part comes once the consultation's detail has answered
        waitFor("the chat part", () -> {
            Fragment chatPart = room.get().getSupportFragmentManager().findFragmentById(R.id.multimediaChatFrameLayout);
            return chatPart != null && chatPart.getView() != null;
        });
        return room;
    }

    /** Whether the object's own list field, one that an answer fills, has items yet. */
    public static boolean hasItems(Object owner, String listField) {
        try {
            java.lang.reflect.Field list = owner.getClass().getDeclaredField(listField);
            list.setAccessible(true);
            java.util.List<?> items = (java.util.List<?>) list.get(owner);
            return items != null && !items.isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the room's chat part knows the patient's IM account. */
    public static void waitForPeer(OnlineChatRoomActivity room, String imAccount) throws Exception {
        java.lang.reflect.Field peer = OnlineChatRoomFragment.class.getDeclaredField("userImAccount");
        peer.setAccessible(true);
        waitFor("the patient's account", () -> {
            try {
                Object chatPart = room.getSupportFragmentManager().findFragmentById(R.id.multimediaChatFrameLayout);
                return chatPart != null && imAccount.equals(peer.get(chatPart));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Idles the main looper (answers arrive on it) until done, at most 30 s. The looper's clock goes
     * on about as fast as the real one, so the app's own time-outs (the IM's 30 s) stay longer than a
     * slow answer.
     */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks past the double-click guard and lets it run; leaves no window for later clicks (of other tests). */
    public static void click(View view) {
        ClickWindow.open();
        view.performClick();
        ClickWindow.open();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the screen started last (the started intent goes to a new instance of it). */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Taps the toolbar's item, as the user does. */
    public static void menu(Activity a, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(itemId));
    }

    /** The one bar the screen shows: its layout's toolbar, else the frame's (never both). */
    public static Toolbar shownBar(WellebexBaseActivity screen) {
        Toolbar own = screen.findViewById(R.id.wellebexToolBar);
        assertTrue("one bar", own == null || !screen.getBaseToolBar().isShown());
        Toolbar bar = own != null ? own : screen.getBaseToolBar();
        assertTrue("the bar shows", bar.isShown());
        return bar;
    }

    /** What the shown bar reads as its title: its own, else the first text view it shows. */
    public static String barTitle(WellebexBaseActivity screen) {
        Toolbar bar = shownBar(screen);
        if (bar.getTitle() != null && bar.getTitle().length() > 0) {
            return bar.getTitle().toString();
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && child.isShown() && ((TextView) child).length() > 0) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** The shown bar's back arrow, null when it shows none. */
    public static View backArrow(WellebexBaseActivity screen) {
        Toolbar bar = shownBar(screen);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).isShown()) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the shown bar's back arrow: the screen closes, as with the back key. */
    public static void backsOut(WellebexBaseActivity screen) {
        click(backArrow(screen));
        assertTrue(screen.isFinishing());
    }

    /** Data rows of a list (its header and footer views left out). */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of a row's view (the list's header rows come before the adapter's). */
    public static String rowText(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the screen's text view. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Calls an operation of the server directly (what the server keeps, seen from outside the app). */
    public static JSONObject post(String method, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/rest").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "method=" + URLEncoder.encode(method, "UTF-8") + "&" + form
                + (token == null ? "" : "&token=" + URLEncoder.encode(token, "UTF-8"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.getJSONObject("data");
        }
    }
}
