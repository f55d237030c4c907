/*
 * Builds a focusable bubble popup that wraps the delete layout in the default centred-arrow shell,
 * with the caller's dismiss listener attached.
 */
package com.wellebex.ui.bubbleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.wellebex.R;

/**
 * 生成标签操作（删除）气泡
 */
public class BubblePopupHelper {

	public static BubblePopupWindow create(Context context, PopupWindow.OnDismissListener onDismissListener) {
		BubblePopupWindow popupWindow = new BubblePopupWindow(context);
		popupWindow.setCustomView(LayoutInflater.from(context).inflate(R.layout.wellebex_bubble_delete_view, null));
		// Focusable, so the popup takes touches and key presses before the window beneath it.
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(onDismissListener);
		return popupWindow;
	}
}
