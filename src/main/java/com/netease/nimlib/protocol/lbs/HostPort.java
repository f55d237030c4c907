/*
 * Splits a "host:port" string at its first colon, and a tells whether both parts are usable.
 */
package com.netease.nimlib.protocol.lbs;

import android.text.TextUtils;

import com.ali.fixHelper;

public final class HostPort {
    public String host;
    public int port;

    static {
        fixHelper.fixfunc(new int[]{1721, 1722});
    }

    // Splits "host:port"; the port stays 0 when it is not a number.
    public HostPort(String address) {
        // Null or empty input leaves host null and port 0, so a returns false and toString prints
        // "null:0".
        if (!TextUtils.isEmpty(address)) {
            int indexOf = address.indexOf(':');
            if (indexOf != -1) {
                this.host = address.substring(0, indexOf);
                try {
                    // Example: "abc:80" gives host abc and port 80, while "abc:x" keeps port 0.
                    this.port = Integer.parseInt(address.substring(indexOf + 1));
                } catch (Exception unused) {
                }
            } else {
                this.host = address;
            }
        }
    }

    public final boolean a() {
        return !TextUtils.isEmpty(host) && port > 0;
    }

    @Override
    public final String toString() {
        return host + ":" + port;
    }
}
