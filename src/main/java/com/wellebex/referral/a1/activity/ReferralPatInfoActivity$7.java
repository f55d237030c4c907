/*
 * Save callback for the updatePatInfo request sent by ReferralPatInfoActivity.subPatEdit. Both
 * outcomes go to onSaved, which ends the progress indicator that subPatEdit started. A failure
 * passes false with the error text, so the screen stays open and shows it.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralPatInfoActivity$7
  implements IHttpRequestListener
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2233, 2234, 2235});
  }

  ReferralPatInfoActivity$7(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onFail(String errorCode, String errorMsg)
  {
    this$0.onSaved(false, errorMsg);
  }

  public void onSuccess(Boolean data, List<Boolean> list, String message)
  {
    this$0.onSaved(data, message);
  }

  @Override
  public void onSuccess(Object data, List list, String message)
  {
    onSuccess((Boolean) data, (List<Boolean>) list, message);
  }
}
