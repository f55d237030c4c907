/*
 * Receives packet snapshots, queues each on the logger executor, and there parses the packet into
 * a BaseProcessor through the registry before passing it to the callback. RequestTask carries
 * header and body to the executor and calls back into a(Packet, PacketReader), which wraps c in a
 * catch for runtime exceptions. c calls b to parse, then offers the result first as a response and
 * otherwise as a push. Subclasses override a and b to change what gets parsed and where it goes.
 */
package com.netease.nimlib.retry.event;

import com.netease.nimlib.log.NimLog;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.session.event.ProcessorCallback;
import com.netease.nimlib.thread.ExecutorManager;

/**
 * 请求处理器
 *
 */
public class RequestHandler {
    protected ProtocolRegistry registry;
    private ExecutorManager logger;
    private ProcessorCallback callback;

    static {
        fixHelper.fixfunc(new int[]{6897, 6898, 6899, 6900});
    }

    public RequestHandler(ProtocolRegistry registry, ExecutorManager responseLogger, ProcessorCallback clienCallback) {
        this.logger = responseLogger;
        this.callback = clienCallback;
        this.registry = registry;
    }

    /**
     * Only queues work; parsing and dispatch happen later on the logger executor, in the order
     * that executor runs its tasks.
     */
    public final void a(BaseProcessor.Snapshot snapshot) {
        // 在 logger 线程上按到达次序处理
        logger.execute(new RequestTask(this, snapshot.config, snapshot.result));
    }

    protected BaseProcessor b(Packet packet, PacketReader packetReader) {
        // 解析：成功的包解析包体，失败的包只带包头
        BaseProcessor processor = registry.d(packet);
        // The header is attached before parsing so the processor keeps it even when the body is
        // skipped.
        processor.config = packet;
        // A non-200 status, a null reader or a reader whose a() is not positive leaves the body
        // unread, but the processor is still returned.
        if (packet.statusCode == 200 && packetReader != null && packetReader.a() > 0) {
            try {
                processor.process(packetReader);
            } catch (RuntimeException e) {
                NimLog.warnWithThrowable("response", "bad body " + packet, e);
                // A body that fails to parse drops the packet: null makes c return early and no
                // callback runs.
                return null;
            }
        }
        return processor;
    }

    private void c(Packet packet, PacketReader packetReader) {
        BaseProcessor processor = b(packet, packetReader);
        // With no callback set there is nowhere to deliver, so parsed packets are discarded.
        if (processor == null || callback == null) {
            return;
        }
        // 先当应答，没有请求在等就当推送
        if (!callback.a(processor)) {
            callback.b(processor);
        }
    }

    protected void a(Packet packet, PacketReader packetReader) {
        try {
            // Catching here means a runtime failure in parsing or delivery is logged rather than
            // thrown out of the queued task.
            c(packet, packetReader);
        } catch (RuntimeException e) {
            NimLog.errorWithThrowable("response", "handle " + packet + " failed", e);
        }
    }

    public static final class ResponseFilter extends BaseProcessor {
        static {
            fixHelper.fixfunc(new int[]{493, 1});
        }

        @Override
        public final PacketReader process(PacketReader data) {
            // 没有解析器的包：包体不读
            return data;
        }
    }

}
