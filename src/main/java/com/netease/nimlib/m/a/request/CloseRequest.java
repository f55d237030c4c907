/*
 * Reacts to a kick-out by recording the reported client type when one is present, setting the
 * session status to KICKOUT, closing the network bridge and firing the event notifier, in that
 * order.
 */
package com.netease.nimlib.m.a.request;

import com.netease.nimlib.proto.field.ext2.Ext2Counts;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.sdk.StatusCode;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class CloseRequest extends Message2 {

    static {
        fixHelper.fixfunc(new int[]{9790, 1});
    }

    @Override
    public final void a(BaseProcessor delegate) {
        // 被踢：同一帐号在别处登录了；断开，不再重连
        if (delegate instanceof Ext2Counts) {
            NimSdkContext.getState().kickedClientType = ((Ext2Counts) delegate).min;
        }
        SessionController.setStatus(StatusCode.KICKOUT);
        SessionController.getInstance().networkBridge.disconnect();
        SessionController.getInstance().eventNotifier.a();
    }

}
