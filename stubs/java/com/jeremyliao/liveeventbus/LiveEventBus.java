package com.jeremyliao.liveeventbus;

import android.content.Context;

/**
 * Stand-in for com.jeremyliao:live-event-bus (its AAR needs androidx jars that no registry serves
 * here). Only what the app calls: LiveEventBus.get().config().enableBroadcast(context, enable),
 * which records whether events may also go out as broadcasts.
 */
public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Config config = new Config();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Config config() {
        return config;
    }

    public static final class Config {
        private Context context;
        private boolean broadcast;

        public Config enableBroadcast(Context context, boolean enable) {
            this.context = context.getApplicationContext();
            this.broadcast = enable;
            return this;
        }

        public boolean isBroadcastEnabled() {
            return broadcast;
        }
    }
}
