/*
 * Interface for a keyed store of HTTP response entries. Entry holds a body, validators, headers
 * and two expiry times in epoch milliseconds that are compared with the wall clock.
 */
package com.wellebex.volley;

import com.ali.fixHelper;

import java.util.Collections;
import java.util.Map;

public interface Cache {
    void initialize();

    Entry get(String key);

    void put(String key, Entry entry);

    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();

    class Entry {
        public byte[] data;

        public String etag;

        public long lastModified;

        public long serverDate;

        public long ttl;

        public long softTtl;

        /**
         * Starts as an immutable empty map, so assign a new map rather than putting into it.
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        static {
            fixHelper.fixfunc(new int[]{200, 201});
        }

        public boolean isExpired() {
            // ttl is an absolute time, not a duration; the default 0 counts as already expired.
            return this.ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
