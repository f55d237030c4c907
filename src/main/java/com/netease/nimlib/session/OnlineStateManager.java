/*
 * Throttles online-state subscription requests per account and sends them through
 * SessionController. a(Payload, String, listener) records a time window for the account and
 * refuses a new request while that window is open; a(Snapshot, String) clears the record once a
 * result arrives. The listener receives a snapshot built inside the retry policy's handleResult.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.retry.RetryBudget;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;

import java.util.concurrent.ConcurrentHashMap;

public final class OnlineStateManager {

    /**
     * One time window per account string.
     */
    ConcurrentHashMap<String, TimeSpan> entries = new ConcurrentHashMap<>();
    static {
        fixHelper.fixfunc(new int[]{6793, 6794});
    }

    public final boolean a(Payload payload, String str, OnlineStateListener onlineStateListener) {
        // 订阅 str 的在线状态：一个帐号同一时刻只有一个订阅请求在途
        long now = System.currentTimeMillis();
        TimeSpan span = entries.get(str);
        // An entry whose end has passed no longer blocks, so an entry that is never cleared only
        // delays the next request until its window ends.
        if (span != null && span.end > now) {
            return false;
        }
        // The window ends RetryBudget.DEFAULT.a() after now; the entry is written before sending,
        // so it stays even when send returns false.
        entries.put(str, new TimeSpan(now, now + RetryBudget.DEFAULT.a()));
        final OnlineStateListener listener = onlineStateListener;
        return SessionController.getInstance().send(new BoundRetryPolicy(payload) {
            @Override
            public void handleResult(BaseProcessor result) {
                // The header is copied together with result.f() into a snapshot before the
                // listener sees it.
                BaseProcessor.Snapshot snapshot = BaseProcessor.Snapshot.copyWithCode(result.config, result.f());
                listener.onEvent(snapshot);
            }
        });
    }

    public final void a(BaseProcessor.Snapshot snapshot, String str) {
        // 订阅有了结果
        entries.remove(str);
    }

    public static final class Holder {
        public static final OnlineStateManager instance = new OnlineStateManager();
    }

    public interface OnlineStateListener {
        void onEvent(BaseProcessor.Snapshot snapshot);
    }

    final class TimeSpan {

        long start;
        long end;

        TimeSpan(long j, long j2) {
            this.start = j;
            this.end = j2;
        }
    }
}
