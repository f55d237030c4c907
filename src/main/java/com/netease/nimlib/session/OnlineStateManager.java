package com.netease.nimlib.session;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;

import java.util.concurrent.ConcurrentHashMap;

public final class OnlineStateManager {

    /**
     * Keyed by string; ConcurrentHashMap rejects null keys and values.
     */
    ConcurrentHashMap<String, TimeSpan> entries = new ConcurrentHashMap<>();
    static {
        fixHelper.fixfunc(new int[]{6793, 6794});
    }

    public final native boolean a(Payload payload, String str, OnlineStateListener onlineStateListener);

    public final native void a(BaseProcessor.Snapshot snapshot, String str);

    /**
     * Holds the shared instance, created when Holder is first accessed.
     */
    public static final class Holder {
        public static final OnlineStateManager instance = new OnlineStateManager();
    }

    public interface OnlineStateListener {
        void onEvent(BaseProcessor.Snapshot snapshot);
    }

    /**
     * Inner and non-static, so each TimeSpan keeps a reference to its manager.
     */
    final class TimeSpan {

        long start;
        long end;

        TimeSpan(long j, long j2) {
            this.start = j;
            this.end = j2;
        }
    }
}
