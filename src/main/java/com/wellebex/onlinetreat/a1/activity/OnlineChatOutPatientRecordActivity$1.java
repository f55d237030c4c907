/*
 * Receives the reply to the outpatient record request, and both outcomes call endProgress first. A
 * failure shows the server message as a toast, puts up the failure view and attaches a retry click
 * to it. A success with no record shows the empty view; otherwise the success view is shown and
 * the record is drawn into the header fields and order list.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.emr.EmrMzInfoRes;

import java.util.List;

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
  public void onFail(String errorCode, String errorMsg)
  {
    OnlineChatOutPatientRecordActivity.access$600(this$0);
    this$0.showToast(errorMsg);
    OnlineChatOutPatientRecordActivity.access$900(this$0, OnlineChatOutPatientRecordActivity.access$800()).setOnClickListener(new OnlineChatOutPatientRecordActivity$1$1(this));
  }

  public void onSuccess(EmrMzInfoRes paramEmrMzInfoRes, List<EmrMzInfoRes> paramList, String message)
  {
    OnlineChatOutPatientRecordActivity.access$000(this$0);
    if (paramEmrMzInfoRes == null) {
      OnlineChatOutPatientRecordActivity.access$200(this$0, OnlineChatOutPatientRecordActivity.access$100());
      return;
    }
    OnlineChatOutPatientRecordActivity.access$400(this$0, OnlineChatOutPatientRecordActivity.access$300());
    OnlineChatOutPatientRecordActivity.access$500(this$0, paramEmrMzInfoRes);
  }

  @Override
  public void onSuccess(Object paramObject, List paramList, String message)
  {
    // The untyped callback casts and hands over to the typed overload, so a reply of any other
    // type would throw ClassCastException here.
    onSuccess((EmrMzInfoRes) paramObject, (List<EmrMzInfoRes>) paramList, message);
  }
}
