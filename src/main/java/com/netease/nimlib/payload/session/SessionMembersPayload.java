package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public final class SessionMembersPayload extends Payload {

    /**
     * Private and starts empty. Only this class's native methods can add to it.
     */
    private List<String> members = new ArrayList<>(1);

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    /**
     * Overloads the no-argument a(). The two differ only by parameters.
     */
    public final native void a(String member, SessionTypeEnum type);

    static {
        fixHelper.fixfunc(new int[]{8267, 8268, 8269, 8270});
    }
}
