package com.netease.nimlib.m.a.request;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

/**
 * Declares no fields; all behaviour sits in the native a(BaseProcessor).
 */
public final class SyncRequest extends Message2 {
    static {
        fixHelper.fixfunc(new int[]{9857, 1});
    }

    @Override
    public final native void a(BaseProcessor delegate);
}
