/*
 * Retry click of the fail view shown when the validity choices could not be loaded; it reaches the
 * activity through the enclosing listener and asks it to load the choices again.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class GroupConsultMedicalRecordActivity$9$1 extends OnClickEffectiveListener {
  final GroupConsultMedicalRecordActivity$9 requestListener;

  static {
      fixHelper.fixfunc(new int[]{798, 1});
  }

  GroupConsultMedicalRecordActivity$9$1(GroupConsultMedicalRecordActivity$9 requestListener) {

      this.requestListener = requestListener;
  }

  @Override
  public void onClickEffective(View view) {
      requestListener.activity.reloadExpireList();
  }
}
