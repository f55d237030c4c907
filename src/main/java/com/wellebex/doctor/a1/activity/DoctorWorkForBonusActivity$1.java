/*
 * Supplies row holders for the mission list: for each row the list adapter asks for, it builds a
 * new ActiveRulesListViewHolder that renders one DctRewardMissionRes.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DctRewardMissionRes;

class DoctorWorkForBonusActivity$1
  implements ViewHolderCreator<DctRewardMissionRes>
{
  final DoctorWorkForBonusActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{5259, 1});
  }

  DoctorWorkForBonusActivity$1(DoctorWorkForBonusActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public ViewHolderBase<DctRewardMissionRes> createViewHolder(int position)
  {
    // The position is ignored, and the holder is an inner class, so it has to be created through
    // the activity instance.
    return this.this$0.new ActiveRulesListViewHolder();
  }
}
