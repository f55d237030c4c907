/*
 * Handles a decoded batch of records. It takes the entry list from either of two processor types,
 * converts it through MsgServiceImpl.onReceived, and passes the result with the constructor flag
 * to the session's ack sender.
 */
package com.netease.nimlib.m.a.request;

import com.netease.nimlib.proto.field.ext4.Ext4Ids;
import com.netease.nimlib.proto.field.ext7.Ext7Items;
import java.util.List;
import com.netease.nimlib.msg.MsgServiceImpl;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class AckFlagRequest extends Message2 {

    /**
     * Passed unchanged to ackSender.send with every batch this instance handles.
     */
    private final boolean flag;

    static {
        fixHelper.fixfunc(new int[]{9776, 1});
    }

    public AckFlagRequest(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void a(BaseProcessor delegate) {
        // 一批消息（flag 为 true 时是登录后的离线同步）：按时间排好交给观察者并回执
        List<SparseAttributes> records = null;
        if (delegate instanceof Ext4Ids) {
            records = ((Ext4Ids) delegate).entries;
        } else if (delegate instanceof Ext7Items) {
            records = ((Ext7Items) delegate).entries;
        }
        // Any other processor type leaves records null, and a false delegate.c() also sends
        // nothing.
        if (delegate.c() && records != null) {
            SessionController.getInstance().ackSender.send(MsgServiceImpl.onReceived(records), flag);
        }
    }
}
