/*
 * Delayed splash step, carrying whether the guide was shown before. If so, it goes on to the main
 * or login screen; otherwise it records the flag, opens the guide pages and closes the splash.
 */
package com.wellebex.main.a1.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.base.util.SharedPreferencesUtil;

class SplashActivity$2
  implements Runnable
{
  final SplashActivity this$0;
  final boolean val$isFisrtRuned;

  static
  {
    fixHelper.fixfunc(new int[] { 4134, 1 });
  }

  SplashActivity$2(SplashActivity activity, boolean isFirstRuned)
  {
    this.this$0 = activity;
    this.val$isFisrtRuned = isFirstRuned;
  }
  
  public void run() {
    if (val$isFisrtRuned) {
      SplashActivity.access$000(this$0);
      return;
    }
    // First run: the guide pages, once.
    SharedPreferencesUtil.setData(SplashActivity.KEY_FIRST_RUNED, true);
    this$0.startActivity(new Intent(this$0, WelcomeActivity.class));
    this$0.finish();
  }
}
