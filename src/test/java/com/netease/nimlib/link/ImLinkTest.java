/*
 * Each test starts and resets the stub backend, fetches IM tokens for both accounts over HTTP, and
 * points the client's LBS at the stub before init. tearDown then unregisters the observer and logs
 * out. result turns each asynchronous client call into a blocking wait by pumping the main looper
 * through await. ImServer injects messages and dropped links from the server side, and Peer opens
 * a raw second socket to check what another device sees. setUp must run before login, and login
 * before any send or history pull.
 */
package com.netease.nimlib.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.m.a.payload.ModelPayload;
import com.netease.nimlib.m.heartbeat.Connection;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.payload.keyed.TextPayload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.codec.MessageDecoder;
import com.netease.nimlib.protocol.codec.MessageEncoder;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.HistoryResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.alibaba.fastjson.JSON;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The IM client library against the replacement IM server, over a real TCP link: LBS lookup, login
 * (wrong token refused), receive online and after an offline spell, history pages, send and revoke
 * seen by a peer, kick by a second login, reconnect after a dropped link. The IM tokens are the ones
 * the backend's login issues. The peer is a bare link speaking the same framing (the client
 * library's own encoder and decoder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImLinkTest {
    /**
     * DOC is the account the client logs in as. PAT is the other side of every conversation,
     * either sending through ImServer or connecting as a Peer.
     */
    private static final String DOC = "doc20001", PAT = "pat40001";

    private String docToken, patToken;
    /**
     * A copy-on-write list lets the test thread read size and entries while the observer appends
     * whole batches; tests index the entries in arrival order.
     */
    private final List<IMMessage> received = new CopyOnWriteArrayList<>();
    private final Observer<List<IMMessage>> receiver = received::addAll;

    @Before
    public void setUp() throws IOException {
        StubServer.ensureStarted();
        StubServer.reset();
        String base = StubServer.baseUrl();
        docToken = imToken(base, "13800000001");
        patToken = imToken(base, "13900000001");
        SDKOptions options = new SDKOptions();
        options.appKey = "test";
        options.serverConfig = new ServerAddresses();
        // The LBS address points at the stub, so the client learns its IM link address from the
        // stub server.
        options.serverConfig.lbs = base + "/lbs";
        NIMClient.init(RuntimeEnvironment.getApplication(), null, options);
        // true registers the observer. tearDown passes the same receiver object with false to
        // unregister it, which is why receiver is a field and not a fresh lambda.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
    }

    @After
    public void tearDown() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void loginChecksTokenThenMessagesArriveOnlineAndAfterOfflineSpell() {
        assertEquals(302, result(NIMClient.getService(AuthService.class).login(new LoginInfo(DOC, "wrong")))[0]);
        assertEquals(StatusCode.PWD_ERROR, NIMClient.getStatus());

        login();
        ImServer.send(PAT, DOC, 0, "医生您好", null);
        await("online text", () -> received.size() == 1);
        assertEquals("医生您好", received.get(0).getContent());
        assertEquals(PAT, received.get(0).getSessionId());

        // Logging out before the send makes the server hold the message; the count reaching 2
        // after the next login shows it was delivered then.
        NIMClient.getService(AuthService.class).logout();
        ImServer.send(PAT, DOC, 0, "离线时发的", null);
        login();
        await("offline text", () -> received.size() == 2);
        assertEquals("离线时发的", received.get(1).getContent());
    }

    @Test
    public void historyComesInPagesByTime() {
        for (int i = 1; i <= 3; i++) {
            ImServer.send(PAT, DOC, 0, "第" + i + "条", null);
        }
        login();
        MsgService msg = NIMClient.getService(MsgService.class);
        // Anchor time 0 asks for the newest page. With three messages and a limit of 2, the page
        // holds 第3条 then 第2条, newest first, and more remain.
        HistoryResult first = (HistoryResult) result(msg.pullMessageHistory(PAT, SessionTypeEnum.P2P, 0, 2))[1];
        assertEquals("第3条", first.getMessages().get(0).getContent());
        assertEquals("第2条", first.getMessages().get(1).getContent());
        assertTrue(first.hasMore());
        // Using the first page's time as the anchor continues below it, which leaves only 第1条 and
        // nothing more.
        HistoryResult second = (HistoryResult) result(msg.pullMessageHistory(PAT, SessionTypeEnum.P2P, first.getTime(), 2))[1];
        assertEquals(1, second.getMessages().size());
        assertEquals("第1条", second.getMessages().get(0).getContent());
        assertFalse(second.hasMore());
    }

    @Test
    public void sentTextAndItsRevokeReachThePeer() throws Exception {
        login();
        try (Peer peer = new Peer(PAT, patToken, "peer-device")) {
            // The peer awaits the (2,2) frame that follows its login frame and requires status 200
            // before the doctor sends anything.
            assertEquals(200, peer.next(2, 2).header.statusCode);
            IMMessage text = MessageBuilder.createTextMessage(PAT, SessionTypeEnum.P2P, "请按时服药");
            assertEquals(200, result(NIMClient.getService(MsgService.class).sendMessage(text, false))[0]);
            SparseAttributes got = peer.record(peer.next(7, 2));
            assertEquals("请按时服药", got.getString(4));
            assertEquals(DOC, got.getString(3));

            // The peer, which is not the sender, sends a revoke naming the message UUID; the
            // refusal comes back as (7,13). The doctor's own revoke must then reach the peer as a
            // (7,14) record with the same UUID and the flag at key 16 set.
            peer.send(new TextPayload(text.getUuid(), (byte) 7, DOC));
            assertEquals(403, peer.next(7, 13).header.statusCode); // only the sender may revoke
            assertEquals(200, result(NIMClient.getService(MsgService.class).revokeMessage(text))[0]);
            SparseAttributes revoked = peer.record(peer.next(7, 14));
            assertEquals(text.getUuid(), revoked.getString(10));
            assertTrue(revoked.getBoolean(16));
        }
    }

    @Test
    public void secondLoginOfTheAccountKicksTheFirst() throws Exception {
        login();
        try (Peer other = new Peer(DOC, docToken, "another-phone")) {
            assertEquals(200, other.next(2, 2).header.statusCode);
            // A second login as DOC over the raw link must move the client into KICKOUT. The
            // reported kicked type is 2, the value Peer puts under login key 3, and the server
            // still counts DOC as online through the peer.
            await("kicked", () -> NIMClient.getStatus() == StatusCode.KICKOUT);
            assertEquals(2, NIMClient.getService(AuthService.class).getKickedClientType());
            assertTrue(ImServer.online(DOC));
        }
    }

    @Test
    public void droppedLinkReconnectsAndLogsInAgain() {
        login();
        assertTrue(ImServer.dropLink(DOC));
        // Waits for both the server to see DOC online again and the client to be back in LOGINED,
        // so the next message travels over the re-established link.
        await("link back", () -> ImServer.online(DOC) && NIMClient.getStatus() == StatusCode.LOGINED);
        ImServer.send(PAT, DOC, 0, "重连后收到", null);
        await("text after reconnect", () -> received.size() == 1);
    }

    // ---- helpers ----

    private void login() {
        assertEquals(200, result(NIMClient.getService(AuthService.class).login(new LoginInfo(DOC, docToken)))[0]);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    /** The IM token the backend's password login hands out with the account. */
    private static String imToken(String base, String phone) throws IOException {
        // Posts a form to /rest for user.getAccessToken with a fixed password and reads
        // data.imToken from the JSON reply. An HTTP error status makes getInputStream throw
        // IOException, which fails setUp.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/rest").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("method=user.getAccessToken&phone=" + phone + "&password=abc12345").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("imToken");
        }
    }

    /** Waits for a future: {code, result}. */
    @SuppressWarnings("unchecked")
    private static Object[] result(InvocationFuture<?> future) {
        // out[0] becomes 200 on success, the failure code on failure, or -1 on an exception. On
        // success the value is stored before the code, so a waiter that sees the code also sees
        // the value.
        Object[] out = new Object[2];
        ((InvocationFuture<Object>) future).setCallback(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                out[1] = result;
                out[0] = 200;
            }

            @Override
            public void onFailed(int code) {
                out[0] = code;
            }

            @Override
            public void onException(Throwable exception) {
                out[0] = -1;
            }
        });
        await("result", () -> out[0] != null);
        return out;
    }

    private static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Robolectric runs the main looper on this test thread, so anything posted there runs
            // only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the condition holds or the
                // 30-second limit passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A bare link logged in as account from another device (client type 2). */
    private static final class Peer implements AutoCloseable {
        private final Connection connection = new Connection(null);
        private final Socket socket;
        /**
         * The reader thread fills this queue and next drains it, so frames that arrive before next
         * is called wait here.
         */
        private final BlockingQueue<Payload.HeaderBuffer> frames = new LinkedBlockingQueue<>();

        Peer(String account, String token, String device) throws IOException {
            socket = new Socket(InetAddress.getLoopbackAddress(), ImServer.port());
            Thread reader = new Thread(this::read, "peer");
            // A daemon thread, so a reader blocked on the socket does not keep the JVM alive;
            // close ends its read.
            reader.setDaemon(true);
            reader.start();
            ModelPayload login = new ModelPayload();
            login.payload = new SparseAttributes();
            login.payload.put(1, account);
            login.payload.put(2, token);
            login.payload.put(3, 2);
            login.payload.put(102, device);
            send(login);
        }

        void send(Payload payload) throws IOException {
            // Every frame goes out with sequence number 1; tests match replies only by (sid, cid).
            payload.getPacket().seqNo = 1;
            ByteBuffer frame = new MessageEncoder(connection).encode(payload);
            socket.getOutputStream().write(frame.array(), frame.position(), frame.remaining());
        }

        private void read() {
            MessageDecoder decoder = new MessageDecoder(connection);
            byte[] buf = new byte[8192];
            try (InputStream in = socket.getInputStream()) {
                // Runs until read returns -1 at end of stream; each chunk may decode to zero or
                // more frames.
                for (int n; (n = in.read(buf)) > 0; ) {
                    List<Object> out = new ArrayList<>();
                    decoder.decode(ByteBuffer.wrap(buf, 0, n), out);
                    for (Object o : out) {
                        frames.add((Payload.HeaderBuffer) o);
                    }
                }
            } catch (IOException ignored) {
                // closed
            }
        }

        /** The next frame of (sid, cid), skipping others. */
        Payload.HeaderBuffer next(int sid, int cid) throws InterruptedException {
            long end = System.currentTimeMillis() + 30_000;
            // Each poll waits only for the time left before one 30-second deadline, so skipped
            // frames cannot extend the wait. Skipped frames are dropped and never seen by a later
            // call.
            for (Payload.HeaderBuffer f; (f = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                if (f.header.type == sid && f.header.subtype == cid) {
                    return f;
                }
            }
            throw new AssertionError("no (" + sid + "," + cid + ") frame");
        }

        SparseAttributes record(Payload.HeaderBuffer f) {
            SparseAttributes r = new SparseAttributes();
            r.readFrom(new PacketReader(f.buffer));
            return r;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
