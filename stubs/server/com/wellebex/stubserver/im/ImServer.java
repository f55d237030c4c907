/*
 * Part of the replacement server that stands in for the app's IM server (which cannot be had).
 * The TCP side speaks the framing and commands of com.netease.nimlib.protocol.packet.Packet (see
 * ImWire): (1,2) heartbeat; (2,2) login with the token the backend issued (302 wrong token), a second
 * login of the account from another device gets the first one the (2,5) kick push and its link closed;
 * (2,3) logout; (7,1) send → (7,2) push to the recipient's link, the message kept for the recipient
 * until acked by (7,9); (4,1) sync pushes the kept messages as (4,4) (then kept revokes as (7,14))
 * before its answer; (7,13) revoke (404 unknown, 403 not the sender) → (7,14) to the peer; (7,15)
 * history of a conversation, newest first, paged by time. Only p2p sessions (type 7); others 404.
 * A message to a group account (a consultation room, whose members the backend gives through group)
 * from one of its members is relayed to each other member as a message from the group account.
 * A link silent for over three client heartbeats (30 s) is dropped.
 *
 * API (static, from any class loader: the running server's handle lives in System properties,
 * typed with JDK types only, as StubServer's does; StubServer reaches it through ImBridge, which
 * starts it with the HTTP side, calls routes(http), resets it and registers the tokens):
 * start(port) / start() once per JVM (port setting wellebex.stubserver.imPort /
 * WELLEBEX_STUBSERVER_IMPORT, default 18081; a free port when taken), stop(), port();
 * registerToken(accid, token) for every IM token the backend issues; lbsAnswer() and the HTTP
 * handlers serveLbs (GET /lbs) and serveSend (POST /im/send: from, to, type (MsgTypeEnum name or
 * value, default text), content, attach, ext, pushContent); send(...) for the backend's
 * business-event messages; reset(); dropLink(accid) cuts an account's link without a kick (tests
 * of reconnect); online(accid).
 */
package com.wellebex.stubserver.im;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

public final class ImServer {

    private static final String HANDLE = "wellebex.stubserver.im";
    private static final int P2P = 7;
    private static final int OK = 200, BAD_TOKEN = 302, FORBIDDEN = 403, NOT_FOUND = 404;
    /** (2,5) reason: the account logged in on another device. */
    private static final int KICK_BY_OTHER_LOGIN = 1;
    private static final int SILENCE_MS = 3 * 30000 + 10000;
    private static final int MAX_PAGE = 100;
    private static final byte[] EMPTY = new byte[0];
    /** MsgTypeEnum's names and values. */
    private static final Map<String, Integer> TYPES = Map.of("text", 0, "image", 1, "audio", 2, "video", 3,
            "location", 4, "file", 6, "tip", 10, "custom", 100);

    private final ServerSocket listener;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    /** Every message, in time order (times are unique). */
    private final List<TreeMap<Integer, String>> messages = new ArrayList<>();
    private final Map<String, TreeMap<Integer, String>> byUuid = new HashMap<>();
    /** recipient → server id → message, until the recipient acks it. */
    private final Map<String, Map<Long, TreeMap<Integer, String>>> kept = new HashMap<>();
    /** recipient → revoked messages it was offline for. */
    private final Map<String, List<TreeMap<Integer, String>>> keptRevokes = new HashMap<>();
    private long lastTime, lastId;
    /** group account → its members: a message a member sends to the group is relayed to the others from the group. */
    private final Map<String, List<String>> groups = new HashMap<>();

