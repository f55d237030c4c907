/*
 * Holds process-wide sets of message keys: a records a key in primaryKeys, b records one in
 * secondaryKeys, and c tests only primaryKeys. Both sets are synchronized wrappers, so each single
 * add or contains call is serialized across threads.
 */
package com.netease.nimlib.receipt;

import com.ali.fixHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DedupCache {
    private static DedupCache instance;
    public Set<String> primaryKeys = Collections.synchronizedSet(new HashSet<>());
    public Set<String> secondaryKeys = Collections.synchronizedSet(new HashSet<>());
    public Tracker tracker = new Tracker();

    static {
        fixHelper.fixfunc(new int[]{9360, 9361, 9362});
        initInstance();
    }

    private DedupCache() {
    }

    static void initInstance() {
        instance = new DedupCache();
    }

    public static DedupCache getInstance() {
        return instance;
    }

    public final void a(String key) {
        // 已收到的消息
        primaryKeys.add(key);
    }

    public final void b(String key) {
        // 已撤回的消息
        secondaryKeys.add(key);
    }

    public final boolean c(String key) {
        return primaryKeys.contains(key);
    }
}
