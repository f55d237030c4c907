package com.wellebex.onlinetreat.a1.activity;

import android.view.MotionEvent;

import com.ali.fixHelper;
import com.baidu.mapapi.map.BaiduMap;

/**
 * Touch listener for the Baidu map. It keeps the owning activity in this$0 so onTouch can reach
 * its state.
 */
class OnlineChatMapActivity$2
  implements BaiduMap.OnMapTouchListener
{
  final OnlineChatMapActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{5008, 1});
  }

  OnlineChatMapActivity$2(OnlineChatMapActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onTouch(MotionEvent paramMotionEvent)
  {
    // The finger moves the map: its end asks the address of the new middle.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      OnlineChatMapActivity.access$002(this$0, true);
    }
  }
}
