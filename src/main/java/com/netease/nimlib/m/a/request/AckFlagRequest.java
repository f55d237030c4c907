package com.netease.nimlib.m.a.request;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

public final class AckFlagRequest extends Message2 {

    /**
     * Set once in the constructor; being final, it cannot change after the request exists.
     */
    private final boolean flag;

    static {
        fixHelper.fixfunc(new int[]{9776, 1});
    }

    public AckFlagRequest(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final native void a(BaseProcessor delegate);
}
