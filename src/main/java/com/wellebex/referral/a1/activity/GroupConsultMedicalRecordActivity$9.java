package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request callback whose typed result is a String. The Object overload is the one the interface
 * declares. It holds only the activity.
 */
class GroupConsultMedicalRecordActivity$9 implements IHttpRequestListener {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{1556, 1557, 1558});
  }

  GroupConsultMedicalRecordActivity$9(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  native public void onSuccess(String response, List<String> responseList, String tag);

  @Override
  native public void onSuccess(Object response, List responseList, String tag);

  @Override
  native public void onFail(String errorCode, String errorMessage);
}
