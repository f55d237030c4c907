package com.netease.nimlib.retry.event;

import com.ali.fixHelper;

public final class AlternateProtocolRegistry extends ProtocolRegistry {
    static {
        fixHelper.fixfunc(new int[]{8092, 1});
    }

    @Override
    public final native void a();

    /**
     * 无锁单例构造器
     */
    public static final class Holder {
        /**
         * Created once, on first Holder access; createRegistry(false) returns it.
         */
        public static AlternateProtocolRegistry instance = new AlternateProtocolRegistry();
    }
}
