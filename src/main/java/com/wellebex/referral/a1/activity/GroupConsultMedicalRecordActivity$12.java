/*
 * Button handler of the leave-the-record warning: confirming finishes the activity, while
 * cancelling does nothing, so the form stays open as it was.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class GroupConsultMedicalRecordActivity$12 extends MaterialDialog.ButtonCallback {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{970, 971});
  }

  GroupConsultMedicalRecordActivity$12(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
      activity.finish();
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
