package com.wellebex.netbus.v1.manager;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.abs.manager.HttpManager;

/**
 * HTTP manager whose only override, cancelling requests for a context, is native.
 */
public class WellebexHttpManager extends HttpManager {
    // binds the native cancelRequest()
    static {
        fixHelper.fixfunc(new int[]{599, 1});
    }

    @Override
    public native void cancelRequest(Context context) ;
}
