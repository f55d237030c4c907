/*
 * Creates the row views for the user-centre menu list: the ListViewDataAdapter asks it for a
 * holder, and it returns a new UserMenuViewHolder for every row whatever the view type is, so all
 * rows share one layout.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.viewholder.UserMenuViewHolder;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;

 /**
  * Holds the owning fragment. createViewHolder's id is registered in the static block.
  */
 class UserCenterFragment$1 implements ViewHolderCreator<UserMenuEntity>
{
	final  UserCenterFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9266, 1});
	}

	UserCenterFragment$1(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ViewHolderBase<UserMenuEntity> createViewHolder(int viewType) {
		return new UserMenuViewHolder();
	}
	
}
