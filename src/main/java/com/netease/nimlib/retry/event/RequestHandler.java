package com.netease.nimlib.retry.event;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.thread.ExecutorManager;

/**
 * 请求处理器
 *
 */
public class RequestHandler {
    /**
     * Protected so subclasses can reach the registry chosen at construction.
     */
    protected ProtocolRegistry registry;
    private ExecutorManager logger;
    /**
     * May be null; DefaultRequestHandler passes none.
     */
    private ProcessorCallback callback;

    static {
        fixHelper.fixfunc(new int[]{6897, 6898, 6899, 6900});
    }

    /**
     * Argument order differs from field order: responseLogger goes to logger, clienCallback to
     * callback.
     */
    public RequestHandler(ProtocolRegistry registry, ExecutorManager responseLogger, ProcessorCallback clienCallback) {
        this.logger = responseLogger;
        this.callback = clienCallback;
        this.registry = registry;
    }

    public final native void a(BaseProcessor.Snapshot snapshot);

    protected native BaseProcessor b(Packet packet, PacketReader packetReader);

    private native void c(Packet packet, PacketReader packetReader);

    protected native void a(Packet packet, PacketReader packetReader);

    public static final class ResponseFilter extends BaseProcessor {
        static {
            fixHelper.fixfunc(new int[]{493, 1});
        }

        @Override
        public final native PacketReader a(PacketReader data);
    }

}
