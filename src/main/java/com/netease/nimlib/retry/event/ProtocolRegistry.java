/*
 * Maps packets to parser classes and push handlers by one int key built from the header's type and
 * subtype. Subclasses fill three tables in a(), which the constructor calls, by passing annotated
 * parser classes to a(Class, Message2). Afterwards lookups by packet create a parser (d), test
 * registration (a), fetch the push handler (c) or return the registration number (b).
 */
package com.netease.nimlib.retry.event;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;
import com.netease.nimlib.message.base.ProcessorMeta;
import com.netease.nimlib.proto.field.ProtoExt;

/**
 * 协议注册类
 *
 */
public abstract class ProtocolRegistry {
    /**
     * Parser class per key; a key missing here makes d fall back to ResponseFilter.
     */
    private SparseArray<Class<? extends BaseProcessor>> typeByCode = new SparseArray<>();
    /**
     * Registration number per key, taken from this table's size at each put.
     */
    private SparseArray<Integer> codeByType = new SparseArray<>();
    /**
     * Push handler per key; holds only keys registered with a non-null handler.
     */
    private SparseArray<Message2> handlers = new SparseArray<>();

    static {
        fixHelper.fixfunc(new int[]{8008, 8009, 8010, 8011, 8012});
    }

    public ProtocolRegistry() {
        // Runs the subclass registration before the subclass's own field initializers have run, so
        // a() may rely only on this class's tables, which are already set.
        a();
    }

    public final boolean a(Packet packet) {
        return typeByCode.get(encodeKey(packet)) != null;
    }

    protected static int encodeKey(Packet packet) {
        // Type fills the high 16 bits and subtype the low bits, e.g. type 3 and subtype 2 give
        // 3<<16|2 = 196610; keysOf builds keys the same way so registration and lookup match.
        return packet.type << 16 | packet.subtype;
    }

    /**
     * 解析器注解给出的全部 (sid,cid) 键
     */
    static int[] keysOf(Class<? extends BaseProcessor> cls) {
        int sid;
        String[] cids;
        // The annotations are checked in this order and the first one present wins; a class with
        // none yields no keys and so registers nothing.
        if (cls.isAnnotationPresent(MessageSchema.class)) {
            sid = cls.getAnnotation(MessageSchema.class).type();
            cids = cls.getAnnotation(MessageSchema.class).tags();
        } else if (cls.isAnnotationPresent(ResponseCommand.class)) {
            sid = cls.getAnnotation(ResponseCommand.class).serviceId();
            cids = cls.getAnnotation(ResponseCommand.class).commandIds();
        } else if (cls.isAnnotationPresent(ProtoExt.class)) {
            sid = cls.getAnnotation(ProtoExt.class).id();
            cids = cls.getAnnotation(ProtoExt.class).keys();
        } else if (cls.isAnnotationPresent(ProcessorMeta.class)) {
            sid = cls.getAnnotation(ProcessorMeta.class).version();
            cids = cls.getAnnotation(ProcessorMeta.class).tags();
        } else {
            return new int[0];
        }
        int[] keys = new int[cids.length];
        for (int i = 0; i < cids.length; i++) {
            // Each tag must be a decimal string; a non-numeric one makes parseInt throw
            // NumberFormatException.
            keys[i] = sid << 16 | Integer.parseInt(cids[i]);
        }
        return keys;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseProcessor> load(String name) {
        try {
            return (Class<? extends BaseProcessor>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ProtocolRegistry createRegistry(boolean needWrapHandler) {
        // Each flag value returns the same lazily built singleton every time.
        return needWrapHandler ? DefaultProtocolRegistry.Holder.instance : AlternateProtocolRegistry.Holder.instance;
    }

    public abstract void a();

    public final Message2 c(Packet packet) {
        return handlers.get(encodeKey(packet));
    }

    public final Integer b(Packet packet) {
        // 这个包的解析器登记时的序号（未登记为 null）
        return codeByType.get(encodeKey(packet));
    }

    public final BaseProcessor d(Packet packet) {
        // 新建这个包的解析器；未登记的包用 ResponseFilter（只带包头）
        Class<? extends BaseProcessor> cls = typeByCode.get(encodeKey(packet));
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown as
            // IllegalStateException naming the class.
            return cls == null ? new RequestHandler.ResponseFilter() : cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create processor " + cls, e);
        }
    }

    public final void a(Class<? extends BaseProcessor> cls, Message2 handler) {
        // 登记：解析器注解里的每个 (sid,cid) 对应 cls；handler 不为空时这些包的推送交给它
        for (int key : keysOf(cls)) {
            typeByCode.put(key, cls);
            // For fresh keys the numbers run 0, 1, 2 in order; re-registering an existing key
            // leaves the size unchanged and stores the current size, e.g. re-adding the first of
            // three keys gives it 3.
            codeByType.put(key, codeByType.size());
            if (handler != null) {
                handlers.put(key, handler);
            }
        }
    }
}
