/*
 * Shows a success message for one of two cases, chosen by the int argument userBizType: the
 * BindCard code gets the bind-card title and text with the reminder hidden, and any other value
 * gets the withdrawal texts with the reminder shown. initViewData posts
 * UserHandleSuccessFragment$1 to close the activity after AUTO_CLOSE_DELAY, the finish button
 * closes it at once, and onDestroy removes the pending task.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.R;
import android.os.Handler;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;

public class UserHandleSuccessFragment extends WellebexBaseFragment {
	@InjectView
	private TextView userTvHandleSuc;
	@InjectView
	private TextView userTvWithdrawReminder;
	@InjectView
	private RoundCornerButton userBtnFinish;
	
	/**
	 * Stays 0 when there are no arguments or no such key, which selects the withdrawal case unless
	 * the BindCard code is 0.
	 */
	private int userBizType;
	
	/**
	 * Holds the delayed close task, so onDestroy can remove it.
	 */
	private Handler uiHandler;
	
	// 本地方法由 fixHelper 注册
	static {
		fixHelper.fixfunc(new int[]{2472, 2473, 2474, 2475, 2476, 2477});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_handle_success;
	}

	@Override
	protected void initLayout() {
		getBundleData();
		initViewData();
		initViewOnClickListener();
	}
	
	@Override  
	public void onDestroy() {
		if (uiHandler != null) {
			// Removes the pending close task, so it cannot run after the fragment is destroyed.
			uiHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	
	private void getBundleData() {
		if (getArguments() != null) {
			userBizType = getArguments().getInt("userBizType");
		}
	}

	
	private void initViewData() {
		if (userBizType == UserEnums.UserBizType.BindCard.getCode()) {
			setActionBarTitle(R.string.userjobs_bind_card_title);
			userTvHandleSuc.setText(R.string.userjobs_bind_card_success);
			userTvWithdrawReminder.setVisibility(View.GONE);
		} else {
			setActionBarTitle(R.string.userjobs_withdraw_title);
			userTvHandleSuc.setText(R.string.userjobs_withdraw_success);
			userTvWithdrawReminder.setText(R.string.userjobs_withdraw_reminder);
			userTvWithdrawReminder.setVisibility(View.VISIBLE);
		}
		setActionBarVisibility(View.VISIBLE);
		setActionBarNavigationVisibility(View.VISIBLE);
		userBtnFinish.setText(getString(R.string.userjobs_finish));
		// 停留片刻后自动关闭
		uiHandler = new Handler();
		// With AUTO_CLOSE_DELAY at 3000, the activity closes 3 seconds after setup unless the
		// button has already closed it.
		uiHandler.postDelayed(new UserHandleSuccessFragment$1(this), AUTO_CLOSE_DELAY);
	}
	
	private void initViewOnClickListener() {
		userBtnFinish.setOnClickListener(new UserHandleSuccessFragment$2(this));
	}

	/** 成功页自动关闭前停留的时间（毫秒） */
	private static final long AUTO_CLOSE_DELAY = 3000;
}
