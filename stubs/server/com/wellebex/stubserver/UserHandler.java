/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "user" (the original UDB/auth servers): SMS/voice/image codes, login, register, passwords,
 * tokens, user info, IM accounts, logout.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Registers this area's operations and keeps its working data in the shared State: sendCode stores
 * a random code per phone, and checkCode later compares it, counting wrong tries and removing it
 * on expiry, on a fifth miss, or when consumed. Once a phone reaches SMS_FREE_TIMES sends within
 * an hour, sendCode refuses with "403". The app must then fetch a picture from imageCode and pass
 * checkImageCode, which records a pass keyed by token and intercepted method; sendCode removes
 * that pass when it uses it. smsLogin, passwordLogin and setPassword check their input before
 * calling login, which ends the account's earlier sessions, opens a new one for TOKEN_LIFE and
 * counts the login.
 */
final class UserHandler {

    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;

    static void register(Map<String, Operations.Op> ops) {
        ops.put("user.sendLoginSmsCode", r -> sendCode(r, "user.sendLoginSmsCode", "sms", "1"));
        ops.put("user.sendLoginVoiceCode", r -> sendCode(r, "user.sendLoginVoiceCode", "voice", "1"));
        ops.put("user.sendRegSmsCode", r -> sendCode(r, "user.sendRegSmsCode", "sms", "0"));
        ops.put("user.sendSmsCode", r -> sendCode(r, "user.sendSmsCode", "sms", callerCode(r)));
        ops.put("user.sendVoiceCode", r -> sendCode(r, "user.sendVoiceCode", "voice", callerCode(r)));
        ops.put("user.checkSmsCode", r -> checkCode(r, r.phone(), false));
        ops.put("user.smsLogin", UserHandler::smsLogin);
        ops.put("user.getAccessToken", UserHandler::passwordLogin);
        ops.put("user.setPassword", UserHandler::setPassword);
        ops.put("user.modifyPassword", UserHandler::modifyPassword);
        ops.put("user.getUserInfo", r -> userInfo(r.account()));
        ops.put("user.getLoginCount", UserHandler::loginCount);
        ops.put("user.logout", UserHandler::logout);
        ops.put("user.getRegProtocol", UserHandler::regProtocol);
        ops.put("user.getVoiceHotline", UserHandler::voiceHotline);
        ops.put("user.getImageCode", UserHandler::imageCode);
        ops.put("user.checkImageCode", UserHandler::checkImageCode);
        ops.put("im.getImAccount", r -> imAccount(r.account(), true));
        ops.put("im.getUserImAccount", r -> imAccount(found(r.state.find("accounts", "usId", r.need("usId"))), false));
        ops.put("im.getDocImAccount", r -> imAccount(found(r.state.find("accounts", "docId", r.need("docId"))), false));
    }

