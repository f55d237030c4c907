package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;

/**
 * Handles a pick from a PopMenuSpinner. The chosen entry arrives as a PopMenuEntity.
 */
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
  
  public void onPopMenuItemSelect(PopMenuEntity menuEntity)
  {
    // The main screen builds no pop menu that uses this listener: a pick has nothing to open.
  }
}
