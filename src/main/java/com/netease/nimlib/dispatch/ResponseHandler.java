/*
 * Hands the item carried by an Ext7Ref processor to MsgServiceImpl.onRevoked, but only when the
 * processor's c() also returns true.
 */
package com.netease.nimlib.dispatch;

import com.netease.nimlib.proto.field.ext7.Ext7Ref;
import com.netease.nimlib.msg.MsgServiceImpl;

import com.ali.fixHelper;
import com.netease.nimlib.retry.event.BaseMessage;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * Final class; its only behaviour is the override below.
 */
public final class ResponseHandler extends BaseMessage {
    @Override
    public final void a(BaseProcessor processor) {
        // 对方撤回了消息
        if (processor.c() && processor instanceof Ext7Ref) {
            // c() is called on every processor before the type check, because && evaluates its
            // left side first.
            MsgServiceImpl.onRevoked(((Ext7Ref) processor).item);
        }
    }

    static {
        fixHelper.fixfunc(new int[]{9432, 1});
    }
}
