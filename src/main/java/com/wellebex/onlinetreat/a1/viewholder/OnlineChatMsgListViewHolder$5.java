/*
 * Click handler for a patient card. On click it sends the patient id and patient user id of the
 * captured PatientMessageEntity to onClickPatInfo.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.entity.im.PatientMessageEntity;

class OnlineChatMsgListViewHolder$5 implements View.OnClickListener {
    final OnlineChatMsgListViewHolder this$0;
    final PatientMessageEntity val$messageEntity;

    static {
        fixHelper.fixfunc(new int[]{10484, 1});
    }

    OnlineChatMsgListViewHolder$5(OnlineChatMsgListViewHolder holder, PatientMessageEntity patientMessageEntity) {
        this.this$0 = holder;
        this.val$messageEntity = patientMessageEntity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other card handlers, this one implements View.OnClickListener directly; it
        // still skips the call when there is no listener.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickPatInfo(val$messageEntity.getPatientId(), val$messageEntity.getPatientUserId());
        }
    }
}
