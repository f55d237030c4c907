/*
 * Shows a dialog listing the photo sources from a string array when the re-upload text is clicked.
 * The chosen index is passed to a new UserModifyHeadPhotoActivity$1$1.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 修改头像界面的点击监听
 */
class UserModifyHeadPhotoActivity$1 extends OnClickEffectiveListener {
	final UserModifyHeadPhotoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{1371, 1});
	}

	UserModifyHeadPhotoActivity$1(UserModifyHeadPhotoActivity activity) {
		super();
		this.this$0 = activity;
	}

	@Override
	public void onClickEffective(View v) {
		final String[] items = this$0.getResources().getStringArray(R.array.userjobs_photo_sources);
		new AlertDialog.Builder(this$0).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The index is passed straight through as the position, so the array's first entry
				// must be the camera option.
				new UserModifyHeadPhotoActivity$1$1(UserModifyHeadPhotoActivity$1.this).onItemSelect(items[which], which);
			}
		}).show();
	}
}
