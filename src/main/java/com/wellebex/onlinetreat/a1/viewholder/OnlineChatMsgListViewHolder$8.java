/*
 * Click handler shared by two card kinds in getCardView. Document cards pass an emr id and open a
 * medical report. The save button on check and inspection cards passes a null emr id and saves the
 * sheet instead. The constructor takes the captured values in an order that differs from the field
 * order, so callers must follow the parameter list.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlineChatMsgListViewHolder$8 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final Long val$hosIdTemp;
    final Long val$patIdTemp;
    final String val$sheetIdTemp;
    final Integer val$sheetTypeTemp;
    final Integer val$srcTypeTemp;
    final String val$visitIdTemp;
    final Integer val$visitTypeCodeTemp;
    final String val$visitTypeNametemp;
    final String val$emrIdTemp;

    static {
        fixHelper.fixfunc(new int[]{10632, 1});
    }

    /**
     * Check cards pass (event, null, patId, null, null, null, hosId, event, sheetId); document
     * cards pass (null, emrType, patId, emrTypeName, accessEmrId, accessVisitId, hosId, event,
     * null).
     */
    OnlineChatMsgListViewHolder$8(OnlineChatMsgListViewHolder holder, Integer sheetType, Integer visitTypeCode, Long patId, String visitTypeName, String emrId, String visitId, Long hosId, Integer srcType, String sheetId) {
        this.this$0 = holder;
        this.val$sheetTypeTemp = sheetType;
        this.val$visitTypeCodeTemp = visitTypeCode;
        this.val$patIdTemp = patId;
        this.val$visitTypeNametemp = visitTypeName;
        this.val$emrIdTemp = emrId;
        this.val$visitIdTemp = visitId;
        this.val$hosIdTemp = hosId;
        this.val$srcTypeTemp = srcType;
        this.val$sheetIdTemp = sheetId;
    }

    @Override
    public void onClickEffective(View v) {
        OnlineChatMsgClickListener listener = OnlineChatMsgListViewHolder.access$000(this$0);
        if (listener == null) {
            return;
        }
        // Only emrIdTemp decides the branch. Non-null sends visit type code, hospital id, emr id,
        // visit id and visit type name to onclickMedicalReport; otherwise sheet id, patient id,
        // hospital id and sheet type go to onSaveCheckReport.
        if (val$emrIdTemp != null) {
            // 病历：门诊或住院（visitTypeCode）
            listener.onclickMedicalReport(val$visitTypeCodeTemp, val$hosIdTemp, val$emrIdTemp, val$visitIdTemp, val$visitTypeNametemp);
        } else {
            // 检查/检验单：保存到云盘
            listener.onSaveCheckReport(val$sheetIdTemp, val$patIdTemp, val$hosIdTemp, val$sheetTypeTemp);
        }
    }
}
