package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 修改头像界面的点击监听
 */
class UserModifyHeadPhotoActivity$1 extends OnClickEffectiveListener {
	/**
	 * Final reference to the owning activity, assigned after the base constructor has run.
	 */
	final UserModifyHeadPhotoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{1371, 1});
	}

	UserModifyHeadPhotoActivity$1(UserModifyHeadPhotoActivity activity) {
		super();
		this.this$0 = activity;
	}

	@Override
	public native void onClickEffective(View v);
}
