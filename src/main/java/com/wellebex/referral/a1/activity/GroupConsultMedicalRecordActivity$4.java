/*
 * Picture-source dialog handler: it keeps the request codes for camera and album and passes the
 * chosen position with them to the activity, which starts the matching picker and keeps any
 * returned camera path.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class GroupConsultMedicalRecordActivity$4 implements IDialogSelectListener {
  final GroupConsultMedicalRecordActivity activity;
  final int takeCode;
  final int getCode;

  static {
      fixHelper.fixfunc(new int[]{1647, 1});
  }

  GroupConsultMedicalRecordActivity$4(GroupConsultMedicalRecordActivity activity, int takeCode, int getCode) {

      this.activity = activity;
      this.takeCode = takeCode;
      this.getCode = getCode;
  }

  @Override
  public void onItemSelect(String item, int position) {
      activity.openPhotoSource(position, takeCode, getCode);
  }
}
