/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * One request to an operation: its form fields (files already stored, the field holding their URL),
 * the server state, and the checks every operation uses; a failed check throws a Refusal.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

final class Req {

    /** An answer other than code "0": the code, the message the app shows, optional data. */
    static final class Refusal extends RuntimeException {
        final String code;
        final Object data;

        Refusal(String code, String msg) {
            this(code, msg, null);
        }

        Refusal(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One page of a longer list; {@code total} goes into the envelope. */
    static final class Page {
        final List<?> rows;
        final int total;
        /** The answer's msg, where the operation gives one (else the usual). */
        final String msg;

        Page(List<?> rows, int total) {
            this(rows, total, null);
        }

        Page(List<?> rows, int total, String msg) {
            this.rows = rows;
            this.total = total;
            this.msg = msg;
        }
    }

    /** Codes of refusals: missing/invalid field, not found, rule refused (wrong code, password...). */
    static final String BAD = "400", NOT_FOUND = "404", REFUSED = "410";

    final State state;
    final Map<String, String> fields;

    Req(State state, Map<String, String> fields) {
        this.state = state;
        this.fields = fields;
    }

    String str(String name) {
        String v = fields.get(name);
        return v == null ? null : v.trim();
    }

    String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new Refusal(BAD, "缺少参数" + name);
        }
        return v;
    }

    long needLong(String name) {
        String v = need(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Refusal(BAD, "参数" + name + "格式不正确");
        }
    }

    int intOr(String name, int fallback) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(BAD, "参数" + name + "格式不正确");
        }
    }

    /** The phone number of the request, under whichever of the names the app's screens use. */
    String phone() {
        for (String n : new String[]{"mobile", "phone", "phoneNumber", "phoneNum", "userAccount"}) {
            String v = str(n);
            if (v != null && !v.isEmpty()) {
                v = v.replace(" ", "");
                if (!v.matches("1\\d{10}")) {
                    throw new Refusal(BAD, "手机号格式不正确");
                }
                return v;
            }
        }
        throw new Refusal(BAD, "请输入手机号");
    }

    /** The token field ("" when absent). */
    String token() {
        String t = str("token");
        if (t == null || t.isEmpty()) {
            t = str("accessToken");
        }
        if (t == null || t.isEmpty()) {
            t = str("userToken");
        }
        return t == null ? "" : t;
    }

    /** The logged-in account, or the "401" refusal that sends the app to its login screen. */
    JSONObject account() {
        State.Session s = state.sessions.get(token());
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            state.sessions.remove(token());
            throw new Refusal("401", "登录已失效，请重新登录");
        }
        return state.find("accounts", "usId", s.usId);
    }

    /** The doctor row of the logged-in account. */
    JSONObject doctor() {
        JSONObject a = account();
        JSONObject d = state.find("doctors", "docId", a.get("docId"));
        if (d == null) {
            throw new Refusal(REFUSED, "当前帐号不是医生帐号");
        }
        return d;
    }

    /** Rows {@code page} (from 1) of {@code pageSize} (default 20) of a list. */
    Page page(List<?> rows) {
        int size = Math.max(1, intOr("pageSize", 20));
        int from = Math.max(0, (intOr("page", 1) - 1) * size);
        return new Page(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())), rows.size());
    }
}
