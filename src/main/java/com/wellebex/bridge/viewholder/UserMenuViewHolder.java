/*
 * Row view holder for a user menu list. createView inflates the row layout and keeps its icon,
 * title and content views, and showData fills them from a UserMenuEntity. createView must run
 * before showData, because showData writes into the views it found.
 */
package com.wellebex.bridge.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.core.adapter.ViewHolderBase;

public class UserMenuViewHolder extends ViewHolderBase {

	private ImageView menuIcon;
	private TextView menuTitle;
	private TextView menuContent;

	static {
		fixHelper.fixfunc(new int[]{5596, 5597, 5598});
	}
	
	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflates with no parent, so the row is built without the parent's layout params.
		View view = layoutInflater.inflate(R.layout.a1_bridge_item_user_menu, null);
		menuIcon = (ImageView) view.findViewById(R.id.menuIcon);
		menuTitle = (TextView) view.findViewById(R.id.menuTitle);
		menuContent = (TextView) view.findViewById(R.id.menuContent);
		return view;
	}
	
	public void showData(int position, UserMenuEntity itemData, View item) {
		if (itemData == null) {
			return;
		}
		menuIcon.setImageResource(itemData.getMenuIcon());
		menuTitle.setText(itemData.getMenuTitle());
		menuContent.setText(itemData.getMenuContent());
	}
	
	@Override
	public void showData(int position, Object obj, View item) {
		// Objects of any other type are ignored, which leaves the row as it was.
		if (obj instanceof UserMenuEntity) {
			showData(position, (UserMenuEntity) obj, item);
		}
	}
	
}
