/*
 * Confirm handler of the image-delete dialog: it holds the image chosen by a long press and, on
 * confirm, hands it to the activity, which removes it either locally or on the server.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class GroupConsultMedicalRecordActivity$3 extends MaterialDialog.ButtonCallback {
  final GroupConsultMedicalRecordActivity activity;
  final ReferralTicketRes report;

  static {
      fixHelper.fixfunc(new int[]{1400, 1});
  }

  GroupConsultMedicalRecordActivity$3(GroupConsultMedicalRecordActivity activity, ReferralTicketRes report) {

      this.activity = activity;
      this.report = report;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
      activity.deleteReportImage(report);
  }
}
