/*
 * Handles the reply to the patient detail request sent for the patient route, including the one
 * that gotoFrendChat starts. A non-null result copies the user id, phone, relation id, patient id
 * and name into the activity, clears the read-only flag and rebuilds the chat fragment through
 * access$1900. A null result shows the empty view, and a failure toasts the server's error text.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;

import java.util.List;

class OnlineChatRoomActivity$2 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9483, 9484, 9485});
    }

    @Override
    public void onSuccess(Object response, List requestList, String message) {
        onSuccess((PatStoredRes) response, (List<PatStoredRes>) requestList, message);
    }

    public void onSuccess(PatStoredRes response, List<PatStoredRes> requestList, String message) {
        if (response == null) {
            this$0.setViewByStatus(OnlineChatRoomActivity.EMPTY_VIEW);
            return;
        }
        OnlineChatRoomActivity.access$502(this$0, response.getUsId());
        OnlineChatRoomActivity.access$602(this$0, response.getPatPhoneNo());
        OnlineChatRoomActivity.access$702(this$0, response.getRelationId());
        // The server's patient id replaces the one sent in the request, so the fragment arguments
        // carry the reply's value.
        OnlineChatRoomActivity.access$002(this$0, response.getPatId());
        OnlineChatRoomActivity.access$102(this$0, response.getPatName());
        // The flag is cleared before access$1900 because that rebuild packs it into the fragment's
        // arguments.
        OnlineChatRoomActivity.access$302(this$0, false);
        OnlineChatRoomActivity.access$1900(this$0);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.showToast(errorInfo);
    }

    OnlineChatRoomActivity$2(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
