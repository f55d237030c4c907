/*
 * Two routes for a parsed packet; each takes a BaseProcessor and answers with a boolean.
 */
package com.netease.nimlib.session.event;

import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 解析好的包的去向：a 作为应答交给等待的请求（有人等时返回 true），b 作为推送处理
 */
public interface ProcessorCallback {
    boolean a(BaseProcessor processor);

    boolean b(BaseProcessor processor);
}
