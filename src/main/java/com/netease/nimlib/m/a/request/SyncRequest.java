/*
 * Copies the size value of a SizedMessage into SessionController.setSyncTime. A false delegate.c()
 * or any other processor type changes nothing.
 */
package com.netease.nimlib.m.a.request;

import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.m.a.schema.SizedMessage;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

/**
 * Declares no fields; all behaviour sits in a(BaseProcessor).
 */
public final class SyncRequest extends Message2 {
    static {
        fixHelper.fixfunc(new int[]{9857, 1});
    }

    @Override
    public final void a(BaseProcessor delegate) {
        // 离线同步完成：记下服务器给的新时间标记
        if (delegate.c() && delegate instanceof SizedMessage) {
            // SizedMessage.size is the long read first from that message's packet body.
            SessionController.setSyncTime(((SizedMessage) delegate).size);
        }
    }
}
