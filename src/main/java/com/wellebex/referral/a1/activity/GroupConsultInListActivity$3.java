package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsulListRes;

import java.util.List;

/**
 * Request callback for one list load. isRefresh is fixed when it is created, so every request
 * needs its own instance with its own flag.
 */
class GroupConsultInListActivity$3 implements IHttpRequestListener {
  final GroupConsultInListActivity activity;
  final boolean isRefresh;

  static {
      fixHelper.fixfunc(new int[]{5689, 5690, 5691});
  }

  GroupConsultInListActivity$3(GroupConsultInListActivity activity, boolean isRefresh) {
      this.activity = activity;
      this.isRefresh = isRefresh;
  }

  native public void onSuccess(GroupConsulListRes response, List<GroupConsulListRes> responseList, String tag);

  @Override
  native public void onSuccess(Object response, List responseList, String tag);

  @Override
  native public void onFail(String errorCode, String errorMessage);
}
