/*
 * Supplies the comment list adapter with row holders, each one built with the comment list
 * activity.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.doctor.a1.viewholder.DoctorCommentViewHolder;
import com.wellebex.netbus.a1.response.doctor.DocCommentRes;

/**
 * 创建ViewHolder
 */
class CommentListViewHolderCreator implements ViewHolderCreator<DocCommentRes> {


	final DoctorCommentListActivity activity;

	CommentListViewHolderCreator(DoctorCommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public ViewHolderBase<DocCommentRes> createViewHolder(int position) {
		// A fresh DoctorCommentViewHolder is made on each call, whatever the position, with the
		// activity passed to its constructor.
		return new DoctorCommentViewHolder(activity);
	}
}
