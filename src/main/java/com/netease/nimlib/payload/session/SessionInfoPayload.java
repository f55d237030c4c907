/*
 * Payload with header bytes 4 and 6 that carries one session's fields. All of them are fixed at
 * construction except the public sticky flag.
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class SessionInfoPayload extends Payload {

    private String sessionId;
    private SessionTypeEnum sessionType;
    private long createTime;
    private long updateTime;
    private long expireTime;
    private int status;
    private boolean muted;
    /**
     * sticky is public, so it can change after construction, and the next a() call passes the new
     * value.
     */
    public boolean sticky;

    public SessionInfoPayload(String sessionId, SessionTypeEnum sessionTypeEnum, long createTime, long updateTime, long expireTime, int status, boolean muted, boolean sticky) {
        this.sessionId = sessionId;
        this.sessionType = sessionTypeEnum;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.expireTime = expireTime;
        this.status = status;
        this.muted = muted;
        this.sticky = sticky;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(sessionId);
        // A null session type becomes byte 0. Otherwise getValue() is cast to byte, which keeps
        // only its low 8 bits.
        writer.a((byte) (sessionType == null ? 0 : sessionType.getValue()));
        // The call order is the layout: sessionId, type byte, the create, update and expire longs,
        // the status int, then muted and sticky. Reordering these calls changes what a reader
        // sees.
        writer.a(createTime);
        writer.a(updateTime);
        writer.a(expireTime);
        writer.a(status);
        writer.a(muted);
        writer.a(sticky);
        return writer;
    }

    @Override
    public final byte b() {
        return 4;
    }

    @Override
    public final byte c() {
        return 6;
    }

    static {
        fixHelper.fixfunc(new int[]{8318, 8319, 8320});
    }
}
