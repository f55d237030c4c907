/*
 * Static facade. init hands the context, login info and options to NimSdkContext. getService looks
 * up an implementation in ServiceRegistry, and getStatus reads the status field of NimSdkContext's
 * state.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.service.ServiceRegistry;

/**
 * SDK 入口：初始化、取服务、取在线状态
 */
public final class NIMClient {
    private NIMClient() {
    }

    /**
     * 初始化 SDK；loginInfo 不为空时随即自动登录
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimSdkContext.init(context, loginInfo, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceRegistry.getInstance().getService(clazz);
    }

    public static StatusCode getStatus() {
        return NimSdkContext.getState().status;
    }
}
