/*
 * Retry handler for the failure view: a click reloads the outpatient record through access$700,
 * which restarts progress and sends the request again.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.View;

import com.ali.fixHelper;

class OnlineChatOutPatientRecordActivity$1$1
  implements View.OnClickListener
{
  final OnlineChatOutPatientRecordActivity$1 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{6802, 1});
  }

  OnlineChatOutPatientRecordActivity$1$1(OnlineChatOutPatientRecordActivity$1 listener)
  {
    this.this$1 = listener;
  }

  @Override
  public void onClick(View paramView)
  {
    OnlineChatOutPatientRecordActivity.access$700(this$1.this$0);
  }
}
