package com.netease.nimlib.retry.event;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 协议注册类
 *
 */
public abstract class ProtocolRegistry {
    private SparseArray<Class<? extends BaseProcessor>> typeByCode = new SparseArray<>();
    private SparseArray<Integer> codeByType = new SparseArray<>();
    private SparseArray<Message2> handlers = new SparseArray<>();

    static {
        fixHelper.fixfunc(new int[]{8008, 8009, 8010, 8011, 8012});
    }

    public ProtocolRegistry() {
        // Calls the subclass override before subclass field initializers run; in
        // DefaultProtocolRegistry, classByCode is still null here.
        a();
    }

    public final native boolean a(Packet packet);

    /**
     * Shift binds tighter than OR. Type 3 with subtype 2 gives 196610. Subtype must fit in 16
     * unsigned bits, or it overlaps type.
     */
    protected static int encodeKey(Packet packet) {
        return packet.type << 16 | packet.subtype;
    }

    public static ProtocolRegistry createRegistry(boolean needWrapHandler) {
        return needWrapHandler ? DefaultProtocolRegistry.Holder.instance : AlternateProtocolRegistry.Holder.instance;
    }

    public abstract void a();

    public final native Message2 c(Packet packet);

    public final native Integer b(Packet packet);

    public final native BaseProcessor d(Packet packet);

    public final native void a(Class<? extends BaseProcessor> cls, Message2 handler);
}
