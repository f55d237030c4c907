/*
 * Retry handler placed on the failure view after the reward-pool request fails; a click runs the
 * pool request again, which starts progress before it calls the service.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorWorkForBonusActivity$3$1 extends OnClickEffectiveListener
{
  final DoctorWorkForBonusActivity$3 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{12140, 1});
  }

  DoctorWorkForBonusActivity$3$1(DoctorWorkForBonusActivity$3 listener)
  {
    this.this$1 = listener;
  }

  // Retry loading after a failed request
  @Override
  public void onClickEffective(View v)
  {
    DoctorWorkForBonusActivity.access$600(this.this$1.this$0);
  }
}
