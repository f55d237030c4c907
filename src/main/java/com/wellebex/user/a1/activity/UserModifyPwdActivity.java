package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 修改密码界面
 */
public class UserModifyPwdActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;                                       // 标题栏

	private FragmentManager fragmentManager;                              // Fragment管理

	// 注册由 fixHelper 提供实现的 native 方法
	static {
		// Class initialization runs this once, before any instance exists, so all the native
		// methods below are registered before the framework calls getLayoutId or initLayout.
		fixHelper.fixfunc(new int[]{6808, 6809, 6810, 6811, 6812, 6813});
	}
	
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	/**
	 * 添加Fragment
	 */
	private native void initFragment(int id, int type);

	@Override
	protected native void onDestroy();
}
