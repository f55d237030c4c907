package com.netease.nimlib.m.a.request;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.event.Message2;

/**
 * Has no fields, so instances are interchangeable.
 */
public final class AckRequest extends Message2 {
    static {
        fixHelper.fixfunc(new int[]{9939, 1});
    }

    @Override
    public final native void a(BaseProcessor delegate);
}
