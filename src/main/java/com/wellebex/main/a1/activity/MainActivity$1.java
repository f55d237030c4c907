/*
 * Toolbar menu handler: the QR code item opens the QR popup below the menu item's view, or
 * centered in the tab area when that view is null. Returns true only for that item, so other items
 * pass on.
 */
package com.wellebex.main.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.R;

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
  
  public boolean onMenuItemClick(MenuItem item)
  {
    if (item.getItemId() == R.id.mainMenuQrCode) {
      MainActivity.access$200(this.this$0, MainActivity.access$000(this.this$0), MainActivity.access$100(this.this$0), 0, 0);
      return true;
    }
    return false;
  }
}
