/*
 * Payload with header bytes 8 and 5 that collects member ids through a(String, SessionTypeEnum).
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public final class SessionMembersPayload extends Payload {

    /**
     * Private and starts empty. Only this class's methods can add to it.
     */
    private List<String> members = new ArrayList<>(1);

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 5;
    }

    /**
     * Example: member "abc" with type Team is stored as "t:abc"; with P2P or a null type it stays
     * "abc". Duplicates are kept.
     */
    public final void a(String member, SessionTypeEnum type) {
        // 只有这里能加成员；team 成员前加 "t:"
        members.add(type == SessionTypeEnum.Team ? "t:" + member : member);
    }

    static {
        fixHelper.fixfunc(new int[]{8267, 8268, 8269, 8270});
    }
}
