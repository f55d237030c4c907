package com.netease.nimlib.dispatch;

import com.ali.fixHelper;
import com.netease.nimlib.retry.event.BaseMessage;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * Final class; its only behaviour is the native override below.
 */
public final class NotifyHandler extends BaseMessage {
    @Override
    public final native void a(BaseProcessor processor);

    static {
        fixHelper.fixfunc(new int[]{9267, 1});
    }
}
