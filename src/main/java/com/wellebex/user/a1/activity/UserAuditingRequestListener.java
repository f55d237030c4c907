/*
 * Receives the audit-status reply for UserAuditingActivity. The generic onSuccess forwards only
 * AcResultRes results to the typed overload, which passes them to the activity's
 * handleAcResultRes. A failure shows the error message as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.AcResultRes;

import java.util.List;

class UserAuditingRequestListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{4569, 4570, 4571});
    }

    public void onSuccess(AcResultRes parsedRes, List<AcResultRes> parsedLists, String message) {
        UserAuditingActivity.access$000(activity, parsedRes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object parsedRes, List parsedLists, String message) {
        // Other result types, including null, are dropped, so the screen waits for the next
        // resume.
        if (parsedRes instanceof AcResultRes) {
            onSuccess((AcResultRes) parsedRes, (List<AcResultRes>) parsedLists, message);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        activity.showToast(errorMsg);
    }

    /**
     * Set once in the constructor; all three callbacks above read it.
     */
    final UserAuditingActivity activity;


    UserAuditingRequestListener(UserAuditingActivity activity){
        this.activity = activity;
    }
}
