package com.netease.nimlib.payload.session;

import com.ali.fixHelper;

/**
 * Inherits a and body from BasePayload and replaces only b and c.
 */
public final class SimplePayload extends BasePayload {

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{8355, 8356});
    }
}
