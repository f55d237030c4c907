package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Toolbar menu handler for the patient info screen. this$0 gives its body the activity.
 */
class ReferralPatInfoActivity$1
  implements Toolbar.OnMenuItemClickListener
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2412, 1});
  }

  ReferralPatInfoActivity$1(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    ReferralPatInfoActivity.access$000(this$0);
    return true;
  }
}
