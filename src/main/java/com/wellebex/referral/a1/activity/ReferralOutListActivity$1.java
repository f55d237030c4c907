/*
 * Toolbar menu listener for ReferralOutListActivity. A click on any menu item calls launchReferral
 * through access$000 and returns true to mark it handled.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class ReferralOutListActivity$1
  implements Toolbar.OnMenuItemClickListener
{
  final ReferralOutListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3655, 1});
  }

  ReferralOutListActivity$1(ReferralOutListActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    ReferralOutListActivity.access$000(this$0);
    return true;
  }
}
