/*
 * Handles the reply to the receive-consultation request sent by receiveTreatHttps. Both outcomes
 * first end the progress that receiveTreatHttps started, through access$900. A failure only shows
 * the server message. Success opens OnlineChatRoomActivity for the same consultation and finishes
 * the readme screen, so pressing back from the chat does not return to it.
 */
package com.wellebex.patient.a1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;

import java.util.List;

class PatientReadmeActivity$2 implements IHttpRequestTimeListener {
    final PatientReadmeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3077, 3078, 3079});
    }

    PatientReadmeActivity$2(PatientReadmeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFail(String code, String msg) {
        PatientReadmeActivity.access$900(this$0);
        this$0.showToast(msg);
    }

    public void onSuccess(Boolean data, List<Boolean> dataList, String msg, String total, String serverTime) {
        PatientReadmeActivity.access$900(this$0);
        // taken: the consultation goes on in its chat
        ConsulationDetailRes detail = PatientReadmeActivity.access$200(this$0);
        Intent intent = new Intent(this$0, OnlineChatRoomActivity.class);
        // consId is sent back as text, the same form in which getBundleData reads it.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(PatientReadmeActivity.access$100(this$0)));
        // consData is still null if the detail reply was empty or has not arrived yet; in that
        // case the type and name go as null extras instead of throwing.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, detail == null ? null : detail.getConsType());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, detail == null ? null : detail.getPatName());
        this$0.startActivity(intent);
        this$0.finish();
    }
    // bridge method
    @Override
    public void onSuccess(Object data, List dataList, String msg, String total, String serverTime) {
        // Casts the untyped result to the typed overload; a data value that is not a Boolean
        // throws ClassCastException here.
        onSuccess((Boolean) data, (List<Boolean>) dataList, msg, total, serverTime);
    }

}
