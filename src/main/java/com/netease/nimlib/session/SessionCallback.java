/*
 * Connects the session's packet pipeline to its two consumers. RequestHandler first offers a
 * parsed processor to a, which hands it to the controller's request scheduler as a response; if
 * that returns false it calls b, which looks up the push handler in the default registry. Both
 * return whether the processor was taken.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.retry.event.Message2;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.retry.event.ProtocolRegistry;

import com.ali.fixHelper;
import com.netease.nimlib.session.event.ProcessorCallback;
import com.netease.nimlib.message.base.BaseProcessor;

final class SessionCallback implements ProcessorCallback {
    final SessionController outer;

    static {
        fixHelper.fixfunc(new int[]{7231, 7232});
    }

    SessionCallback(SessionController outer) {
        this.outer = outer;
    }

    @Override
    public final boolean a(BaseProcessor processor) {
        // 应答：交给等它的请求
        return outer.eventNotifier.a(processor);
    }

    @Override
    public final boolean b(BaseProcessor processor) {
        // 推送：交给登记的处理者
        Message2 handler = ProtocolRegistry.createRegistry(true).c(processor.config);
        if (handler == null) {
            NimLog.info("session", "no handler for " + processor.config);
            return false;
        }
        handler.a(processor);
        return true;
    }
}
