/*
 * Forwards to NimSdkContext.getContext, so it returns null until NimSdkContext.init has run.
 */
package com.netease.nimlib;

import android.content.Context;

/**
 * 供链路层取 Context
 */
public final class SdkContext {
    private SdkContext() {
    }

    public static Context getContext() {
        return NimSdkContext.getContext();
    }
}
