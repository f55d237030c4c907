/*
 * Positive-button callback created by an OnlinetreatChatMsgFragment$24 object, capturing sheetId,
 * hosId, patId and sheetType for its native handler.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlinetreatChatMsgFragment$24$1 extends MaterialDialog.ButtonCallback
{
  final OnlinetreatChatMsgFragment$24 this$1;
  final String val$sheetId;
  final Long val$hosId;
  final Long val$patId;
  /**
   * The four captured values match the parameters of the fragment's getMyCloudDiskSaveRes in order
   * and type; the boxed ones may be null.
   */
  final Integer val$sheetType;

  static
  {
    fixHelper.fixfunc(new int[] { 7828, 1 });
  }

  OnlinetreatChatMsgFragment$24$1(OnlinetreatChatMsgFragment$24 outer, String sheetId, Long hosId, Long patId, Integer sheetType)
  {
    super();
    this.this$1 = outer;
    this.val$sheetId = sheetId;
    this.val$hosId = hosId;
    this.val$patId = patId;
    this.val$sheetType = sheetType;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
