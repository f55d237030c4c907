/*
 * Payload with header bytes 7 and 1 whose SparseAttributes body is built once from a
 * SessionMessage in the constructor and handed to the writer by a().
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.receipt.SessionMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class SessionMessagePayload extends Payload {

    /**
     * message is not read again after construction, so changing it later does not alter body.
     */
    public SessionMessage message;
    SparseAttributes body;

    public SessionMessagePayload(SessionMessage sessionMessage) {
        this.message = sessionMessage;
        this.body = new SparseAttributes();
        // Keys 0, 2, 3, 4, 11 and 10 come from the message's getters and its extra field.
        // sessionMessage must not be null.
        this.body.put(0, sessionMessage.getTime());
        // Key 1 is 7 for P2P and 8 for Team; any other session type leaves key 1 unset.
        if (sessionMessage.getSessionType() == SessionTypeEnum.P2P) {
            this.body.put(1, 7);
        } else if (sessionMessage.getSessionType() == SessionTypeEnum.Team) {
            this.body.put(1, 8);
        }
        this.body.put(2, sessionMessage.getSessionId());
        this.body.put(3, sessionMessage.getFromAccount());
        this.body.put(4, sessionMessage.getContent());
        this.body.put(11, sessionMessage.extra);
        this.body.put(10, sessionMessage.getUuid());
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(body == null ? new SparseAttributes() : body);
        return writer;
    }

    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{8308, 8309, 8310});
    }
}
