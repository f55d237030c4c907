/*
 * Wraps the given server ids in a LongListPayload and sends it through SessionController. A null
 * or empty list sends nothing.
 */
package com.netease.nimlib.observer;

import com.netease.nimlib.payload.timed.LongListPayload;
import com.netease.nimlib.session.SessionController;

import java.util.List;

/**
 * 回执：告诉服务器这些消息（服务器 id）已收到，服务器不再为离线同步保留它们
 */
public final class AckSender {
    /** offline 为 true 时是登录后离线同步收到的一批 */
    public void send(List<Long> serverIds, boolean offline) {
        if (serverIds == null || serverIds.isEmpty()) {
            return;
        }
        LongListPayload payload = new LongListPayload();
        payload.ids = serverIds;
        // The mode byte is 1 for an offline batch and 0 otherwise.
        payload.mode = (byte) (offline ? 1 : 0);
        SessionController.getInstance().send(payload);
    }
}
