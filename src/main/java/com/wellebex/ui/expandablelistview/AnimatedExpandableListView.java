/*
 * Expandable list whose adapter fades in the child views of a group being expanded.
 * expandGroupWithAnimation marks the group on the adapter before expanding; the final getChildView
 * then starts a 300 ms fade on each child of that group and clears the mark at the last child, so
 * later redraws are not animated. Collapsing has no animation.
 */
package com.wellebex.ui.expandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 展开/收起分组时带动画的 ExpandableListView。适配器须继承 AnimatedExpandableListAdapter，
 * 以 getRealChildView / getRealChildrenCount 提供子项。
 */
public class AnimatedExpandableListView extends ExpandableListView {

	private static final int ANIMATION_DURATION = 300;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 展开分组，新出现的子项淡入
	 */
	public boolean expandGroupWithAnimation(int groupPos) {
		// With any other adapter the group still expands, only without a fade.
		if (getExpandableListAdapter() instanceof AnimatedExpandableListAdapter) {
			((AnimatedExpandableListAdapter) getExpandableListAdapter()).animatingGroup = groupPos;
		}
		return expandGroup(groupPos);
	}

	public boolean collapseGroupWithAnimation(int groupPos) {
		return collapseGroup(groupPos);
	}

	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

		/**
		 * -1 means no group is fading in.
		 */
		private int animatingGroup = -1;

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		/**
		 * Final, so subclasses supply rows only through getRealChildView and cannot skip the fade
		 * logic.
		 */
		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			if (groupPosition == animatingGroup && view != null) {
				AlphaAnimation animation = new AlphaAnimation(0f, 1f);
				animation.setDuration(ANIMATION_DURATION);
				view.startAnimation(animation);
				if (isLastChild) {
					animatingGroup = -1;
				}
			}
			return view;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return getRealChildrenCount(groupPosition);
		}
	}
}
