package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.emr.EmrMzInfoRes;

import java.util.List;

/**
 * Callback for the outpatient record request. It keeps the activity in this$0 so it can update
 * views and progress.
 */
class OnlineChatOutPatientRecordActivity$1
  implements IHttpRequestListener
{
  final OnlineChatOutPatientRecordActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4006, 4007, 4008});
  }

  OnlineChatOutPatientRecordActivity$1(OnlineChatOutPatientRecordActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void onFail(String paramString1, String paramString2);

  /**
   * Typed form of onSuccess. The Object form below is the one that overrides IHttpRequestListener.
   */
  public native void onSuccess(EmrMzInfoRes paramEmrMzInfoRes, List<EmrMzInfoRes> paramList, String paramString);

  @Override
  public native void onSuccess(Object paramObject, List paramList, String paramString);
}
