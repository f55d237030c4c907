/*
 * Retry listener put on the fail view: a click runs the platform lookup again through getEimgUrl,
 * which restarts the progress and builds a fresh EimgFactory.
 */
package com.wellebex.eimg.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class EimgWebActivity$2$1
  extends OnClickEffectiveListener
{
  final EimgWebActivity$2 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 5636, 1 });
  }

  EimgWebActivity$2$1(EimgWebActivity$2 eimgListener)
  {
    this.this$1 = eimgListener;
  }
  
  public void onClickEffective(View view)
  {
    EimgWebActivity.access$600(this.this$1.this$0);
  }
}
