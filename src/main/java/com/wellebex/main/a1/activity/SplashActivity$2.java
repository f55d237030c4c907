package com.wellebex.main.a1.activity;

import com.ali.fixHelper;

/**
 * This Runnable holds a first-run flag that is fixed when it is created.
 */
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
  
  public native void run();
}
