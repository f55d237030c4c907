package com.netease.nimlib.session;

import com.ali.fixHelper;
import com.netease.nimlib.session.event.ProcessorCallback;
import com.netease.nimlib.message.base.BaseProcessor;

final class SessionCallback implements ProcessorCallback {
    final SessionController outer;

    static {
        fixHelper.fixfunc(new int[]{7231, 7232});
    }

    /**
     * Created inside SessionController's field initializers, so fields declared after it there are
     * still null at that point.
     */
    SessionCallback(SessionController outer) {
        this.outer = outer;
    }

    @Override
    public final native boolean a(BaseProcessor processor);

    @Override
    public final native boolean b(BaseProcessor processor);
}
