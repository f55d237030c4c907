/*
 * Buttons of the leave-edit dialog that backConfirmEvent shows. The negative button does nothing,
 * so the user stays on the form; the positive button finishes the activity and drops unsaved
 * edits.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class ReferralPatInfoActivity$8 extends MaterialDialog.ButtonCallback
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2188, 2189});
  }

  ReferralPatInfoActivity$8(ReferralPatInfoActivity activity)
  {
    super();
    this.this$0 = activity;
  }

  @Override
  public void onNegative(MaterialDialog dialog)
  {
  }

  @Override
  public void onPositive(MaterialDialog dialog)
  {
    this$0.finish();
  }
}
