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
  
  public void onSuccess(AboutMsgRes res, List<AboutMsgRes> list, String totalCount)
  {
    // The product's name is the screen's title (the one the task list shows).
    if (res != null && res.getPrdName() != null && res.getPrdName().length() > 0) {
      this.this$0.setTitle(res.getPrdName());
    }
  }
  
  public void onSuccess(Object res, List list, String totalCount)
  {
    if (res instanceof AboutMsgRes) {
      onSuccess((AboutMsgRes) res, (List<AboutMsgRes>) list, totalCount);
    }
  }
  
  public void onFail(String errorCode, String errorMsg)
  {
    // Without the product info the screen keeps the app's own title.
    if (errorMsg != null && errorMsg.length() > 0) {
      this.this$0.showToast(errorMsg);
    }
  }
}
