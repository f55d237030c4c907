/*
 * Builds a packet registry whose setup, run from the ProtocolRegistry constructor, registers every
 * parser class named by the plugin groups with no push handler for any of them;
 * ProtocolRegistry.createRegistry(false) returns its single instance.
 */
package com.netease.nimlib.retry.event;

import com.netease.nimlib.plugin.core.group.PluginGroup;
import com.netease.nimlib.plugin.PluginManager;

import com.ali.fixHelper;

public final class AlternateProtocolRegistry extends ProtocolRegistry {
    static {
        fixHelper.fixfunc(new int[]{8092, 1});
    }

    @Override
    public final void a() {
        // 只有解析器，没有推送的处理者
        for (PluginGroup group : PluginManager.getInstance().d().groups) {
            for (String name : group.a()) {
                // load throws IllegalStateException when a named class cannot be found, which
                // aborts building the registry.
                a(load(name), null);
            }
        }
    }

    /**
     * 无锁单例构造器
     */
    public static final class Holder {
        /**
         * Created when Holder is first touched, so the JVM's class initialization builds the
         * registry lazily and once.
         */
        public static AlternateProtocolRegistry instance = new AlternateProtocolRegistry();
    }
}
