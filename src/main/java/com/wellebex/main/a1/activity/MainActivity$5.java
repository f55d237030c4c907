package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Captures dcbStatus when the request is made, so the handlers see that value even if the caller's
 * state changes later. onSuccess(Object, ...) is the interface method.
 */
class MainActivity$5
  implements IHttpRequestListener
{
  final MainActivity this$0;
  final String val$dcbStatus;

  static
  {
    fixHelper.fixfunc(new int[] { 5409, 5410, 5411 });
  }

  MainActivity$5(MainActivity activity, String dcbStatus)
  {
    this.this$0 = activity;
    this.val$dcbStatus = dcbStatus;
  }
  
  public native void onSuccess(Boolean result, List<Boolean> list, String totalCount);
  
  public native void onSuccess(Object result, List list, String totalCount);
  
  public native void onFail(String errorCode, String errorMsg);
}
