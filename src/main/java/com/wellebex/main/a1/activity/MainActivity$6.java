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
  
  public void onSuccess(AboutMsgRes res, List<AboutMsgRes> list, String message)
  {
    // The product's name is the title the task list shows (the main bar keeps its tab's title).
    if (res != null && res.getPrdName() != null && res.getPrdName().length() > 0) {
      this.this$0.setTaskDescription(new android.app.ActivityManager.TaskDescription(res.getPrdName()));
    }
  }
  
  public void onSuccess(Object res, List list, String message)
  {
    if (res instanceof AboutMsgRes) {
      onSuccess((AboutMsgRes) res, (List<AboutMsgRes>) list, message);
    }
  }
  
  public void onFail(String errorCode, String errorMsg)
  {
    // Without the product info the task list keeps the app's own name.
    if (errorMsg != null && errorMsg.length() > 0) {
      this.this$0.showToast(errorMsg);
    }
  }
}
