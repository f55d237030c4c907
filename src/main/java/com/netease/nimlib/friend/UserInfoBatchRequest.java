package com.netease.nimlib.friend;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量拉取用户信息时需要经过多次请求，使用此类进行中继
 */
final class UserInfoBatchRequest extends BoundRetryPolicy {
    final ArrayList resultList;
    /**
     * True when the list this batch was cut from held more than 500 accounts.
     */
    final boolean batched;
    final List accounts;
    final RequestCallback requestCallback;

    static {
        fixHelper.fixfunc(new int[]{5106, 1});
    }

    UserInfoBatchRequest(Payload payload, ArrayList resultList, boolean batched, List accounts, RequestCallback requestCallback) {
        super(payload);
        this.resultList = resultList;
        this.batched = batched;
        this.accounts = accounts;
        this.requestCallback = requestCallback;
    }

    @Override
    public final native void handleResult(BaseProcessor processor);
}
