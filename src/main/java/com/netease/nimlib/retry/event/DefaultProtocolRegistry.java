/*
 * Builds the main packet registry. Its setup, run from the ProtocolRegistry constructor, first
 * registers every plugin parser without a handler and then registers a fixed set of parser
 * classes, each paired with the push handler that processes those packets. It also keeps its own
 * table of keys whose packets use SizedMessage, queried through f.
 * ProtocolRegistry.createRegistry(true) returns its single instance, which DefaultRequestHandler
 * and SessionCallback use for lookups.
 */
package com.netease.nimlib.retry.event;

import com.netease.nimlib.m.a.request.AckFlagRequest;
import com.netease.nimlib.m.a.request.AckRequest;
import com.netease.nimlib.m.a.request.CloseRequest;
import com.netease.nimlib.proto.field.ext2.Ext2Counts;
import com.netease.nimlib.proto.field.ext4.Ext4Ids;
import com.netease.nimlib.proto.field.ext7.Ext7Items;
import com.netease.nimlib.proto.field.ext7.Ext7Ref;
import com.netease.nimlib.proto.field.ext7.Ext7RefAlt;
import com.netease.nimlib.proto.field.ext7.Ext7Sessions;
import com.netease.nimlib.m.a.schema.FlagListMessage;
import com.netease.nimlib.dispatch.NotifyHandler;
import com.netease.nimlib.proto.header.ObjectTimeAttr;
import com.netease.nimlib.proto.header.PayloadAttr;
import com.netease.nimlib.plugin.core.group.PluginGroup;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.dispatch.ResponseHandler;
import com.netease.nimlib.m.a.request.SyncFlagRequest;
import com.netease.nimlib.m.a.request.SyncRequest;
import com.netease.nimlib.proto.header.TextFlagAttr;
import com.netease.nimlib.proto.header.TextToggleAttr;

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

    /**
     * Filled only by the constructor body; a() runs earlier, from the superclass constructor,
     * while this field is still unassigned, so a() does not touch it.
     */
    private SparseArray<Class<? extends BaseProcessor>> classByCode = new SparseArray<>();

    static {
        fixHelper.fixfunc(new int[]{8073, 8074});
    }

    /**
     * 以下协议码使用{@link com.netease.nimlib.m.a.schema.SizedMessage}
     */
    protected DefaultProtocolRegistry() {
        // The keys are whole type<<16|subtype values as produced by encodeKey, not separate type
        // and subtype numbers.
        classByCode.append(262145, SizedMessage.class);
        classByCode.append(262146, SizedMessage.class);
    }

    public final boolean f(Packet packet) {
        // 这个包是否用 SizedMessage（同步结果）
        return classByCode != null && classByCode.get(encodeKey(packet)) != null;
    }

    @Override
    public final void a() {
        // 插件组里的全部解析器，加上推送的处理者
        for (PluginGroup group : PluginManager.getInstance().d().groups) {
            for (String name : group.a()) {
                a(load(name), null);
            }
        }
        // These calls run after the plugin loop, so for a key registered both ways the class given
        // here replaces the earlier one, its number in codeByType is reassigned, and the handler
        // is attached; in this registry a key gets a handler only through these lines.
        a(Ext7RefAlt.class, new AckRequest());
        a(Ext4Ids.class, new AckFlagRequest(true));
        a(Ext7Items.class, new AckFlagRequest(false));
        a(SizedMessage.class, new SyncRequest());
        a(Ext7Sessions.class, new SyncFlagRequest(true));
        a(ObjectTimeAttr.class, new SyncFlagRequest(false));
        a(Ext2Counts.class, new CloseRequest());
        // Several parser classes share one handler type, but each call builds its own
        // NotifyHandler instance.
        a(FlagListMessage.class, new NotifyHandler());
        a(PayloadAttr.class, new NotifyHandler());
        a(TextFlagAttr.class, new NotifyHandler());
        a(TextToggleAttr.class, new NotifyHandler());
        a(Ext7Ref.class, new ResponseHandler());
    }

    /**
     * 无锁单例构造器
     */
    public static final class Holder {
        /**
         * Built on first access to Holder, once, by class initialization.
         */
        public static DefaultProtocolRegistry instance = new DefaultProtocolRegistry();
    }
}
