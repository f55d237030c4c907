/*
 * Wraps one integer flag read from protocol attribute key 1; fromProtocol builds it, and isSet
 * reports true only when that value is exactly 1, so 0, 2 or -1 all read as unset.
 */
package com.netease.nimlib.friend;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

/**
 * 从协议属性中读取的标志值
 */
public final class FlagValue {
    private int value;

    static {
        fixHelper.fixfunc(new int[]{4947, 1});
    }

    public FlagValue() {
    }

    private FlagValue(int value) {
        this.value = value;
    }

    public static final FlagValue fromProtocol(SparseAttributes attributes) {
        int value = attributes.getInt(1);
        return new FlagValue(value);
    }

    
    public final boolean isSet() {
        return value == 1;
    }
}
