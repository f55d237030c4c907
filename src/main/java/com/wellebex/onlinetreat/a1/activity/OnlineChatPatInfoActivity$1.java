package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;

import java.util.List;

/**
 * Callback for the patient detail request. The typed onSuccess is not the interface override; the
 * Object form is.
 */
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
  public native void onFail(String paramString1, String paramString2);

  public native void onSuccess(PatDetailRes paramPatDetailRes, List<PatDetailRes> paramList, String paramString);

  @Override
  public native void onSuccess(Object paramObject, List paramList, String paramString);
}