    private ImServer(int port) throws IOException {
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        try {
            listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (BindException e) {
            listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        }
        Thread t = new Thread(this::accept, "stubserver-im");
        t.setDaemon(true);
        t.start();
    }

    static String setting(String name, String fallback) {
        String v = System.getProperty("wellebex.stubserver." + name);
        if (v == null) {
            v = System.getenv("WELLEBEX_STUBSERVER_" + name.toUpperCase());
        }
        return v == null ? fallback : v;
    }

    // ---- API ----

    /** Starts the TCP side at the port setting, once per JVM; returns its port. */
    public static int start() {
        return start(Integer.parseInt(setting("imPort", "18081")));
    }

    /** Starts the TCP side at port (a free one when taken), once per JVM; returns its port. */
    public static int start(int port) {
        Map<Object, Object> props = System.getProperties();
        synchronized (props) {
            if (!props.containsKey(HANDLE)) {
                ImServer s;
                try {
                    s = new ImServer(port);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                props.put(HANDLE, (Function<Object[], Object>) s::control);
                System.out.println("[stubserver] IM link on " + s.address());
            }
        }
        return port();
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            if (System.getProperties().containsKey(HANDLE)) {
                call("stop");
                System.getProperties().remove(HANDLE);
            }
        }
    }

    public static int port() {
        return (Integer) call("port");
    }

    /** The backend issued token as the IM login token of accid. */
    public static void registerToken(String accid, String token) {
        call("token", accid, token);
    }

    /** The LBS answer: the link address. */
    public static String lbsAnswer() {
        return "{\"link\":[\"" + call("address") + "\"]}";
    }

    /** Sends as fromAccid (a patient's app, or the backend for a business event); returns the message. */
    public static Map<String, Object> send(String fromAccid, String toAccid, int type, String content, String attachJson) {
        return send(fromAccid, toAccid, type, content, attachJson, null, null);
    }

    /** As above, with the remote extension JSON (patName, patId, orderId, abstractxt ...) and push text. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> send(String fromAccid, String toAccid, int type, String content, String attachJson,
                                           String extJson, String pushContent) {
        return (Map<String, Object>) call("send", fromAccid, toAccid, type, content, attachJson, extJson, pushContent);
    }

    /** The members of a group account (a consultation room's IM group), as the backend knows them. */
    public static void group(String groupAccid, List<String> members) {
        call("group", groupAccid, members);
    }

    /** Forgets tokens, messages and kept items, and closes every link. */
    public static void reset() {
        call("reset");
    }

    /** Cuts accid's link as a network failure would (no kick); false when it has none. */
    public static boolean dropLink(String accid) {
        return (Boolean) call("drop", accid);
    }

    public static boolean online(String accid) {
        return (Boolean) call("online", accid);
    }

    /** Registers GET /lbs and POST /im/send on the backend's HTTP server. */
    public static void routes(HttpServer http) {
        http.createContext("/lbs", ImServer::serveLbs);
        http.createContext("/im/send", ImServer::serveSend);
    }

    /** GET /lbs?tp=1&... */
    public static void serveLbs(HttpExchange ex) throws IOException {
        reply(ex, lbsAnswer());
    }

    /** POST /im/send (form fields, or the query): answers {"code","msg","data": the message}. */
    public static void serveSend(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Map<String, Object> env = new LinkedHashMap<>();
        String from = f.get("from"), to = f.get("to");
        int type = type(f.getOrDefault("type", "text"));
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || type < 0) {
            env.put("code", "400");
            env.put("msg", "缺少 from、to 或消息类型不对");
        } else {
            env.put("code", "0");
            env.put("msg", "成功");
            env.put("data", send(from, to, type, f.get("content"), f.get("attach"), f.get("ext"), f.get("pushContent")));
        }
        env.put("serverTime", System.currentTimeMillis());
        reply(ex, JSON.toJSONString(env));
    }