    private static JSONObject found(JSONObject row) {
        if (row == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "用户不存在");
        }
        return row;
    }

    /** "0" registration (the phone must be new), "1" login or forgotten password (it must exist). */
    private static String callerCode(Req r) {
        String c = r.str("callerCode");
        return "1".equals(c) ? "1" : "0";
    }

    /**
     * Sends a random code to a phone. Past SMS_FREE_TIMES codes an hour for one phone, a passed image
     * code for this operation is needed first ("403": the app opens its image verification).
     */
    static Object sendCode(Req r, String method, String kind, String callerCode) {
        String phone = r.phone();
        JSONObject account = r.state.find("accounts", "phone", phone);
        if ("0".equals(callerCode) && account != null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号已注册，请直接登录");
        }
        if ("1".equals(callerCode) && account == null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号未注册");
        }
        long now = System.currentTimeMillis();
        List<Long> sends = r.state.codeSends.computeIfAbsent(phone, k -> new ArrayList<>());
        sends.removeIf(t -> t < now - 3600_000L);
        if (sends.size() >= r.state.intParam("SMS_FREE_TIMES", 3) && !r.state.imagePasses.remove(r.token() + "|" + method)) {
            JSONObject verify = new JSONObject(true);
            verify.put("verifyType", "CommonImage");
            verify.put("verifyValue", method);
            throw new Req.Refusal("403", "请输入图片验证码", verify);
        }
        sends.add(now);
        String code = State.digits("voice".equals(kind) ? 4 : 6);
        r.state.codes.put(phone, new State.Code(code, now));
        r.state.send(phone, kind, code, "【云台医生】您的验证码是" + code + "，"
                + r.state.intParam("SMS_CODE_MINUTES", 5) + "分钟内有效。");
        return true;
    }

    /** Checks the latest code of a phone; five wrong tries or its age void it. */
    static Object checkCode(Req r, String phone, boolean consume) {
        String given = r.str("smsCode");
        if (given == null || given.isEmpty()) {
            given = r.need("code");
        }
        State.Code c = r.state.codes.get(phone);
        if (c == null) {
            throw new Req.Refusal(Req.REFUSED, "请先获取验证码");
        }
        if (c.sentAt + r.state.intParam("SMS_CODE_MINUTES", 5) * 60_000L < System.currentTimeMillis()) {
            r.state.codes.remove(phone);
            throw new Req.Refusal(Req.REFUSED, "验证码已过期，请重新获取");
        }
        if (!c.code.equals(given)) {
            if (++c.wrongTries >= 5) {
                r.state.codes.remove(phone);
                throw new Req.Refusal(Req.REFUSED, "验证码错误次数过多，请重新获取");
            }
            throw new Req.Refusal(Req.REFUSED, "验证码错误");
        }
        if (consume) {
            r.state.codes.remove(phone);
        }
        return true;
    }

    /** Opens a session for the account; its earlier sessions end (single sign-on). */
    static JSONObject login(State state, JSONObject account) {
        long usId = account.getLongValue("usId");
        state.sessions.values().removeIf(s -> s.usId == usId);
        String token = State.token();
        state.sessions.put(token, new State.Session(usId, State.token(), System.currentTimeMillis() + TOKEN_LIFE));
        state.loginCounts.merge(usId, 1, Integer::sum);
        JSONObject o = new JSONObject(true);
        o.put("accessToken", token);
        o.put("refreshToken", state.sessions.get(token).refreshToken);
        o.put("expiresIn", TOKEN_LIFE / 1000);
        o.put("usId", usId);
        o.put("imAccount", account.getString("imAccount"));
        o.put("imToken", account.getString("imToken"));
        o.put("docId", account.get("docId"));
        return o;
    }

    static Object smsLogin(Req r) {
        String phone = r.phone();
        JSONObject account = r.state.find("accounts", "phone", phone);
        if (account == null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号未注册");
        }
        checkCode(r, phone, true);
        return login(r.state, account);
    }

    static Object passwordLogin(Req r) {
        JSONObject account = r.state.find("accounts", "phone", r.phone());
        String password = r.need("password");
        if (account == null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号未注册");
        }
        if (!password.equals(account.getString("password"))) {
            throw new Req.Refusal(Req.REFUSED, "帐号或密码错误");
        }
        return login(r.state, account);
    }

    private static String checkPassword(Req r, String field) {
        String p = r.need(field);
        if (!p.matches("(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}")) {
            throw new Req.Refusal(Req.REFUSED, "密码须为6-16位字母和数字的组合");
        }
        String confirm = r.str("passwordConfirm");
        if (confirm != null && !confirm.equals(p)) {
            throw new Req.Refusal(Req.REFUSED, "两次输入的密码不一致");
        }
        return p;
    }

    /** callerCode "0": registers a doctor account; "1": resets the password of a forgotten one. */
    static Object setPassword(Req r) {
        String phone = r.phone();
        String caller = callerCode(r);
        String password = checkPassword(r, "password");
        JSONObject account = r.state.find("accounts", "phone", phone);
        if ("0".equals(caller) && account != null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号已注册，请直接登录");
        }
        if ("1".equals(caller) && account == null) {
            throw new Req.Refusal(Req.REFUSED, "该手机号未注册");
        }
        checkCode(r, phone, true);
        if (account == null) {
            long usId = r.state.newId(), docId = r.state.newId();
            account = new JSONObject(true);
            account.put("usId", usId);
            account.put("phone", phone);
            account.put("name", "");
            account.put("role", "doctor");
            account.put("docId", docId);
            account.put("imAccount", "doc" + docId);
            account.put("imToken", State.token());
            r.state.table("accounts").add(account);
            ImBridge.token(account);
            JSONObject doctor = new JSONObject(true);
            doctor.put("docId", docId);
            doctor.put("usId", usId);
            doctor.put("auditStatus", "");
            doctor.put("dcbStatus", "NOTHING");
            r.state.table("doctors").add(doctor);
        } else {
            // A reset password ends the sessions opened with the old one.
            long usId = account.getLongValue("usId");
            r.state.sessions.values().removeIf(s -> s.usId == usId);
        }
        account.put("password", password);
        JSONObject o = new JSONObject(true);
        o.put("usId", account.get("usId"));
        o.put("phone", phone);
        o.put("flag", true);
        return o;
    }

    static Object modifyPassword(Req r) {
        JSONObject account = r.account();
        if (!r.need("oldPwd").equals(account.getString("password"))) {
            throw new Req.Refusal(Req.REFUSED, "原密码错误");
        }
        String p = checkPassword(r, "newPwd");
        if (p.equals(account.getString("password"))) {
            throw new Req.Refusal(Req.REFUSED, "新密码不能与原密码相同");
        }
        account.put("password", p);
        return true;
    }

    static JSONObject userInfo(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("usId", a.get("usId"));
        o.put("docId", a.get("docId"));
        o.put("mobileNum", a.get("phone"));
        o.put("userName", a.get("name"));
        o.put("userSex", a.get("sex"));
        o.put("role", a.get("role"));
        return o;
    }

    static Object loginCount(Req r) {
        JSONObject a = r.account();
        int n = r.state.loginCounts.getOrDefault(a.getLongValue("usId"), 0);
        JSONObject o = new JSONObject(true);
        o.put("usId", a.get("usId"));
        o.put("loginCount", n);
        o.put("firstLogin", n <= 1);
        // the login screen goes on by the audit state: approved to the main screen, else the audit
        JSONObject doctor = r.state.find("doctors", "usId", a.get("usId"));
        o.put("auditStatus", doctor == null ? null : doctor.getString("auditStatus"));
        return o;
    }

    static Object logout(Req r) {
        r.account();
        r.state.sessions.remove(r.token());
        return true;
    }

    static Object regProtocol(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("code", "100");
        o.put("regProtocol", r.state.seed.getJSONObject("product").getString("protocol"));
        return o;
    }

    static Object voiceHotline(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("hotline", r.state.param("VOICE_HOTLINE"));
        return o;
    }

    /** The own IM account comes with its token (for the IM login); another's without. */
    static Object imAccount(JSONObject a, boolean own) {
        JSONObject o = new JSONObject(true);
        o.put("usId", a.get("usId"));
        o.put("imAccount", a.get("imAccount"));
        o.put("imToken", own ? a.get("imToken") : null);
        return o;
    }

    // ---- image codes: a PNG of four random digits drawn with a 5x7 dot font (no fonts needed) ----

    private static final String[] GLYPHS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    private static String imageKey(Req r) {
        return r.token().isEmpty() ? "image" : "image:" + r.token();
    }

    static Object imageCode(Req r) {
        String code = State.digits(4);
        r.state.imageCodes.put(imageKey(r), code);
        r.state.send(imageKey(r), "image", code, "图片验证码 " + code);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 4; i++) {
            g.setColor(Color.getHSBColor(State.RANDOM.nextFloat(), 0.8f, 0.55f));
            String glyph = GLYPHS[code.charAt(i) - '0'];
            int x0 = 10 + i * 27 + State.RANDOM.nextInt(4), y0 = 4 + State.RANDOM.nextInt(8);
            for (int b = 0; b < 35; b++) {
                if (glyph.charAt(b) == '1') {
                    g.fillRect(x0 + (b % 5) * 4, y0 + (b / 5) * 4, 4, 4);
                }
            }
        }
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 4; i++) {
            g.setColor(Color.getHSBColor(State.RANDOM.nextFloat(), 0.5f, 0.7f));
            g.drawLine(State.RANDOM.nextInt(120), State.RANDOM.nextInt(44), State.RANDOM.nextInt(120), State.RANDOM.nextInt(44));
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(State.png(img));
    }

    /** A right code lets the intercepted operation ({@code interceptUrl}) through once; either way it is spent. */
    static Object checkImageCode(Req r) {
        String given = r.need("code");
        String code = r.state.imageCodes.remove(imageKey(r));
        if (code == null) {
            throw new Req.Refusal(Req.REFUSED, "请先获取图片验证码");
        }
        if (!code.equalsIgnoreCase(given)) {
            return false; // the app's dialog fetches a new picture on false
        }
        String intercepted = r.str("interceptUrl");
        r.state.imagePasses.add(r.token() + "|" + (intercepted == null ? "" : intercepted));
        return true;
    }
}
