/*
 * Supplies the list adapter's rows: each row of the incoming group-consultation list, whatever its
 * view type, gets a new GroupConsultInViewHolder, which binds one GroupConsultDetailRes.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.referral.a1.viewholder.GroupConsultInViewHolder;

class GroupConsultInListActivity$1 implements ViewHolderCreator<GroupConsultDetailRes> {
  final GroupConsultInListActivity activity;

  static {
      fixHelper.fixfunc(new int[]{3284, 1});
  }

  GroupConsultInListActivity$1(GroupConsultInListActivity activity) {

      this.activity = activity;
  }

  @Override
  public ViewHolderBase<GroupConsultDetailRes> createViewHolder(int viewType) {
      return new GroupConsultInViewHolder();
  }
}
