/*
 * Retry click set on the in-hospital record's fail view: each click sends the record request again
 * through access$200, with the same ids as before.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.View;

class OnlineChatInHospitalRecordActivity$1$1 implements View.OnClickListener {

    final OnlineChatInHospitalRecordActivity$1 this$1;

    OnlineChatInHospitalRecordActivity$1$1(OnlineChatInHospitalRecordActivity$1 requestListener) {
        this.this$1 = requestListener;
    }

    @Override
    public void onClick(View v) {
        OnlineChatInHospitalRecordActivity.access$200(this$1.this$0);
    }
}
