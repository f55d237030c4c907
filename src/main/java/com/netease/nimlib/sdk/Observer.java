/*
 * Single-method event callback that also extends Serializable.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * 观察者：收到一次事件
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
