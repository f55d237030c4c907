package com.netease.nimlib.m.a.request;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

/**
 * Holds no state; every instance behaves the same.
 */
public final class CloseRequest extends Message2 {

    static {
        fixHelper.fixfunc(new int[]{9790, 1});
    }

    @Override
    public final native void a(BaseProcessor delegate);

}
