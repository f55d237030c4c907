package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.fragment.UserModifyPwdFragment;

/**
 * 修改密码界面
 */
public class UserModifyPwdActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;                                       // 标题栏

	private FragmentManager fragmentManager;                              // Fragment管理

	// 向 fixHelper 登记本类的方法编号
	static {
		// Class initialization runs this once, before any instance exists, so all the
		// method ids below are registered before the framework calls getLayoutId or initLayout.
		fixHelper.fixfunc(new int[]{6808, 6809, 6810, 6811, 6812, 6813});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_activity_modify_pwd;
	}

	@Override
	protected void initLayout() {
		// 标题栏由页面中的 UserModifyPwdFragment 设置
		fragmentManager = getSupportFragmentManager();
		initFragment(R.id.userModifyPwdContainer, UserEnums.UserBizType.ModifyPwd.getCode());
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		// 修改密码需要登录
		finish();
	}

	/**
	 * 添加Fragment
	 */
	private void initFragment(int id, int type) {
		UserModifyPwdFragment fragment = new UserModifyPwdFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("bizType", type);
		fragment.setArguments(bundle);
		fragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
