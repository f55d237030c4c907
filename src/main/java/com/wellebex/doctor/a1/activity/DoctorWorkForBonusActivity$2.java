/*
 * Click handler for the toolbar's navigation icon on the bonus screen; a click closes the activity
 * through the activity reference it holds.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorWorkForBonusActivity$2 extends OnClickEffectiveListener
{
  final DoctorWorkForBonusActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{5260, 1});
  }

  DoctorWorkForBonusActivity$2(DoctorWorkForBonusActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onClickEffective(View v)
  {
    this.this$0.finish();
  }
}
