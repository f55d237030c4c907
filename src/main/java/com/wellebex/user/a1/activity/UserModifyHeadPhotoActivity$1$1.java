package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.provider.MediaStore;
import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

/**
 * 对话框选项的选择监听
 */
class UserModifyHeadPhotoActivity$1$1 implements IDialogSelectListener {
	final UserModifyHeadPhotoActivity$1 this$1;

	static {
		fixHelper.fixfunc(new int[]{4552, 1});
	}

	UserModifyHeadPhotoActivity$1$1(UserModifyHeadPhotoActivity$1 listener) {
		this.this$1 = listener;
	}

	@Override
	public void onItemSelect(String item, int position) {
		UserModifyHeadPhotoActivity activity = this$1.this$0;
		if (position == 0) {
			// No output file is passed, so the camera returns only a small bitmap in the "data"
			// extra, which onActivityResult saves and resizes.
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), UserModifyHeadPhotoActivity.REQUEST_CAMERA);
		} else {
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			activity.startActivityForResult(pick, UserModifyHeadPhotoActivity.REQUEST_GALLERY);
		}
	}
}
