package com.netease.nimlib.retry.event;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;

import java.io.Serializable;

public abstract class BaseMessage extends Message2 {

    static {
        fixHelper.fixfunc(new int[]{8156, 8157});
    }

    /**
     * Not final, unlike a(...), so subclasses may override it.
     */
    public native Payload b(BaseProcessor missHandler);

    public final native void a(BaseProcessor missHandler, Serializable s);
}
