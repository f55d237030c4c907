/*
 * Handles a single pushed record. When the processor is an Ext7RefAlt and delegate.c() holds, its
 * item is wrapped in a one-element list and sent through the same onReceived and ack path as a
 * batch.
 */
package com.netease.nimlib.m.a.request;

import java.util.ArrayList;
import com.netease.nimlib.proto.field.ext7.Ext7RefAlt;
import java.util.List;
import com.netease.nimlib.msg.MsgServiceImpl;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class AckRequest extends Message2 {
    static {
        fixHelper.fixfunc(new int[]{9939, 1});
    }

    @Override
    public final void a(BaseProcessor delegate) {
        // 在线推送的一条消息：交给观察者并回执
        if (delegate.c() && delegate instanceof Ext7RefAlt) {
            List<SparseAttributes> records = new ArrayList<>(1);
            records.add(((Ext7RefAlt) delegate).item);
            // The flag is always false here, unlike AckFlagRequest, which takes it from its
            // constructor.
            SessionController.getInstance().ackSender.send(MsgServiceImpl.onReceived(records), false);
        }
    }
}
