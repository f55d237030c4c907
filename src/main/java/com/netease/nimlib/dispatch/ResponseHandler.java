package com.netease.nimlib.dispatch;

import com.ali.fixHelper;
import com.netease.nimlib.retry.event.BaseMessage;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * Final class; its only behaviour is the native override below.
 */
public final class ResponseHandler extends BaseMessage {
    @Override
    public final native void a(BaseProcessor processor);

    static {
        // Runs once at class initialization, which happens before any instance exists.
        fixHelper.fixfunc(new int[]{9432, 1});
    }
}
