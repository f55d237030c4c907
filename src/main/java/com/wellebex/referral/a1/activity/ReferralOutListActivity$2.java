/*
 * Supplies the view holders that ReferralOutListActivity's PagedListViewDataAdapter uses for its
 * rows; initAdapter passes it in.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.referral.a1.enums.ReferralEnums;
import com.wellebex.referral.a1.viewholder.ReferralListViewHolder;

/**
 * Creates row view holders for ReferralDetailRes items. this$0 holds the activity so
 * createViewHolder can reach it.
 */
class ReferralOutListActivity$2
  implements ViewHolderCreator<ReferralDetailRes>
{
  final ReferralOutListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3361, 1});
  }

  ReferralOutListActivity$2(ReferralOutListActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public ViewHolderBase<ReferralDetailRes> createViewHolder(int position)
  {
    // Every row gets a ReferralListViewHolder of type Inquiry. The position argument is not used,
    // so every row is built the same way.
    return new ReferralListViewHolder(ReferralEnums.ReferralType.Inquiry);
  }
}
