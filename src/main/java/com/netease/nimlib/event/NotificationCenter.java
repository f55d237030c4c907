/*
 * Hands the event name and data straight to ObserverDispatcher; unlike EventDispatcher, it does
 * not skip null data.
 */
package com.netease.nimlib.event;

import com.netease.nimlib.observer.ObserverDispatcher;

/**
 * 按事件名发通知
 */
public final class NotificationCenter {
    private NotificationCenter() {
    }

    public static void post(String event, Object data) {
        ObserverDispatcher.dispatch(event, data);
    }
}
