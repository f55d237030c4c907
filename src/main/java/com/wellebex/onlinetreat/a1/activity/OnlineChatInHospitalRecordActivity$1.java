package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.emr.EmrZyInfoRes;

import java.util.List;

/**
 * Receives the EmrZyInfoRes of the inpatient record request, the same type initDataView displays.
 */
class OnlineChatInHospitalRecordActivity$1 implements IHttpRequestListener<EmrZyInfoRes> {

    OnlineChatInHospitalRecordActivity$1(OnlineChatInHospitalRecordActivity activity) {
    }

    @Override
    public void onSuccess(EmrZyInfoRes entry, List<EmrZyInfoRes> list, String hint) {}

    @Override
    public void onFail(String hint, String resultId) {}

}
