/*
 * Receives the reply to the patient detail request, and both outcomes call endProgress first. A
 * failure shows the server message as a toast and attaches a retry click to the failure view. A
 * null detail shows the empty view; otherwise the success view is shown, and access$500 stores the
 * detail and draws it.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;

import java.util.List;

class OnlineChatPatInfoActivity$1
  implements IHttpRequestListener
{
  final OnlineChatPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4053, 4054, 4055});
  }

  OnlineChatPatInfoActivity$1(OnlineChatPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onFail(String errorCode, String errorMsg)
  {
    OnlineChatPatInfoActivity.access$600(this$0);
    this$0.showToast(errorMsg);
    OnlineChatPatInfoActivity.access$900(this$0, OnlineChatPatInfoActivity.access$800()).setOnClickListener(new OnlineChatPatInfoActivity$1$1(this));
  }

  public void onSuccess(PatDetailRes paramPatDetailRes, List<PatDetailRes> paramList, String message)
  {
    OnlineChatPatInfoActivity.access$000(this$0);
    if (paramPatDetailRes == null) {
      OnlineChatPatInfoActivity.access$200(this$0, OnlineChatPatInfoActivity.access$100());
      return;
    }
    OnlineChatPatInfoActivity.access$400(this$0, OnlineChatPatInfoActivity.access$300());
    OnlineChatPatInfoActivity.access$500(this$0, paramPatDetailRes);
  }

  @Override
  public void onSuccess(Object paramObject, List paramList, String message)
  {
    // The untyped callback casts and hands over to the typed overload; a reply of any other type
    // would throw ClassCastException.
    onSuccess((PatDetailRes) paramObject, (List<PatDetailRes>) paramList, message);
  }
}
