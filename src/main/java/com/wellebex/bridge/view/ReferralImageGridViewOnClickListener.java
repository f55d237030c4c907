package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * itemclicklistener
 */
class ReferralImageGridViewOnClickListener implements View.OnClickListener {

	/**
	 * Grid and position are fixed at construction and never updated.
	 */
	final ReferralImageGridView gridView;
	final int position;

	static {
		fixHelper.fixfunc(new int[]{6133, 1});
	}
	
	/**
	 * Position is the item index this listener was built for.
	 */
	ReferralImageGridViewOnClickListener(ReferralImageGridView gridView, int position) {
		this.gridView = gridView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// not an AdapterView: the listener gets no parent, the position doubles as the id
		if (ReferralImageGridView.access$000(gridView) != null) {
			ReferralImageGridView.access$000(gridView).onItemClick(null, v, position, position);
		}
	}

}
