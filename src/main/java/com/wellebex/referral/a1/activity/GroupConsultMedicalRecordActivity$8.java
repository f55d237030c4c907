/*
 * Handles the server's answer to deleting one saved consultation image. The progress started by
 * the delete request ends on either outcome. The image leaves the shared list and the grid only
 * when the answer is Boolean.TRUE, so false or null keeps it shown, and a failure shows the
 * server's message.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class GroupConsultMedicalRecordActivity$8 implements IHttpRequestListener {
  final GroupConsultMedicalRecordActivity activity;
  final ReferralTicketRes report;

  static {
      fixHelper.fixfunc(new int[]{1596, 1597, 1598});
  }

  GroupConsultMedicalRecordActivity$8(GroupConsultMedicalRecordActivity activity, ReferralTicketRes report) {

      this.activity = activity;
      this.report = report;
  }

  public void onSuccess(Boolean response, List<Boolean> responseList, String message) {
      activity.endProgress();
      if (Boolean.TRUE.equals(response)) {
          activity.updataImageList(report, false);
      }
  }

  @Override
  public void onSuccess(Object response, List responseList, String message) {
      onSuccess((Boolean) response, (List<Boolean>) responseList, message);
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
      activity.endProgress();
      activity.showToast(errorMessage);
  }
}
