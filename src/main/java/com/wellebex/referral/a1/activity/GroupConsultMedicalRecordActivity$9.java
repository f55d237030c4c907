/*
 * Receives the system parameter list that fills the validity radio group. The answer arrives as a
 * JSON string that fastjson parses into SysParamEntity items; on failure the screen switches to
 * its fail view with a retry.
 */
package com.wellebex.referral.a1.activity;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.ArrayList;
import java.util.List;

class GroupConsultMedicalRecordActivity$9 implements IHttpRequestListener {
  final GroupConsultMedicalRecordActivity activity;

  static {
      fixHelper.fixfunc(new int[]{1556, 1557, 1558});
  }

  GroupConsultMedicalRecordActivity$9(GroupConsultMedicalRecordActivity activity) {

      this.activity = activity;
  }

  public void onSuccess(String response, List<String> responseList, String message) {
      // A null parse result becomes an empty list, so the radio group is handed a list on this
      // path either way.
      List<SysParamEntity> list = JSON.parseArray(response, SysParamEntity.class);
      activity.setExpireList(list == null ? new ArrayList<SysParamEntity>() : list);
  }

  @Override
  public void onSuccess(Object response, List responseList, String message) {
      onSuccess((String) response, (List<String>) responseList, message);
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
      activity.showToast(errorMessage);
      // The fail view takes the place of the content, and its click listener requests the list
      // again through $9$1.
      activity.setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new GroupConsultMedicalRecordActivity$9$1(this));
  }
}
