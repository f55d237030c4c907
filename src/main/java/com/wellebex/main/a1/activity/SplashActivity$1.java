package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;

/**
 * Receives the IM login outcome. A message accompanies the success flag.
 */
class SplashActivity$1
  implements MultimediaIMLoginCallBack
{
  final SplashActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 4122, 1 });
  }

  SplashActivity$1(SplashActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onResult(boolean success, String msg) {
    // The splash goes on whatever the IM login's outcome: a failed login is only logged.
    if (!success) {
      com.wellebex.core.app.Ioc.getIoc().getLogger().i("IM login failed: " + msg);
    }
  }
}
