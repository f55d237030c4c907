/*
 * Reply handler for the consultation-detail request made by getRecentConsultDetailRes. A non-null
 * detail opens OnlineChatRoomActivity for that consultation, passing its id, type, patient id,
 * user id and patient name as extras. A null detail or a failure opens nothing, and both paths end
 * the progress that getRecentConsultDetailRes started.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import android.content.Intent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;

import java.util.List;

class PatientAdvicedActivity$3  implements IHttpRequestListener {

    final PatientAdvicedActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7592, 7593, 7594});
    }

    PatientAdvicedActivity$3(PatientAdvicedActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(ConsulationDetailRes detail, List<ConsulationDetailRes> dataList, String message) {
        // Ended before the null check, so a null detail doesn't leave the progress showing.
        this$0.endProgress();
        if (detail == null) {
            return;
        }
        // The latest consultation opens in the chat.
        Intent intent = new Intent(this$0, OnlineChatRoomActivity.class);
        // Unlike the other extras, the id is put in as a String, so the chat screen must read it
        // as a string extra.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(detail.getConsId()));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, detail.getConsType());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, detail.getPatId());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, detail.getUsId());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, detail.getPatName());
        this$0.startActivity(intent);
    }

    @Override
    public void onSuccess(Object detail, List dataList, String message) {
        onSuccess((ConsulationDetailRes) detail, (List<ConsulationDetailRes>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.endProgress();
        this$0.showToast(errorInfo);
    }
}
