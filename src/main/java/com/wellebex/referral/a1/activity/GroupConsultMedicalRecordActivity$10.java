/*
 * Forwards a choice in the validity radio group to the activity, which keeps the chosen entity's
 * enum code as the validity that the submit sends.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomRadioGroupView;

class GroupConsultMedicalRecordActivity$10 implements CustomRadioGroupView.ICustomRadioButtonListener {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{1100, 1});
  }

  GroupConsultMedicalRecordActivity$10(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  @Override
  public void onCustomRadioButtonChecked(SysParamEntity entity) {
      activity.onExpireChecked(entity);
  }
}
