/*
 * Supplies row holders to the order list adapter of OnlineChatOutPatientRecordActivity: each row
 * gets a new OnlineChatOutPatientOderListViewHolder, which displays one EmrYzInfoRes entry.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.onlinetreat.a1.viewholder.OnlineChatOutPatientOderListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.emr.EmrYzInfoRes;

class OnlineChatOutPatientRecordActivity$2
  implements ViewHolderCreator<EmrYzInfoRes>
{
  final OnlineChatOutPatientRecordActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4180, 1});
  }

  OnlineChatOutPatientRecordActivity$2(OnlineChatOutPatientRecordActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public ViewHolderBase<EmrYzInfoRes> createViewHolder(int paramInt)
  {
    // paramInt, the requested view type, is ignored, so every row uses the same holder class.
    return new OnlineChatOutPatientOderListViewHolder();
  }
}
