/*
 * Gives out one instance per requested class, created on first request and then cached. Interfaces
 * whose simple name ends in Observer or Observe get a dynamic proxy. That proxy turns each
 * observeXxx(observer, register) call into an ObserverDispatcher registration. Any other class is
 * found by scanning each plugin group's "interface=implementation" entries from PluginManager and
 * building the first match with its no-argument constructor. A class with no match throws
 * IllegalArgumentException.
 */
package com.netease.nimlib.service;

import com.netease.nimlib.observer.ObserverDispatcher;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.plugin.core.BasePlugin;
import com.netease.nimlib.plugin.core.group.PluginGroup;
import com.netease.nimlib.sdk.Observer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务登记：NIMClient.getService 的实现。服务接口按插件组 b() 的 "接口=实现" 表找实现类；
 * 观察接口（名字以 Observer/Observe 结尾）得到一个代理，调用 observeXxx(observer, register)
 * 即在 ObserverDispatcher 上登记 "接口简单名/方法名"。primary 是当前帐号的本地库
 */
public final class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();
    public BasePlugin primary;
    public BasePlugin secondary;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> clazz) {
        // The lookup and the create both run under the method's lock, so two threads asking for
        // one class share one instance. A create that throws caches nothing, so a later call tries
        // again.
        Object service = services.get(clazz);
        if (service == null) {
            service = create(clazz);
            services.put(clazz, service);
        }
        return (T) service;
    }

    private static Object create(final Class<?> clazz) {
        String name = clazz.getSimpleName();
        if (clazz.isInterface() && (name.endsWith("Observer") || name.endsWith("Observe"))) {
            return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Object's own methods are answered here and never reach the dispatcher:
                    // equals compares identity, hashCode is the identity hash, and toString gives
                    // the interface's full name.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : clazz.getName();
                    }
                    // For UserServiceObserve.observeUserInfoUpdate the key is
                    // "UserServiceObserve/observeUserInfoUpdate", and args[1] is the boxed
                    // register flag.
                    ObserverDispatcher.register(clazz.getSimpleName() + "/" + method.getName(), (Observer) args[0], (Boolean) args[1]);
                    return null;
                }
            });
        }
        for (PluginGroup group : PluginManager.getInstance().d().groups) {
            for (String entry : group.b()) {
                int split = entry.indexOf('=');
                if (entry.substring(0, split).equals(clazz.getName())) {
                    try {
                        return Class.forName(entry.substring(split + 1)).newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create service " + entry, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }
}
