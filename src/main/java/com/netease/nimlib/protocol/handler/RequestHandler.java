/*
 * Interface of two methods, each taking a response processor and returning a boolean.
 */
package com.netease.nimlib.protocol.handler;

import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 应答的处理者：a 交付一个应答（是否有等待它的请求），b 询问是否有等待它的请求
 */
public interface RequestHandler {
    boolean a(BaseProcessor processor);

    boolean b(BaseProcessor processor);
}
