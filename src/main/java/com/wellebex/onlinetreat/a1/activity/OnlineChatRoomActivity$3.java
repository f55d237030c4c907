/*
 * Handles the consultation detail reply, which is requested on first open, on an order operation
 * and on each refresh from the chat. A non-null reply copies every consultation field into the
 * activity, fills a missing message type and turns on the read-only flag for ended consultations.
 * It then shows the chat frame and rebuilds the fragment through access$1900. A null reply shows
 * the empty view, and a failure toasts the error text.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.MessageEnums;
import android.view.View;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

/**
 * A time listener whose callback passes the server's message, total and server time alongside the
 * response.
 */
class OnlineChatRoomActivity$3 implements IHttpRequestTimeListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9493, 9494, 9495});
    }

    @Override
    public void onSuccess(Object response, List requestList, String message, String total, String serverTime) {
        onSuccess((ConsulationDetailRes) response, (List<ConsulationDetailRes>) requestList, message, total, serverTime);
    }

    public void onSuccess(ConsulationDetailRes response, List<ConsulationDetailRes> requestList, String message, String total, String serverTime) {
        if (response == null) {
            this$0.setViewByStatus(OnlineChatRoomActivity.EMPTY_VIEW);
            return;
        }
        OnlineChatRoomActivity.access$002(this$0, response.getPatId());
        OnlineChatRoomActivity.access$102(this$0, response.getPatName());
        OnlineChatRoomActivity.access$902(this$0, response.getConsType());
        // Times arrive as Long and are stored as decimal strings; a missing time stays null.
        OnlineChatRoomActivity.access$1002(this$0, text(response.getCreateTime()));
        OnlineChatRoomActivity.access$1102(this$0, text(response.getFinishTime()));
        OnlineChatRoomActivity.access$1202(this$0, text(response.getExpireTime()));
        OnlineChatRoomActivity.access$1302(this$0, response.getConsStatus());
        // A missing or empty terminal type becomes null, which the fragment arguments later turn
        // into 0. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        OnlineChatRoomActivity.access$1402(this$0, response.getTerminalType() == null || response.getTerminalType().isEmpty() ? null : Integer.valueOf(response.getTerminalType()));
        OnlineChatRoomActivity.access$1502(this$0, text(response.getDocFirstReplyTime()));
        OnlineChatRoomActivity.access$1602(this$0, response.getDcbId());
        OnlineChatRoomActivity.access$1702(this$0, response.getExcMsgTitle());
        OnlineChatRoomActivity.access$1802(this$0, response.getExcMsg());
        OnlineChatRoomActivity.access$502(this$0, response.getUsId());
        OnlineChatRoomActivity.access$702(this$0, response.getRelationId());
        OnlineChatRoomActivity.access$802(this$0, response.getNowTime());
        OnlineChatRoomActivity.access$602(this$0, response.getPatPhone());
        // a chat opened without a message type (咨询记录, 接诊, 咨询过的患者) takes the consultation's, under which its messages are kept
        if (OnlineChatRoomActivity.access$2700(this$0) == null) {
            OnlineChatRoomActivity.access$2702(this$0, response.getClassType());
        }
        // an ended consultation is only read: its history, no input
        String status = response.getConsStatus();
        // This flag can only be switched on here, never off: once true it stays true. Otherwise it
        // becomes true for any status that is neither NEW nor CONSULTING. For example, a null
        // status gives true, because equals against the enum strings returns false for both.
        OnlineChatRoomActivity.access$302(this$0, OnlineChatRoomActivity.access$300(this$0)
                || !(MessageEnums.ConsulationStatusEnum.NEW.getStatus().equals(status)
                || MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(status)));
        // The frame is made visible before the rebuild so the new fragment has a visible
        // container.
        OnlineChatRoomActivity.access$2000(this$0).setVisibility(View.VISIBLE);
        OnlineChatRoomActivity.access$1900(this$0);
    }

    /**
     * Avoids String.valueOf(Object), which would turn a null Long into the text "null".
     */
    private static String text(Long time) {
        return time == null ? null : String.valueOf(time);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.showToast(errorInfo);
    }

    OnlineChatRoomActivity$3(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
