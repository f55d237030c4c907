package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Plain click handler. It keeps the owning activity in this$0 for its onClick.
 */
class ReferralOutListActivity$3
  implements View.OnClickListener
{
  final ReferralOutListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3427, 1});
  }

  ReferralOutListActivity$3(ReferralOutListActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onClick(View view)
  {
    ReferralOutListActivity.access$000(this$0);
  }
}
