/*
 * Fetches the logged-in user's IM account and token from the UDB bus URL and uploads chat files to
 * the push server; the two calls share nothing but WellebexHttpManager.post.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.volley.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * IM：登录用户自己的 IM 帐号与令牌，聊天图片与语音文件的上传
 */
public class IMRequestManager {

    /**
     * 当前登录用户的 IM 帐号（accid）与 IM 登录令牌
     */
    public static void getImAccount(Context context, IHttpRequestListener<UserIMAccountRes> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexUdbBusUrl(), "im.getImAccount", new RequestParams(), listener);
    }

    /**
     * 上传聊天文件，结果为文件的下载地址
     */
    public static void uploadFile(Context context, File file, String contentType, IHttpRequestListener<String> listener)
            throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // If putting the File throws FileNotFoundException, it propagates out of uploadFile before
        // post is reached, so no request is sent.
        params.put("file", file, contentType);
        // The target is the push server address plus "/upload" rather than a REST bus URL.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexPushServer() + "/upload", "im.upload", params, listener);
    }
}
