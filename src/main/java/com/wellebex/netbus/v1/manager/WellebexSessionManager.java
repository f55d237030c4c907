package com.wellebex.netbus.v1.manager;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * Response handling is native. The private login, verification and toast helpers can only be
 * called from within this class, which has no Java callers of them.
 */
public class WellebexSessionManager extends SessionManager {
    /**
     * 程序日志标签
     */
    private static final String TAG = WellebexSessionManager.class.getSimpleName();

    // binds the native methods below
    static {
        fixHelper.fixfunc(new int[]{9667, 9668, 9669, 9670, 9671});
    }

    @Override
    public native boolean operation(ResponseEntity response, IHttpResponseListener listener, RequestEntity reqEntity, DataSecurityFactory factory, int operationType) ;


    @Override
    public native int needOperation(ResponseEntity response) ;

    private native void openLoginActivity(Context context);

    private native void openVerifyActivity(Context context, String verifyType, String verifyValue);

    private native void showCustomToast(ResponseEntity response);

}
