package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.referral.a1.enums.ReferralEnums;
import com.wellebex.referral.a1.viewholder.ReferralListViewHolder;

/**
 * Creates row view holders for ReferralDetailRes items. this$0 keeps the owning activity so the
 * createViewHolder can reach it.
 */
class ReferralInListActivity$1
  implements ViewHolderCreator<ReferralDetailRes>
{
  final ReferralInListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{10126, 1});
  }

  ReferralInListActivity$1(ReferralInListActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public ViewHolderBase<ReferralDetailRes> createViewHolder(int position)
  {
    return new ReferralListViewHolder(ReferralEnums.ReferralType.Inquiry);
  }
}
