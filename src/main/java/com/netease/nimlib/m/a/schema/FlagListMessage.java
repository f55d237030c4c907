package com.netease.nimlib.m.a.schema;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

import java.util.ArrayList;

/**
 * 标志项目列表消息
 */
@MessageSchema(type = 2,
        tags = "7")
public class FlagListMessage extends BaseProcessor {
    public byte flag;
    public ArrayList<OnlineClientInfo> entries;

    static {
        fixHelper.fixfunc(new int[]{490, 1});
    }

    /**
     * Final in a non-final class: subclasses may add state but cannot override a(PacketReader).
     */
    @Override
    public final native PacketReader a(PacketReader reader);
}
