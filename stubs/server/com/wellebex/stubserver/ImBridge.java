/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * The backend's way to the IM side (com.wellebex.stubserver.im.ImServer, written beside this one):
 * starts it with the HTTP server, registers /lbs and /im/send, hands it every IM token the backend
 * issues, and posts the IM messages of business events. Reached by name, so the HTTP side also runs
 * where the IM side is not in the build; then these calls do nothing.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ImBridge {

    /** The account the backend's business-event messages come from. */
    static final String SYSTEM_ACCOUNT = "sys";
    static final int CUSTOM = 100;

    private static Object call(String name, Class<?>[] types, Object... args) {
        Class<?> im;
        try {
            im = Class.forName("com.wellebex.stubserver.im.ImServer", true, ImBridge.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            Method m = im.getMethod(name, types);
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void start(HttpServer http) {
        call("start", new Class<?>[0]);
        call("routes", new Class<?>[]{HttpServer.class}, http);
    }

    /** After a reset of the backend: the IM side forgets everything and learns the seed's tokens. */
    static void reset(State s) {
        call("reset", new Class<?>[0]);
        for (Object o : s.table("accounts")) {
            token((JSONObject) o);
        }
    }

    static void token(JSONObject account) {
        call("registerToken", new Class<?>[]{String.class, String.class}, account.getString("imAccount"), account.getString("imToken"));
    }

    /** A custom message {event, classType, data} from the backend to an IM account. */
    static void custom(String toAccid, String event, String classType, JSONObject data, String push) {
        custom(SYSTEM_ACCOUNT, toAccid, event, classType, data, push);
    }

    /** As above, from fromAccid (a consultation room's group account, for the cards its room lists). */
    static void custom(String fromAccid, String toAccid, String event, String classType, JSONObject data, String push) {
        JSONObject body = new JSONObject(true);
        body.put("event", event);
        body.put("classType", classType);
        body.put("data", data);
        call("send", new Class<?>[]{String.class, String.class, int.class, String.class, String.class, String.class, String.class},
                fromAccid, toAccid, CUSTOM, push, body.toJSONString(), null, push);
    }

    /** The members of a group account (a consultation room's IM group). */
    static void group(String groupAccid, java.util.List<String> members) {
        call("group", new Class<?>[]{String.class, java.util.List.class}, groupAccid, members);
    }
}
