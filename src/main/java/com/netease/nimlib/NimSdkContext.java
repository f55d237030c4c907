/*
 * Holds process-wide SDK state in statics. init stores the Context and options, starts NimLog
 * under the storage root and, when login info is given, puts it in the shared State and calls
 * SessionController.b(). Other classes read these back through the static getters, which give a
 * null Context and default options until init runs.
 */
package com.netease.nimlib;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.session.SessionController;

/**
 * SDK 的全局状态：Context、初始化选项、登录信息与在线状态
 */
public final class NimSdkContext {
    private static Context context;
    private static SDKOptions options = new SDKOptions();
    private static final State state = new State();

    /**
     * 登录状态
     */
    public static final class State {
        public volatile LoginInfo loginInfo;
        public volatile StatusCode status = StatusCode.UNLOGIN;
        /** 最近一次被踢时踢人的端的类型 */
        public volatile int kickedClientType;
    }

    private NimSdkContext() {
    }

    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        // The application context is kept so the static field does not hold an Activity; ctx
        // itself is used only when that call returns null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (sdkOptions != null) {
            options = sdkOptions;
        }
        // An empty sdkStorageRootPath falls back to the app's files dir plus "/nim", so logs then
        // go to that dir plus "/nim/log".
        String root = TextUtils.isEmpty(options.sdkStorageRootPath) ? context.getFilesDir() + "/nim" : options.sdkStorageRootPath;
        NimLog.init(root + "/log", false);
        if (loginInfo != null) {
            state.loginInfo = loginInfo;
            SessionController.getInstance().b();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static State getState() {
        return state;
    }

    /** 正在登录或已登录的帐号 */
    public static String getAccount() {
        // Read into a local once, so a concurrent logout cannot null loginInfo between the null
        // check and getAccount().
        LoginInfo info = state.loginInfo;
        return info == null ? null : info.getAccount();
    }

    public static String getCurrentAccount() {
        return getAccount();
    }

    public static String getProcessName() {
        // Returns the package name, or "main" before init has set the context.
        return context == null ? "main" : context.getPackageName();
    }
}
