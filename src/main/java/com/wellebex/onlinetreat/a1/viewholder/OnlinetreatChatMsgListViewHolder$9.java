/*
 * Factory for a ViewHolderCreator of TriageDoctorEntity. Each call to the native
 * createViewHolder(int) returns a ViewHolderBase for one triage doctor row, and this$0 links the
 * factory to the outer chat holder.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.im.TriageDoctorEntity;

class OnlinetreatChatMsgListViewHolder$9
  implements ViewHolderCreator<TriageDoctorEntity>
{
  final OnlinetreatChatMsgListViewHolder this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3207, 1});
  }

  OnlinetreatChatMsgListViewHolder$9(OnlinetreatChatMsgListViewHolder outer)
  {
    this.this$0 = outer;
  }

  @Override
  public native ViewHolderBase<TriageDoctorEntity> createViewHolder(int paramInt);
}
