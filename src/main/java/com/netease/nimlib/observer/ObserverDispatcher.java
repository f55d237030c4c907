/*
 * Maps each event name to a list of observers. dispatch posts one task to the main looper, and
 * that task calls every observer registered at that moment with the same data. register and
 * dispatch both lock the map. dispatch copies the list, so later registrations do not change a
 * delivery already posted.
 */
package com.netease.nimlib.observer;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观察者登记与通知。事件名是 "观察接口的简单类名/方法名"，如 "AuthServiceObserver/observeOnlineStatus"；
 * 通知在主线程上送达
 */
public final class ObserverDispatcher {
    private static final Map<String, List<Observer>> observers = new HashMap<>();
    private static Handler mainHandler;

    private ObserverDispatcher() {
    }

    public static void register(String event, Observer observer, boolean register) {
        synchronized (observers) {
            List<Observer> list = observers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(event, list);
            }
            // Removing first keeps an observer in the list at most once, so registering twice and
            // then unregistering once leaves none.
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void dispatch(String event, final Object data) {
        final List<Observer> targets;
        synchronized (observers) {
            List<Observer> list = observers.get(event);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        synchronized (ObserverDispatcher.class) {
            // Created lazily on the first dispatch, under the class lock, so only one handler is
            // ever built.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer observer : targets) {
                    observer.onEvent(data);
                }
            }
        });
    }
}
