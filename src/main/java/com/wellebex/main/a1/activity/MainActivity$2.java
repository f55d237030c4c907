/*
 * Visit switch delegate: every change sends the new state to the server through getDcbStatusHttp.
 * refreshVisitStatus and MainActivity$5 detach it while setting the switch in code.
 */
package com.wellebex.main.a1.activity;

import android.widget.CompoundButton;

import com.ali.fixHelper;
import com.wellebex.ui.switchbtn.CustomSwitchButton;

class MainActivity$2
  implements CustomSwitchButton.SwitchViewDelegate
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5039, 1 });
  }

  MainActivity$2(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    MainActivity.access$300(this.this$0);
  }
}
