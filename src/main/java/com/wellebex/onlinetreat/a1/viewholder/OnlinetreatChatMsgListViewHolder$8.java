/*
 * Effective-click listener that captures nine sheet, visit, patient, hospital and source values
 * into final fields at bind time. Its native onClickEffective therefore sees the values of the row
 * it was made for, even after the holder is rebound.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlinetreatChatMsgListViewHolder$8
  extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final Integer val$sheetTypeTemp;
  final Integer val$visitTypeCodeTemp;
  final Long val$patIdTemp;
  final String val$visitTypeNametemp;
  final String val$emrIdTemp;
  final String val$visitIdTemp;
  final Long val$hosIdTemp;
  final Integer val$srcTypeTemp;
  final String val$sheetIdTemp;

  static
  {
    fixHelper.fixfunc(new int[]{3233, 1});
  }

  /**
   * Callers must pass the arguments in exactly this order, because several share a type. emrId,
   * visitId and sheetId are all String, and patId and hosId are both Long, so a swap would compile
   * unnoticed. The wrapper types allow any of these values to be null.
   */
  OnlinetreatChatMsgListViewHolder$8(OnlinetreatChatMsgListViewHolder outer, Integer sheetType, Integer visitTypeCode, Long patId, String visitTypeName, String emrId, String visitId, Long hosId, Integer srcType, String sheetId)
  {
    this.this$0 = outer;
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
  public native void onClickEffective(View paramView);
}
