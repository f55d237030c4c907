/*
 * Receives the server's list of the consultation's images after a save. On success, that list (or
 * an empty one when it is missing) replaces both the shared image data and the grid; the single
 * response object goes unused. A failure only shows the message, because the save starts no
 * progress indicator.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.List;

class GroupConsultMedicalRecordActivity$7 implements IHttpRequestListener {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{1658, 1659, 1660});
  }

  GroupConsultMedicalRecordActivity$7(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  public void onSuccess(ReferralTicketRes response, List<ReferralTicketRes> responseList, String message) {
      activity.onImagesSaved(responseList == null ? new java.util.ArrayList<ReferralTicketRes>() : responseList);
  }

  @Override
  public void onSuccess(Object response, List responseList, String message) {
      onSuccess((ReferralTicketRes) response, (List<ReferralTicketRes>) responseList, message);
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
      activity.showToast(errorMessage);
  }
}
