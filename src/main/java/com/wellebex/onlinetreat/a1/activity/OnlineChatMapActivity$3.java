/*
 * Forwards each location fix from the Baidu location client to
 * OnlineChatMapActivity.receiveLocation, which drops null fixes and otherwise recentres the map
 * and shows the reported address.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class OnlineChatMapActivity$3
  implements BDLocationListener
{
  final OnlineChatMapActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4992, 1});
  }

  OnlineChatMapActivity$3(OnlineChatMapActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation paramBDLocation)
  {
    OnlineChatMapActivity.access$900(this$0, paramBDLocation);
  }
}
