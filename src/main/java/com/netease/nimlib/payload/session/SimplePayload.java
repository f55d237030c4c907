/*
 * BasePayload variant that keeps its body handling but uses header bytes 8 and 1.
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;

public final class SimplePayload extends BasePayload {

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{8355, 8356});
    }
}
