/*
 * Re-checks the form's buttons after each edit of the total dose field by calling editChangeHandle
 * through the activity's static accessors.
 */
package com.wellebex.prescription.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class PrescriptionDrugOpenActivity$2
  implements TextWatcher
{
  final PrescriptionDrugOpenActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 7885, 7886, 7887 });
  }

  PrescriptionDrugOpenActivity$2(PrescriptionDrugOpenActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // access$800 supplies the total dose field itself, but editChangeHandle ignores its arguments
    // and looks at the whole form.
    PrescriptionDrugOpenActivity.access$900(this$0, PrescriptionDrugOpenActivity.access$800(this$0), s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
