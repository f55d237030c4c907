/*
 * Routes a synced processor by the constructor flag. True passes Ext7Sessions sessions to the
 * ReceiptManager singleton, and false passes an ObjectTimeAttr payload to
 * FriendHelper.updateUserInfoFromProtocol.
 */
package com.netease.nimlib.m.a.request;

import com.netease.nimlib.proto.field.ext7.Ext7Sessions;
import com.netease.nimlib.friend.FriendHelper;
import com.netease.nimlib.receipt.ReceiptManager;
import com.netease.nimlib.proto.header.ObjectTimeAttr;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class SyncFlagRequest extends Message2 {

    private final boolean flag;

    static {
        fixHelper.fixfunc(new int[]{9921, 1});
    }

    public SyncFlagRequest(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void a(BaseProcessor delegate) {
        // flag 为 true：已读回执的同步；false：本帐号资料的更新
        if (!delegate.c()) {
            return;
        }
        // A flag and type that do not pair, such as true with an ObjectTimeAttr, fall through both
        // branches and are ignored.
        if (flag && delegate instanceof Ext7Sessions) {
            ReceiptManager.SingletonHolder.instance.a(((Ext7Sessions) delegate).sessions);
        } else if (!flag && delegate instanceof ObjectTimeAttr) {
            FriendHelper.updateUserInfoFromProtocol(((ObjectTimeAttr) delegate).payload);
        }
    }
}
