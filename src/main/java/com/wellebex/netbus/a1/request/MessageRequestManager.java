/*
 * Saves and removes a pending push notice on the REST bus, both keyed by noticeId; no state is
 * kept.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 消息：待推送消息的保存与删除
 */
public class MessageRequestManager {

    /**
     * noticeId is a primitive long and content is sent as given; removeNotice must be passed the
     * same noticeId to refer to the same notice.
     */
    public static void saveNotice(Context context, long noticeId, String content, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("noticeId", noticeId);
        params.put("content", content);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "message.saveNotice", params, listener);
    }

    public static void removeNotice(Context context, long noticeId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("noticeId", noticeId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "message.removeNotice", params, listener);
    }
}
