/*
 * Handles the leave-confirmation dialog. Only the positive button is overridden, and it finishes
 * the activity, dropping any drugs entered.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PrescriptionDrugOpenActivity$10 extends MaterialDialog.ButtonCallback
{
  final PrescriptionDrugOpenActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1701, 1 });
  }

  PrescriptionDrugOpenActivity$10(PrescriptionDrugOpenActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    this$0.finish();
  }
}
