package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.menu.AboutMsgRes;

import java.util.List;

/**
 * Callback for an AboutMsgRes request. Because the listener is raw, onSuccess(Object, ...) is the
 * interface method and the typed overload is separate.
 */
class MainActivity$6
  implements IHttpRequestListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5399, 5400, 5401 });
  }

  MainActivity$6(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public native void onSuccess(AboutMsgRes res, List<AboutMsgRes> list, String totalCount);
  
  public native void onSuccess(Object res, List list, String totalCount);
  
  public native void onFail(String errorCode, String errorMsg);
}
