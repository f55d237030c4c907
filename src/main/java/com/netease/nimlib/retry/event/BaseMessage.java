/*
 * Base for push handlers that publish a received push to observers and may answer it. Subclasses
 * override b to supply a reply payload, and a(BaseProcessor, Serializable) runs both steps in
 * order: dispatch first, then send the reply.
 */
package com.netease.nimlib.retry.event;

import com.netease.nimlib.observer.ObserverDispatcher;
import com.netease.nimlib.session.SessionController;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;

import java.io.Serializable;

public abstract class BaseMessage extends Message2 {

    static {
        fixHelper.fixfunc(new int[]{8156, 8157});
    }

    public Payload b(BaseProcessor missHandler) {
        // 对这个推送的回复包（默认没有）
        return null;
    }

    public final void a(BaseProcessor missHandler, Serializable s) {
        // 通知观察者（事件名是推送的 sid/cid），有回复包就发回去
        ObserverDispatcher.dispatch("push/" + missHandler.config.type + "/" + missHandler.config.subtype, s);
        Payload reply = b(missHandler);
        // A null reply means nothing is sent back, which is the default.
        if (reply != null) {
            SessionController.getInstance().send(reply);
        }
    }
}
