package com.netease.nimlib.m.a.request;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class SyncFlagRequest extends Message2 {

    /**
     * Fixed at construction and not read by any Java code in this class.
     */
    private final boolean flag;

    static {
        fixHelper.fixfunc(new int[]{9921, 1});
    }

    public SyncFlagRequest(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final native void a(BaseProcessor delegate);
}
