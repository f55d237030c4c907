package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.app.Ioc;

/**
 * The logged-in user and the token, kept in the wellebexUser preferences so that they survive a
 * restart. The login screen saves them, logout clears them, the HTTP layer reads usId and token.
 */
public class WellebexUserManager {

    private static final String PREFS = "wellebexUser";
    private static final String KEY_USER = "currentUser";

    private static WellebexUserManager instance;

    /**
     * The logged-in doctor's account as the app keeps it.
     */
    public static class User {
        public String usId;
        public String token;
        public String refreshToken;
        public String mobileNum;
        public String name;
        /** 简介 */
        public String userSummary;
        /** 认证失败原因 */
        public String expression;
        /** 医生ID */
        public String docId;
        /** 性别 “M”/“F” */
        public String userSex;
    }

    private WellebexUserManager() {
    }

    public static synchronized WellebexUserManager getInstance() {
        if (instance == null) {
            instance = new WellebexUserManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return Ioc.getIoc().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The logged-in user, null when logged out.
     */
    public User getCurrentUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public boolean isLogin() {
        User user = getCurrentUser();
        return user != null && user.token != null && user.token.length() > 0;
    }

    /** The user's id, "" when logged out. */
    public String getUsId() {
        User user = getCurrentUser();
        return user == null || user.usId == null ? "" : user.usId;
    }

    /** The session token, "" when logged out. */
    public String getToken() {
        User user = getCurrentUser();
        return user == null || user.token == null ? "" : user.token;
    }

    /**
     * Keeps user (after login, or after its details changed) across restarts.
     */
    public void saveCurrentUser(User user) {
        prefs().edit().putString(KEY_USER, JSON.toJSONString(user)).commit();
    }

    /**
     * Forgets the user (logout).
     */
    public void clear() {
        prefs().edit().remove(KEY_USER).commit();
    }
}
