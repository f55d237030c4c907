/*
 * Text watcher that keeps the ReferralPatInfoActivity in this$0. Its three TextWatcher callbacks
 * are declared native, so their bodies are supplied outside Java; the static block registers their
 * ids when the class loads.
 */
package com.wellebex.referral.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class ReferralPatInfoActivity$2
  implements TextWatcher
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2381, 2382, 2383});
  }

  ReferralPatInfoActivity$2(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void afterTextChanged(Editable s);

  @Override
  public native void beforeTextChanged(CharSequence s, int start, int count, int after);

  @Override
  public native void onTextChanged(CharSequence s, int start, int before, int count);
}
