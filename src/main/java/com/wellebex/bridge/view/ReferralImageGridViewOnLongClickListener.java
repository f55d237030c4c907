/*
 * Handles a long press on one grid cell by passing it to the grid's current item long-click
 * listener, with no parent view and the cell's position given as both position and id.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * item longclicklistener
 */
class ReferralImageGridViewOnLongClickListener implements View.OnLongClickListener {

	final ReferralImageGridView gridView;
	final int position;

	static {
		fixHelper.fixfunc(new int[]{6144, 1});
	}
	
	ReferralImageGridViewOnLongClickListener(ReferralImageGridView gridView, int position) {
		this.gridView = gridView;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// With no listener set it returns false, so the press is left unconsumed.
		return ReferralImageGridView.access$100(gridView) != null
				&& ReferralImageGridView.access$100(gridView).onItemLongClick(null, v, position, position);
	}

}
