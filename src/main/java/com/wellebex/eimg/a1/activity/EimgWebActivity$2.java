package com.wellebex.eimg.a1.activity;

import com.ali.fixHelper;
import com.wellebex.eimg.a1.listener.IEimgListener;
import com.wellebex.netbus.a1.response.report.ReportEimgRes;

/**
 * Receives the result of the image lookup. The success flag, the response and a message arrive
 * together in one call.
 */
class EimgWebActivity$2
  implements IEimgListener
{
  final EimgWebActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 9827, 1 });
  }

  EimgWebActivity$2(EimgWebActivity activity)
  {
    this.this$0 = activity;
  }
  
  public native void onEimgCompleted(boolean success, ReportEimgRes res, String msg);
}
