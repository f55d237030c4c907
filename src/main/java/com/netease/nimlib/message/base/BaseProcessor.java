/*
 * Base class for processors that hold a received Packet in config and answer questions about it.
 * Subclasses supply process(), which takes a PacketReader and returns one. Only c() and isValid()
 * tolerate a null config, so config must be set before the other accessors are called. Snapshot
 * copies a packet's header fields into a new Packet and sets a code on that copy.
 */
package com.netease.nimlib.message.base;

import com.netease.nimlib.sdk.ResponseCode;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;

/**
 * Description: 解析器基类
 */
public abstract class BaseProcessor {
    
    public Packet config;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3713, 3714, 3715, 3716, 3717});
    }
    
    public final boolean c() {
        // 成功（status 200）
        return config != null && config.statusCode == ResponseCode.RES_SUCCESS;
    }
    
    /**
     * Throws NullPointerException when config is null, and f() and d() do the same.
     */
    public final byte e() {
        // 服务号 sid
        return config.type;
    }
    
    public final short f() {
        // 结果码
        return config.statusCode;
    }
    
    public final boolean d() {
        // 服务器推送（不是对请求的应答）
        return config.c();
    }
    
    protected boolean isValid() {
        // 解析出的内容可用（子类可细查）
        return config != null;
    }
    
    public abstract PacketReader process(PacketReader packet);
    
    public static final class Snapshot {
        public Packet config;
        public PacketReader result;

        /**
         * Returns null for a null config. Otherwise every header field is copied into a new
         * Packet, so setCode acts on the copy and not on config, and result stays null.
         */
        public static Snapshot copyWithCode(Packet config, short code) {
            Snapshot snapshot = null;
            if (config != null) {
                snapshot = new Snapshot();
                Packet clone = new Packet();
                clone.type = config.type;
                clone.subtype = config.subtype;
                clone.seqNo = config.seqNo;
                clone.flag = config.flag;
                clone.length = config.length;
                clone.statusCode = config.statusCode;
                clone.token = config.token;
                snapshot.config = clone;
                //设置CODE
                snapshot.config.setCode(code);
            }
            return snapshot;
        }

    }

}
