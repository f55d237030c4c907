/*
 * Null data is dropped; otherwise a UserInfoEntry, for example, is dispatched under the event name
 * "UserInfoEntry".
 */
package com.netease.nimlib.event;

import com.netease.nimlib.observer.ObserverDispatcher;

/**
 * 按数据类型发通知：事件名是数据的简单类名
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(Object data) {
        if (data != null) {
            ObserverDispatcher.dispatch(data.getClass().getSimpleName(), data);
        }
    }
}
