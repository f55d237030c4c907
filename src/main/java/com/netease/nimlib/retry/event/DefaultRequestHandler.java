/*
 * Handles incoming packets without a response callback. A packet is parsed only if the default
 * registry knows its key, and the parsed result goes straight to the push handler registered for
 * that key. Queueing and parsing come from RequestHandler; this class overrides the two steps that
 * decide whether to parse and where the result goes.
 */
package com.netease.nimlib.retry.event;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.thread.ExecutorManager;

/**
 * 默认的请求处理器
 *
 */
public final class DefaultRequestHandler extends RequestHandler {

    static {
        fixHelper.fixfunc(new int[]{7962, 7963});
    }

    public DefaultRequestHandler(ExecutorManager responseLogger) {
        // true selects the DefaultProtocolRegistry singleton; the null callback is never reached,
        // because the override of a bypasses RequestHandler's callback path.
        super(ProtocolRegistry.createRegistry(true), responseLogger, null);
    }

    @Override
    protected final void a(Packet packet, PacketReader data) {
        // 没有回调：解析后直接交给登记的处理者
        BaseProcessor processor = b(packet, data);
        Message2 handler = processor == null ? null : registry.c(packet);
        // A null processor means the packet was skipped or its body failed to parse, so no handler
        // runs.
        if (handler != null) {
            handler.a(processor);
        }
    }

    @Override
    protected final BaseProcessor b(Packet message, PacketReader data) {
        // Unregistered packets return null before any processor is created, so they are dropped
        // instead of being wrapped in a ResponseFilter.
        return registry.a(message) || registry.c(message) != null ? super.b(message, data) : null;
    }
}
