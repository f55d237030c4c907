package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * Callback for a SysParamRes request. Because the listener is raw, onSuccess(Object, ...) is the
 * interface method and the typed overload is separate.
 */
class MainActivity$7
  implements IHttpRequestListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5337, 5338, 5339 });
  }

  MainActivity$7(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public native void onSuccess(SysParamRes res, List<SysParamRes> list, String totalCount);
  
  public native void onSuccess(Object res, List list, String totalCount);
  
  public native void onFail(String errorCode, String errorMsg);
}
