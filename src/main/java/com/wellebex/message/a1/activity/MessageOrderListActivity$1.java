/*
 * Supplies the order list adapter with row holders: each call returns a new
 * DoctorCheckPrescriptionViewHolder bound to the owning activity.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.viewholder.DoctorCheckPrescriptionViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;

class MessageOrderListActivity$1
  implements ViewHolderCreator<ConsulationOrderRes>
{
  final MessageOrderListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1038, 1});
  }

  MessageOrderListActivity$1(MessageOrderListActivity activity)
  {
    this.this$0 = activity;
  }

  public ViewHolderBase<ConsulationOrderRes> createViewHolder(int position)
  {
    // The position is ignored, so every row uses the same holder type.
    return new DoctorCheckPrescriptionViewHolder(this.this$0);
  }
}
