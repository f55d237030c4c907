package com.netease.nimlib.retry.event;

import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 服务器推送包的处理者，按 (sid,cid) 登记在 ProtocolRegistry 里；a 处理一个解析好的包
 */
public abstract class Message2 {
    public abstract void a(BaseProcessor processor);
}
