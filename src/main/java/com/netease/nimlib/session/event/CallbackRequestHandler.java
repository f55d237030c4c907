/*
 * Builds a RequestHandler over the protocol registry from createRegistry(true) and hands the given
 * ExecutorManager and ProcessorCallback straight through; it adds no behaviour of its own.
 */
package com.netease.nimlib.session.event;

import com.netease.nimlib.retry.event.ProtocolRegistry;
import com.netease.nimlib.retry.event.RequestHandler;
import com.netease.nimlib.thread.ExecutorManager;

/**
 * 会话层的收包处理：默认的协议登记表，结果交给 ProcessorCallback
 */
public final class CallbackRequestHandler extends RequestHandler {
    public CallbackRequestHandler(ExecutorManager responseLogger, ProcessorCallback callback) {
        super(ProtocolRegistry.createRegistry(true), responseLogger, callback);
    }
}
