/*
 * Handles the response to one batch of a multi-batch user-info fetch. Each returned item is
 * parsed, cached and added to the result list shared across batches. Then either the next batch is
 * sent or the caller receives the whole list.
 */
package com.netease.nimlib.friend;

import com.netease.nimlib.proto.header.ItemListAttr;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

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
    public final void handleResult(BaseProcessor processor) {
        // 一批到了：攒起来，还有就拉下一批，否则交出全部
        if (processor.f() != 200) {
            requestCallback.onFailed(processor.f());
            return;
        }
        if (processor instanceof ItemListAttr && ((ItemListAttr) processor).items != null) {
            for (SparseAttributes item : ((ItemListAttr) processor).items) {
                UserInfoEntry entry = UserInfoEntry.fromProtocol(item);
                UserInfoCache.putUserInfo(entry);
                resultList.add(entry);
            }
        }
        if (batched) {
            // Drops the 500 accounts just requested; the same result list and callback go on to
            // the next request.
            FriendHelper.fetchUserInfoInBatches(accounts.subList(500, accounts.size()), resultList, requestCallback);
        } else {
            requestCallback.onSuccess(resultList);
        }
    }
}
