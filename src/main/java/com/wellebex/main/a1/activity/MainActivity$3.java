/*
 * A click on the bar code button opens the QR popup as a drop-down under that button, with no
 * offset.
 */
package com.wellebex.main.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class MainActivity$3
  extends OnClickEffectiveListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5019, 1 });
  }

  MainActivity$3(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClickEffective(View view)
  {
    MainActivity.access$200(this.this$0, MainActivity.access$000(this.this$0), MainActivity.access$400(this.this$0), 0, 0);
  }
}
