/*
 * Runs the bind-bank-card flow as a sequence of fragments in one container. initLayout registers
 * on the EventBus and shows the BindBankCard step. Each onDoBindEvent moves curStep on by one, and
 * setSelectedStep picks the bind-card fragment, the input-card fragment, or, for any other step,
 * the success fragment with userBizType set to BindCard. A UserActivityFinishEvent or a logout
 * closes the screen.
 */
package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.user.a1.fragment.UserBindBankCardFragment;
import com.wellebex.user.a1.fragment.UserHandleSuccessFragment;
import com.wellebex.user.a1.fragment.UserInputBankCardFragment;
import de.greenrobot.event.EventBus;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.event.UserActivityFinishEvent;
import com.wellebex.user.a1.listener.IUserBindBankCardListener;

public class UserBindBankCardActivity extends WellebexBaseActivity implements IUserBindBankCardListener, IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;

	private FragmentManager fragmentManager;

	/**
	 * Holds the code of the step last shown; only setSelectedStep changes it.
	 */
	private int curStep = 0;

	/**
	 * The fragment most recently passed to switchFragment.
	 */
	private BaseFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{7895, 7896, 7897, 7898, 7899, 7900, 7901, 7902, 7903, 7904});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_activity_bind_bank_card;
	}

	@Override
	protected void initLayout() {
		// 标题栏由页面中的 Fragment 设置
		fragmentManager = getSupportFragmentManager();
		// Lets onEventMainThread receive UserActivityFinishEvent; onDestroy unregisters.
		EventBus.getDefault().register(this);
		// fragmentManager must be set before this first step, which commits a transaction.
		setSelectedStep(UserEnums.BindBankCardFlowStep.BindBankCard.getCode(), null);
	}

	@Override
	public void onUserLogin() {
	}

	public void onEventMainThread(UserActivityFinishEvent event) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onDoBindEvent(Bundle bundle) {
		// Steps advance by code plus one, so the step codes must be consecutive in flow order. The
		// bundle from the current fragment becomes the next fragment's arguments.
		setSelectedStep(curStep + 1, bundle);
	}

	/**
	 * 设置显示第几步
	 * 
	 * @param step
	 * @param bundle
	 */
	private void setSelectedStep(int step, Bundle bundle) {
		curStep = step;
		BaseFragment next;
		// Any step code past the two known ones shows the success fragment, so repeated events
		// keep showing success.
		if (step == UserEnums.BindBankCardFlowStep.BindBankCard.getCode()) {
			next = new UserBindBankCardFragment();
		} else if (step == UserEnums.BindBankCardFlowStep.InputBankCard.getCode()) {
			next = new UserInputBankCardFragment();
		} else {
			next = new UserHandleSuccessFragment();
			// The success fragment needs a bundle to carry userBizType, so a null bundle is
			// replaced with a new one.
			bundle = bundle == null ? new Bundle() : bundle;
			bundle.putInt("userBizType", UserEnums.UserBizType.BindCard.getCode());
		}
		// For the first two steps the bundle may be null, which leaves the fragment without
		// arguments.
		next.setArguments(bundle);
		switchFragment(next, String.valueOf(step));
	}

	/**
	 * fragment跳转
	 * 
	 * @param curFragment
	 * @param tag
	 */
	private void switchFragment(BaseFragment curFragment, String tag) {
		fragment = curFragment;
		// The tag is the step code as text, so each step's fragment can be looked up by tag;
		// replace removes the previous step's fragment.
		fragmentManager.beginTransaction().replace(R.id.userBindBankCardContainer, curFragment, tag).commit();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in initLayout, so no finish event reaches a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
