/*
 * Builds the view holders for the drug list's adapter, so each row gets a
 * PrescriptionDrugListViewHolder bound to the owning activity.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.viewholder.PrescriptionDrugListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;

class PrescriptionDrugListActivity$1
  implements ViewHolderCreator<PrescriptionDrugsListRes>
{
  final PrescriptionDrugListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 9961, 1 });
  }

  PrescriptionDrugListActivity$1(PrescriptionDrugListActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public ViewHolderBase<PrescriptionDrugsListRes> createViewHolder(int position) {
    // The position is not used. The activity goes in as both constructor arguments, and it also
    // implements OnDrugAddListener.
    return new PrescriptionDrugListViewHolder(this$0, this$0);
  }
}
