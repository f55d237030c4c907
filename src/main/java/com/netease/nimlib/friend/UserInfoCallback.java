/*
 * Adapts the batch fetch's RequestCallback to a FetchCallback: success reports 200 with the result
 * list, failure reports the error with null, and an exception reports -1 with the throwable.
 */
package com.netease.nimlib.friend;

import com.ali.fixHelper;
import com.netease.nimlib.event.FetchCallback;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * 批量拉取用户信息的回调
 */
final class UserInfoCallback implements RequestCallback {
    final FetchCallback listener;

    static {
        fixHelper.fixfunc(new int[]{5144, 5145, 5146});
    }

    UserInfoCallback(FetchCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onFetched(200, result);
    }

    @Override
    public final void onFailed(int error) {
        listener.onFetched(error, null);
    }

    @Override
    public final void onException(Throwable throwable) {
        listener.onFetched(-1, throwable);
    }
}
