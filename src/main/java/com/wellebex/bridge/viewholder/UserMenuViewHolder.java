package com.wellebex.bridge.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.core.adapter.ViewHolderBase;

/**
 * Fields hold the item's views once createView has built them.
 */
public class UserMenuViewHolder extends ViewHolderBase {

	private ImageView menuIcon;
	private TextView menuTitle;
	private TextView menuContent;

	static {
		fixHelper.fixfunc(new int[]{5596, 5597, 5598});
	}
	
	@Override
	public native View createView(LayoutInflater layoutInflater);
	
	/**
	 * Typed overload for UserMenuEntity items.
	 */
	public native void showData(int position, UserMenuEntity itemData, View item);
	
	/**
	 * Overload called with untyped item data.
	 */
	@Override
	public native void showData(int position, Object obj, View item);
	
}
