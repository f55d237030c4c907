package com.netease.nimlib.retry.event;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.m.a.schema.SizedMessage;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 默认的协议包注册类
 *
 */
public final class DefaultProtocolRegistry extends ProtocolRegistry {

    private SparseArray<Class<? extends BaseProcessor>> classByCode = new SparseArray<>();

    static {
        fixHelper.fixfunc(new int[]{8073, 8074});
    }

    /**
     * 以下协议码使用{@link com.netease.nimlib.m.a.schema.SizedMessage}
     */
    protected DefaultProtocolRegistry() {
        // Runs after the base constructor has called a(), so these entries are absent during a().
        // Keep keys ascending; SparseArray.append is cheapest then.
        classByCode.append(262145, SizedMessage.class);
        classByCode.append(262146, SizedMessage.class);
    }

    public final native boolean f(Packet packet);

    @Override
    public final native void a();

    /**
     * 无锁单例构造器
     */
    public static final class Holder {
        /**
         * Returned by createRegistry(true), so every caller shares this instance.
         */
        public static DefaultProtocolRegistry instance = new DefaultProtocolRegistry();
    }
}
