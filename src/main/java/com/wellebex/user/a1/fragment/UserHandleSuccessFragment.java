package com.wellebex.user.a1.fragment;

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
	 * A primitive int, so it reads 0 until it is set.
	 */
	private int userBizType;
	
	/**
	 * If UserHandleSuccessFragment$1 is posted here and is still pending, it keeps the fragment
	 * reachable until it runs or is removed.
	 */
	private Handler uiHandler;
	
	// 本地方法由 fixHelper 注册
	static {
		fixHelper.fixfunc(new int[]{2472, 2473, 2474, 2475, 2476, 2477});
	}
	
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();
	
	@Override  
	public native void onDestroy();
	
	private native void getBundleData();

	
	private native void initViewData();
	
	private native void initViewOnClickListener();
}
