/*
 * Handles the answer to submitting the consultation's record. On success, the returned
 * OrderTicketRes goes to the activity, which ends the progress and moves on. On failure, the
 * progress started before the submit ends and the server's message is shown, leaving the form open
 * for another try.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;

import java.util.List;

class GroupConsultMedicalRecordActivity$11 implements IHttpRequestListener {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{1139, 1140, 1141});
  }

  GroupConsultMedicalRecordActivity$11(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  public void onSuccess(OrderTicketRes response, List<OrderTicketRes> responseList, String message) {
      activity.onOrderSaved(response);
  }

  @Override
  public void onSuccess(Object response, List responseList, String message) {
      onSuccess((OrderTicketRes) response, (List<OrderTicketRes>) responseList, message);
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
      activity.endProgress();
      activity.showToast(errorMessage);
  }
}
