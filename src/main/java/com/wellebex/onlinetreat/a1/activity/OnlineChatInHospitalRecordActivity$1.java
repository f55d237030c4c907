/*
 * Listener for the in-hospital record request: success hands the entry, null or not, to
 * access$000, which picks the empty or success view. A failure shows the server's message and sets
 * this retry on the fail view that access$100 returns.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.emr.EmrZyInfoRes;

import java.util.List;

class OnlineChatInHospitalRecordActivity$1 implements IHttpRequestListener<EmrZyInfoRes> {

    final OnlineChatInHospitalRecordActivity this$0;

    OnlineChatInHospitalRecordActivity$1(OnlineChatInHospitalRecordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(EmrZyInfoRes entry, List<EmrZyInfoRes> list, String message) {
        OnlineChatInHospitalRecordActivity.access$000(this$0, entry);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        this$0.showToast(errorMsg);
        OnlineChatInHospitalRecordActivity.access$100(this$0).setOnClickListener(new OnlineChatInHospitalRecordActivity$1$1(this));
    }

}
