package com.wellebex.main.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Handles toolbar menu taps. The returned boolean tells the toolbar whether the tap was consumed.
 */
class MainActivity$1
  implements Toolbar.OnMenuItemClickListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5064, 1 });
  }

  MainActivity$1(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public native boolean onMenuItemClick(MenuItem item);
}
