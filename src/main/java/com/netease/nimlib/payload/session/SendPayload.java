package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.retry.RetryBudget;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

public final class SendPayload extends BoundRetryPolicy {
    private SparseAttributes body;

    /**
     * super runs before body is read. A null payload fails at payload.body unless super throws
     * first.
     */
    public SendPayload(BasePayload payload, RetryBudget budget) {
        super(payload, budget);
        // Copies the reference only. Reassigning payload.body later does not affect this field.
        this.body = payload.body;
    }

    @Override
    public final native void a(BaseProcessor processor);

    @Override
    public final native boolean a();

    static {
        fixHelper.fixfunc(new int[]{8330, 8331});
    }
}
