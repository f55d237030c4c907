package com.wellebex.net.manager;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * Decides what a failed answer means for the session (the class named by
 * wellebex_app_session_manager).
 */
public abstract class SessionManager {

    /**
     * @return the operation the answer needs, 0 for none
     */
    public abstract int needOperation(ResponseEntity response);

    /**
     * Runs the operation needOperation chose and, where the answer needs more, hands it on to the listener.
     *
     * @return true when the answer is dealt with
     */
    public abstract boolean operation(ResponseEntity response, IHttpResponseListener listener, RequestEntity reqEntity, DataSecurityFactory factory, int operationType);
}
