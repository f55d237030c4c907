package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.event.UserActivityFinishEvent;
import com.wellebex.user.a1.listener.IUserBindBankCardListener;

/**
 * Bank card binding screen that moves through numbered steps by switching fragments.
 */
public class UserBindBankCardActivity extends WellebexBaseActivity implements IUserBindBankCardListener, IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;

	private FragmentManager fragmentManager;

	/**
	 * Starts at 0, before any step has been selected.
	 */
	private int curStep = 0;

	/**
	 * Null until the first fragment has been switched in.
	 */
	private BaseFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{7895, 7896, 7897, 7898, 7899, 7900, 7901, 7902, 7903, 7904});
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	public native void onUserLogin();

	public native void onEventMainThread(UserActivityFinishEvent event);

	/**
	 * Overridden, so every path that closes this screen goes through it.
	 */
	@Override
	public native void finish();

	@Override
	public native void onUserLogout();

	/**
	 * Receives the bundle that the next step is shown with.
	 */
	@Override
	public native void onDoBindEvent(Bundle bundle);

	/**
	 * 设置显示第几步
	 * 
	 * @param step
	 * @param bundle
	 */
	private native void setSelectedStep(int step, Bundle bundle);

	/**
	 * fragment跳转
	 * 
	 * @param curFragment
	 * @param tag
	 */
	private native void switchFragment(BaseFragment curFragment, String tag);

	@Override
	protected native void onDestroy();

}