    private static int type(String t) {
        if (TYPES.containsKey(t)) {
            return TYPES.get(t);
        }
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object call(Object... args) {
        Object h = System.getProperties().get(HANDLE);
        if (h == null) {
            throw new IllegalStateException("IM server not started: call ImServer.start()");
        }
        return ((Function<Object[], Object>) h).apply(args);
    }

    private synchronized Object control(Object[] a) {
        switch ((String) a[0]) {
            case "port":
                return listener.getLocalPort();
            case "address":
                return address();
            case "stop":
                closeAll();
                try {
                    listener.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
                return null;
            case "token":
                tokens.put((String) a[1], (String) a[2]);
                return null;
            case "send":
                TreeMap<Integer, String> r = new TreeMap<>();
                r.put(2, (String) a[2]);
                r.put(5, String.valueOf(a[3]));
                put(r, 4, (String) a[4]);
                put(r, 6, (String) a[5]);
                put(r, 11, (String) a[6]);
                put(r, 14, (String) a[7]);
                return view(post((String) a[1], r));
            case "group":
                groups.put((String) a[1], new ArrayList<>((List<String>) a[2]));
                return null;
            case "reset":
                closeAll();
                groups.clear();
                tokens.clear();
                messages.clear();
                byUuid.clear();
                kept.clear();
                keptRevokes.clear();
                return null;
            case "drop":
                Link l = links.remove((String) a[1]);
                if (l != null) {
                    l.account = null;
                    l.close();
                }
                return l != null;
            case "online":
                return links.containsKey((String) a[1]);
            default:
                throw new IllegalArgumentException((String) a[0]);
        }
    }

    private String address() {
        return listener.getInetAddress().getHostAddress() + ":" + listener.getLocalPort();
    }

    private void closeAll() {
        for (Link l : links.values()) {
            l.account = null;
            l.close();
        }
        links.clear();
    }

    private static void put(Map<Integer, String> r, int tag, String value) {
        if (value != null) {
            r.put(tag, value);
        }
    }

    private static Map<String, Object> view(TreeMap<Integer, String> m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uuid", m.get(10));
        v.put("serverId", Long.parseLong(m.get(12)));
        v.put("time", Long.parseLong(m.get(0)));
        v.put("from", m.get(3));
        v.put("to", m.get(2));
        v.put("type", Integer.parseInt(m.get(5)));
        v.put("content", m.get(4));
        v.put("attach", m.get(6));
        v.put("ext", m.get(11));
        v.put("pushContent", m.get(14));
        return v;
    }

    // ---- the link ----

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Link l = new Link(listener.accept());
                Thread t = new Thread(l::run, "stubserver-im-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!listener.isClosed()) {
                    System.out.println("[stubserver] IM accept failed: " + e);
                }
            }
        }
    }

    private final class Link {
        final Socket socket;
        final OutputStream out;
        String account, deviceId;
        TreeMap<Integer, String> client;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(SILENCE_MS);
            out = socket.getOutputStream();
        }

        void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                for (ImWire.Frame f; (f = ImWire.read(in)) != null; ) {
                    synchronized (ImServer.this) {
                        handle(this, f);
                    }
                }
            } catch (SocketException e) {
                // closed by us or the client
            } catch (IOException | RuntimeException e) {
                System.out.println("[stubserver] IM link of " + account + " dropped: " + e);
            } finally {
                synchronized (ImServer.this) {
                    links.remove(account, this);
                }
                close();
            }
        }

        void write(int sid, int cid, int seq, int status, byte[] body) {
            try {
                out.write(ImWire.frame(sid, cid, seq, status, body));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }

    // ---- commands ----

    private void handle(Link l, ImWire.Frame f) {
        int command = f.sid * 1000 + f.cid;
        if (l.account == null && command != 1002 && command != 2002) {
            answer(l, f, FORBIDDEN, EMPTY);
            return;
        }
        switch (command) {
            case 1002: // heartbeat
                answer(l, f, OK, EMPTY);
                break;
            case 2002:
                login(l, f);
                break;
            case 2003: // logout
                links.remove(l.account, l);
                l.account = null;
                answer(l, f, OK, EMPTY);
                break;
            case 7001:
                sendFromClient(l, f);
                break;
            case 7009:
                ack(l, f.body);
                answer(l, f, OK, EMPTY);
                break;
            case 7013:
                revoke(l, f);
                break;
            case 7015:
                history(l, f);
                break;
            case 4001:
                sync(l, f);
                break;
            default:
                answer(l, f, NOT_FOUND, EMPTY);
        }
    }

    private static void answer(Link l, ImWire.Frame f, int status, byte[] body) {
        l.write(f.sid, f.cid, f.seq, status, body);
    }

    private void login(Link l, ImWire.Frame f) {
        TreeMap<Integer, String> r = ImWire.rec(f.body);
        String account = r.get(1), token = r.get(2);
        if (account == null || token == null || !token.equals(tokens.get(account))) {
            answer(l, f, BAD_TOKEN, EMPTY);
            return;
        }
        links.remove(l.account, l);
        l.account = account;
        l.deviceId = r.get(102);
        l.client = new TreeMap<>();
        for (int tag : new int[]{3, 13, 102, 103}) {
            put(l.client, tag, r.get(tag));
        }
        l.client.put(4, l.socket.getInetAddress().getHostAddress());
        l.client.put(109, String.valueOf(System.currentTimeMillis()));
        Link old = links.put(account, l);
        if (old != null && old != l) {
            // the same device coming back (its old link not yet seen gone) is not kicked
            if (!Objects.equals(old.deviceId, l.deviceId)) {
                int type = r.get(3) == null ? 0 : Integer.parseInt(r.get(3));
                old.write(2, 5, 0, OK, new ImWire.Out().i32(type).i32(KICK_BY_OTHER_LOGIN).bytes());
            }
            old.account = null;
            old.close();
        }
        answer(l, f, OK, new ImWire.Out().rec(l.client).recs(new ArrayList<TreeMap<Integer, String>>()).bytes());
    }

    private void sendFromClient(Link l, ImWire.Frame f) {
        TreeMap<Integer, String> r = ImWire.rec(f.body);
        String to = r.get(2);
        if (!String.valueOf(P2P).equals(r.get(1)) || to == null || to.isEmpty()) {
            answer(l, f, NOT_FOUND, EMPTY);
            return;
        }
        TreeMap<Integer, String> m = r.get(10) == null ? null : byUuid.get(r.get(10));
        if (m == null || !l.account.equals(m.get(3))) {
            m = post(l.account, r); // else a resend of a message already taken
        }
        TreeMap<Integer, String> echo = new TreeMap<>();
        echo.put(0, m.get(0));
        echo.put(10, m.get(10));
        echo.put(12, m.get(12));
        answer(l, f, OK, new ImWire.Out().rec(echo).bytes());
    }

    /** Stamps, stores and routes a p2p message from account. */
    private TreeMap<Integer, String> post(String from, TreeMap<Integer, String> m) {
        long now = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = now;
        m.put(0, String.valueOf(now));
        m.put(1, String.valueOf(P2P));
        m.put(3, from);
        m.putIfAbsent(5, "0");
        m.putIfAbsent(10, UUID.randomUUID().toString().replace("-", ""));
        m.put(12, String.valueOf(++lastId));
        m.remove(16);
        messages.add(m);
        byUuid.put(m.get(10), m);
        String to = m.get(2);
        kept.computeIfAbsent(to, k -> new LinkedHashMap<>()).put(lastId, m);
        Link target = links.get(to);
        if (target != null) {
            target.write(7, 2, 0, OK, new ImWire.Out().rec(m).bytes());
        }
        List<String> members = groups.get(to);
        if (members != null && members.contains(from)) {
            for (String member : members) {
                if (!member.equals(from)) {
                    TreeMap<Integer, String> copy = new TreeMap<>(m);
                    copy.put(2, member);
                    copy.remove(10);
                    post(to, copy);
                }
            }
        }
        return m;
    }

    private void ack(Link l, ByteBuffer b) {
        b.get(); // mode: 1 = a batch of the login sync
        b.get(); // level
        Map<Long, TreeMap<Integer, String>> mine = kept.get(l.account);
        for (int n = b.getInt(); n > 0; n--) {
            long id = b.getLong();
            if (mine != null) {
                mine.remove(id);
            }
        }
    }

    private void revoke(Link l, ImWire.Frame f) {
        String uuid = ImWire.str(f.body);
        TreeMap<Integer, String> m = byUuid.get(uuid);
        if (m == null) {
            answer(l, f, NOT_FOUND, EMPTY);
            return;
        }
        if (!l.account.equals(m.get(3))) {
            answer(l, f, FORBIDDEN, EMPTY);
            return;
        }
        m.put(16, "1");
        String peer = m.get(2);
        Map<Long, TreeMap<Integer, String>> peerKept = kept.get(peer);
        if (peerKept != null) {
            peerKept.remove(Long.parseLong(m.get(12)));
        }
        Link target = links.get(peer);
        if (target != null) {
            target.write(7, 14, 0, OK, new ImWire.Out().rec(m).bytes());
        } else {
            keptRevokes.computeIfAbsent(peer, k -> new ArrayList<>()).add(m);
        }
        answer(l, f, OK, EMPTY);
    }

    private void history(Link l, ImWire.Frame f) {
        TreeMap<Integer, String> q = ImWire.rec(f.body);
        String peer = q.get(1);
        if (q.get(4) != null && !String.valueOf(P2P).equals(q.get(4))) {
            answer(l, f, NOT_FOUND, EMPTY);
            return;
        }
        long before = q.get(2) == null ? 0 : Long.parseLong(q.get(2));
        if (before <= 0) {
            before = Long.MAX_VALUE;
        }
        int limit = q.get(3) == null ? 0 : Integer.parseInt(q.get(3));
        if (limit <= 0 || limit > MAX_PAGE) {
            limit = MAX_PAGE;
        }
        List<TreeMap<Integer, String>> page = new ArrayList<>();
        boolean more = false;
        for (int i = messages.size() - 1; i >= 0; i--) {
            TreeMap<Integer, String> m = messages.get(i);
            String from = m.get(3), to = m.get(2);
            boolean between = l.account.equals(from) && Objects.equals(peer, to) || l.account.equals(to) && Objects.equals(peer, from);
            if (!between || Long.parseLong(m.get(0)) >= before) {
                continue;
            }
            if (page.size() == limit) {
                more = true;
                break;
            }
            page.add(m);
        }
        long oldest = page.isEmpty() ? 0 : Long.parseLong(page.get(page.size() - 1).get(0));
        answer(l, f, OK, new ImWire.Out().b(more ? 1 : 0).i64(oldest).recs(page).bytes());
    }

    private void sync(Link l, ImWire.Frame f) {
        Map<Long, TreeMap<Integer, String>> mine = kept.get(l.account);
        if (mine != null && !mine.isEmpty()) {
            l.write(4, 4, 0, OK, new ImWire.Out().recs(new ArrayList<>(mine.values())).bytes());
        }
        List<TreeMap<Integer, String>> revokes = keptRevokes.remove(l.account);
        if (revokes != null) {
            for (TreeMap<Integer, String> m : revokes) {
                l.write(7, 14, 0, OK, new ImWire.Out().rec(m).bytes());
            }
        }
        answer(l, f, OK, new ImWire.Out().i64(System.currentTimeMillis()).bytes());
    }
}
