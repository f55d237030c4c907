/*
 * Carries one packet header and its body reader to an executor and, when run, hands both to the
 * owning RequestHandler's a(Packet, PacketReader), so parsing happens on the executor's thread
 * rather than the caller's.
 */
package com.netease.nimlib.retry.event;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;

/**
 * 请求任务
 *
 */
final class RequestTask implements Runnable {
    final RequestHandler outer;
    final Packet message;
    final PacketReader response;

    static {
        fixHelper.fixfunc(new int[]{7925, 1});
    }

    RequestTask(RequestHandler outer, Packet message, PacketReader data) {
        this.outer = outer;
        this.message = message;
        this.response = data;
    }

    @Override
    public final void run() {
        // Goes through the overridable a, so a subclass such as DefaultRequestHandler applies its
        // own handling.
        outer.a(message, response);
    }
}
