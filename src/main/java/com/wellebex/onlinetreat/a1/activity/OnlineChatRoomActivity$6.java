/*
 * Handles the pool-in request's reply. Only a TRUE result toasts success and closes the room.
 * FALSE or null does nothing, and a failure toasts the server's error text.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlineChatRoomActivity$6 implements IHttpRequestListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9328, 9329, 9330});
    }

    @Override
    public void onSuccess(Object response, List requestList, String message) {
        onSuccess((Boolean) response, (List<Boolean>) requestList, message);
    }

    public void onSuccess(Boolean response, List<Boolean> requestList, String message) {
        if (Boolean.TRUE.equals(response)) {
            this$0.showToast(R.string.wellebex_onlinetreat_pool_in_success);
            // The activity's finish override first leaves any connected or outgoing call and stops
            // audio playback in the fragment.
            this$0.finish();
        }
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.showToast(errorInfo);
    }

    OnlineChatRoomActivity$6(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
