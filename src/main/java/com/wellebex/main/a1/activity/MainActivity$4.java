/*
 * Listener for a PopMenuSpinner item choice, bound to its activity; onPopMenuItemSelect is
 * declared native, so no Java body runs for it.
 */
package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;

class MainActivity$4
  implements PopMenuSpinner.OnPopMenuItemSelectListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5422, 1 });
  }

  MainActivity$4(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public native void onPopMenuItemSelect(PopMenuEntity menuEntity);
}
