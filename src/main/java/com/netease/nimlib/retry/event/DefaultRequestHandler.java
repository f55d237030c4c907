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
        // Always the shared default registry from createRegistry(true) and no callback, so the
        // inherited callback field is null.
        super(ProtocolRegistry.createRegistry(true), responseLogger, null);
    }

    @Override
    protected final native void a(Packet packet, PacketReader data);

    @Override
    protected final native BaseProcessor b(Packet message, PacketReader data);
}
