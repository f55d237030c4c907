package com.wellebex.referral.a1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Receives login and logout callbacks through IUserStatusListener, on top of the normal activity
 * lifecycle.
 */
public class ReferralSubmitOverActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ImageView	referralStepOneImage;
	@InjectView
	private TextView referralStepOneText;
	@InjectView
	private ImageView	referralStepTwoImage;
	@InjectView
	private TextView referralStepTwoText;
	@InjectView
	private ImageView	referralStepThreeImage;
	@InjectView
	private TextView referralStepThreeText;
	@InjectView
	private ImageView	referralStepFourImage;
	@InjectView
	private TextView referralStepFourText;
	@InjectView
	private TextView goHomeText;
	@InjectView
	private View orderInfoLayout;
	@InjectView
	private TextView orderIdText;
	@InjectView
	private TextView ordereExpireTimeText;
	@InjectView
	private TextView orderCreateTimeText;
	@InjectView
	private TextView orderStatusText;
	@InjectView
	private TextView getReferralDetailText;

	private OrderTicketRes orderTicket;

	private int expireResId;
	private int orderResId;
	private int referralType;
	private int caller;

	static {
		// Runs once when the class is loaded, so it always comes before the first call to any
		// native method below.
		fixHelper.fixfunc(new int[]{983, 984, 985, 986, 987, 988, 989, 990, 991, 992, 993, 994});
	}

	/**
	 * Native methods have no Java body; calling one with no linked implementation throws
	 * UnsatisfiedLinkError.
	 */
	public native void onUserLogout();
	public native void onUserLogin();
	@Override
	public native void onSaveInstanceState(Bundle outState);
	@Override
	protected native int getLayoutId();
	@Override
	protected native void initBundle(Bundle savedInstanceState);
	@Override
	protected native void initLayout();
	private native void initViewData();
	private native void initViewListener();
	private native void setOrderInfo();
	@Override
	protected native void backConfirmEvent();
	private native void getBundleData();
	@Override
	protected native void onDestroy();
}
