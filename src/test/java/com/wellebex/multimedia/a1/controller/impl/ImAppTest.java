/*
 * Checks the app's IM layer against the in-process IM server and the REST stub. In @Before each
 * test starts the stub and stores a password login for the seed doctor, and in @After it logs the
 * singleton IM controller out. In between, each test drives the controller directly or through
 * real activities. Helpers build what other parties would send: an access token through the app's
 * own request manager, a patient's HTTP send, and a raw second-device link that speaks the client
 * library's framing over a loopback socket. All waiting goes through StubServerSupport.idleUntil,
 * which pumps the main looper every 10 ms until a condition holds or 30 s pass.
 */
package com.wellebex.multimedia.a1.controller.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.m.a.payload.ModelPayload;
import com.netease.nimlib.m.heartbeat.Connection;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.payload.keyed.TextPayload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.codec.MessageEncoder;
import com.wellebex.R;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.main.a1.activity.SplashActivity;
import com.wellebex.message.a1.activity.MessageSysListActivity;
import com.wellebex.multimedia.a1.callback.MultimediaIMRevokeCallBack;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * IM through the app's own layer (MultimediaIMForNeteaseController over the IM client library) against
 * the in-process IM server: login after the app login, receiving and storing, the system message list
 * and badge, offline sync, history pages, a patient's revoke, reconnect, and the kick to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImAppTest {
    /**
     * IM accounts of the seed doctor and the seed patient. The assertions compare against them as
     * the controller's account and as a revoke's session.
     */
    private static final String DOC = "doc20001", PAT = "pat40001";
    /** What a patient's app puts in the remote extension of a chat message of consultation 50001. */
    private static final String EXT = "{\"classType\":\"OLT\",\"orderId\":\"50001\",\"patId\":40001,\"patName\":\"张三\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MultimediaIMForNeteaseController im = MultimediaIMForNeteaseController.getInstance();

    @Before
    public void appLogin() throws InterruptedException {
        com.wellebex.ClickWindow.open();
        // Logs out any leftover IM session, drops pending HTTP answers, resets the stub to its
        // seed state and points every app server at it.
        StubServerSupport.start();
        saveLogin();
    }

    /** Keeps the seed doctor's password login as the login screen does. */
    private void saveLogin() throws InterruptedException {
        // Only the fields the stored user needs are copied: the user id turned into a string, the
        // access token and the refresh token.
        UserAccessTokenRes res = accessToken("13800000001");
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = String.valueOf(res.getUsId());
        user.token = res.getAccessToken();
        user.refreshToken = res.getRefreshToken();
        WellebexUserManager.getInstance().saveCurrentUser(user);
    }

    @After
    public void imLogout() {
        im.logout();
    }

    @Test
    public void savedLoginLogsInAtStartTextIsStoredAndOfflineTextArrivesAfterNextLogin() throws Exception {
        // Only the splash screen is started. The IM login must follow from the stored login alone,
        // and the wait ends when the controller reports it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StubServerSupport.idleUntil(im::isLogin);
        assertEquals(DOC, im.getAccount());

        // Goes through the HTTP send endpoint rather than ImServer.send, the path a patient's app
        // takes. EXT ties the text to consultation 50001.
        postImSend(PAT, DOC, "医生您好");
        StubServerSupport.idleUntil(() -> MessageDataBaseUtils.getMessageUnreadCountByConsId("50001") == 1);
        assertEquals("医生您好", MessageDataBaseUtils.getContentByOrderId("50001", "10001").getSummary());

        // 我的 → 退出登录
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Tab 2 of the bottom bar, then the logout row, then the first item of the confirmation
        // dialog. Each step needs the view the step before shows.
        MainScreenTestSupport.click(((android.view.ViewGroup) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        MainScreenTestSupport.click(main.findViewById(R.id.userLogoutView));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Waits on the app's user state, then destroys the screen, and only then checks that the
        // IM login ended too.
        StubServerSupport.idleUntil(() -> !WellebexUserManager.getInstance().isLogin());
        screen.destroy();
        assertFalse("the app's logout ends the IM login", im.isLogin());
        // Sent while the doctor has no IM link, so it can reach the app only through the sync
        // after the next login. The final wait expects the unread count of 50001 to rise from 1 to
        // 2.
        ImServer.send(PAT, DOC, 0, "离线时发的", null, EXT, null);
        // The logout cleared the stored user, so it is stored again before the explicit IM login.
        saveLogin();
        // Index 0 records that the callback ran and index 1 its success flag; an array lets the
        // lambda write them.
        boolean[] result = new boolean[2];
        im.login(app, (success, msg) -> {
            result[0] = true;
            result[1] = success;
        });
        StubServerSupport.idleUntil(() -> result[0]);
        assertTrue(result[1]);
        StubServerSupport.idleUntil(() -> MessageDataBaseUtils.getMessageUnreadCountByConsId("50001") == 2);
    }

    @Test
    public void systemMessageIsListedAndRaisesTheMessageTabBadge() throws Exception {
        imLogin();
        // The main screen exists before the message arrives, so the badge must update on a screen
        // already showing.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ImServer.send("sys", DOC, 100, "审核通过", "{\"event\":1000,\"classType\":\"SYS\",\"data\":"
                + "{\"title\":\"审核通过\",\"abstractxt\":\"您的资质已审核通过\",\"notiContent\":\"资质审核通过\"}}");
        StubServerSupport.idleUntil(() -> MessageDataBaseUtils.getSysMessageListCount() == 1);

        // Tab 1 of the bottom bar. The badge is taken as the second child of the logo's parent, so
        // any change to the tab item's layout breaks this lookup.
        View logo = ((android.view.ViewGroup) main.findViewById(R.id.mainBarGroup)).getChildAt(1).findViewById(R.id.mainTabLogo);
        TextView badge = (TextView) ((android.view.ViewGroup) logo.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        ActivityController<MessageSysListActivity> open = Robolectric.buildActivity(MessageSysListActivity.class).setup();
        MessageSysListActivity list = open.get();
        ListView listView = (ListView) list.findViewById(R.id.messageListView);
        // Without this measure and layout pass the list has no child views for getChildAt to
        // return.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 800);
        TextView title = (TextView) listView.getChildAt(listView.getHeaderViewsCount()).findViewById(R.id.msgSysItemTitleTv);
        assertEquals("审核通过", title.getText().toString());
        open.destroy(); // leaves the controller's (process-wide) callbacks
        screen.destroy();
    }

    @Test
    public void historyComesPageByPageAndAPatientsRevokeIsMarked() throws Exception {
        // Each send returns the server's record of the message; the uuid of the third is used for
        // the revoke.
        List<Map<String, Object>> sent = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // All three are sent before the IM login, so the app can only get them as server
            // history.
            sent.add(ImServer.send(PAT, DOC, 0, "第" + i + "条", null, EXT, null));
        }
        imLogin();
        List<Object[]> pages = new ArrayList<>();
        // Paging starts at time 0 with a page size of 2. The first page holds the two newest,
        // third and second, listed oldest first, with hasMore true. Its returned time becomes the
        // anchor of the next call, whose page holds only the first message, with hasMore false.
        im.pullMessageHistory(PAT, 0, 2, (list, hasMore, time) -> pages.add(new Object[]{list, hasMore, time}));
        StubServerSupport.idleUntil(() -> pages.size() == 1);
        assertEquals("[第2条, 第3条]", texts(pages.get(0)[0]));
        assertTrue((Boolean) pages.get(0)[1]);
        im.pullMessageHistory(PAT, (Long) pages.get(0)[2], 2, (list, hasMore, time) -> pages.add(new Object[]{list, hasMore, time}));
        StubServerSupport.idleUntil(() -> pages.size() == 2);
        assertEquals("[第1条]", texts(pages.get(1)[0]));
        assertFalse((Boolean) pages.get(1)[1]);

        List<BaseCustomMessageEntity> revoked = new ArrayList<>();
        // Adds each revoked entity to the list. It is removed in finally so a failing wait does
        // not leave it registered on the singleton.
        MultimediaIMRevokeCallBack callBack = revoked::add;
        im.addRevokeCallBack(callBack);
        // A second link, logged in as the patient with the patient's own IM token, sends the
        // revoke as the patient's device would.
        try (Socket patient = imLink(PAT, accessToken("13900000001").getImToken())) {
            // The payload names the third message by its uuid and the doctor as its target.
            send(patient, new TextPayload((String) sent.get(2).get("uuid"), (byte) 7, DOC));
            StubServerSupport.idleUntil(() -> revoked.size() == 1);
        } finally {
            im.removeRevokeCallBack(callBack);
        }
        // The revoke is reported with the message's uuid as its revoke id and the patient's
        // account as the session.
        assertEquals(sent.get(2).get("uuid"), revoked.get(0).getRevokeId());
        assertEquals(PAT, revoked.get(0).getSessionId());
    }

    @Test
    public void droppedLinkReconnectsAndASecondLoginKicksToTheLoginScreen() throws Exception {
        imLogin();
        // The controller must reconnect by itself. The wait needs both the server to see the
        // doctor online and the controller to report a login.
        assertTrue(ImServer.dropLink(DOC));
        StubServerSupport.idleUntil(() -> ImServer.online(DOC) && im.isLogin());

        // a main screen of the session before is still listening
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        // Two main screens are alive when the kick comes. The current one must finish, and the
        // login screen must still open only once.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A second login as the same doctor from another device. The wait is on the app's user
        // login, which the kick must clear.
        try (Socket other = imLink(DOC, accessToken("13800000001").getImToken())) {
            StubServerSupport.idleUntil(() -> !WellebexUserManager.getInstance().isLogin());
            assertTrue("the main screen closes", main.get().isFinishing());
        } finally {
            main.destroy();
            before.destroy();
        }
        assertFalse(im.isLogin());
        StubServerSupport.idleUntil(() -> true);
        int logins = 0;
        // Drains every intent started through the application's shadow and counts those for the
        // login screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if ("com.wellebex.user.a1.activity.UserLoginActivity".equals(started.getComponent().getClassName())) {
                logins++;
            }
        }
        assertEquals("the login screen opens once", 1, logins);
    }

    // ---- helpers ----

    private void imLogin() throws InterruptedException {
        boolean[] result = new boolean[2];
        im.login(app, (success, msg) -> {
            result[0] = true;
            result[1] = success;
        });
        StubServerSupport.idleUntil(() -> result[0]);
        assertTrue(result[1]);
    }

    /** The app's password login (UserLoginActivity's request). */
    private UserAccessTokenRes accessToken(String phone) throws InterruptedException {
        // Filled by onSuccess, while onFail throws. Every seed account here logs in with the same
        // password.
        UserAccessTokenRes[] out = new UserAccessTokenRes[1];
        UserRequestManager.getAccessToken(app, phone, "abc12345", new IHttpRequestListener<UserAccessTokenRes>() {
            @Override
            public void onSuccess(UserAccessTokenRes res, List<UserAccessTokenRes> list, String message) {
                out[0] = res;
            }

            @Override
            public void onFail(String code, String message) {
                throw new AssertionError(message);
            }
        });
        StubServerSupport.idleUntil(() -> out[0] != null);
        return out[0];
    }

    /** POST /im/send: a text as a patient's app sends it. */
    private static void postImSend(String from, String to, String text) throws IOException {
        // A form POST to the stub's /im/send. The content and ext are URL-encoded because they
        // carry non-ASCII text and JSON, and any status but 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/im/send").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("from=" + from + "&to=" + to + "&content=" + URLEncoder.encode(text, "UTF-8")
                    + "&ext=" + URLEncoder.encode(EXT, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static String texts(Object page) {
        List<String> texts = new ArrayList<>();
        // Each entry must be a chat entity whose data is a text message; any other kind in the
        // page fails the casts.
        for (Object o : (List<?>) page) {
            texts.add(((TextMessageEntity) ((MultimediaChatMsgEntity<?>) o).getData()).getContent());
        }
        return texts.toString();
    }

    /** A bare IM link of another device logged in as account (the client library's own framing). */
    private static Socket imLink(String account, String token) throws IOException {
        // Connects straight to the IM server's port on the loopback address, bypassing the app's
        // controller entirely.
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), ImServer.port());
        ModelPayload login = new ModelPayload();
        login.payload = new SparseAttributes();
        // Login attributes are set by their numeric keys. Only the account and the token vary
        // between calls.
        login.payload.put(1, account);
        login.payload.put(2, token);
        login.payload.put(3, 2);
        login.payload.put(102, "another-phone");
        send(socket, login);
        return socket;
    }

    private static void send(Socket socket, Payload payload) throws IOException {
        // Every frame goes out with sequence number 1. The encoded buffer is written from its
        // position for its remaining bytes, so only the frame, not the whole backing array,
        // reaches the socket.
        payload.getPacket().seqNo = 1;
        ByteBuffer frame = new MessageEncoder(new Connection(null)).encode(payload);
        socket.getOutputStream().write(frame.array(), frame.position(), frame.remaining());
    }
}
