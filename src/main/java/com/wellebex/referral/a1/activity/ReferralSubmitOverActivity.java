/*
 * Shows the last step of a submitted referral or group consultation: all four step markers are
 * selected, and the ticket's number, creation time, expiry and pay status are filled in. The
 * ticket and the caller source come from saved state or the launch intent. The caller value then
 * picks the titles, the labels and which detail screen opens. Both buttons and the back action end
 * in goHome, which posts a wizard-end event and a list-refresh event, then finishes.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;

import de.greenrobot.event.EventBus;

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

	/**
	 * Comes from initBundle on restore or from getBundleData otherwise. openDetail and
	 * setOrderInfo dereference it without a null check.
	 */
	private OrderTicketRes orderTicket;

	/**
	 * Set by initViewData and used as a format string by setOrderInfo, so initViewData must run
	 * first or these stay 0.
	 */
	private int expireResId;
	private int orderResId;
	/**
	 * Carried through save and restore with a default of 0.
	 */
	private int referralType;
	/**
	 * Equal to SOURCE_GROUP_CONSULT for a consultation; any other value takes the referral branch
	 * everywhere, and the intent default is SOURCE_REFERRAL_CASES.
	 */
	private int caller;

	static {
		// Runs once when the class is loaded, so it always comes before the first call to any
		// method below.
		fixHelper.fixfunc(new int[]{983, 984, 985, 986, 987, 988, 989, 990, 991, 992, 993, 994});
	}

	/**
	 * On logout this screen hands off to the login flow and closes instead of staying open.
	 */
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}
	public void onUserLogin() {
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These three keys are the ones initBundle reads back, so a recreated activity shows the
		// same ticket and branch.
		outState.putParcelable(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, orderTicket);
		outState.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, caller);
		outState.putInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.a1_referral_activity_submit_over;
	}
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		// On a first launch the bundle is null and the fields keep their defaults until initLayout
		// reads the intent.
		if (savedInstanceState != null) {
			orderTicket = savedInstanceState.getParcelable(BundleDataContants.BUNDLE_DATA_ORDER_TICKET);
			caller = savedInstanceState.getInt(BundleDataContants.BUNDLE_DATA_SOURCE);
			referralType = savedInstanceState.getInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE);
		}
	}
	@Override
	protected void initLayout() {
		// A ticket restored from saved state is kept; only when none is present are all three
		// fields reread from the intent.
		if (orderTicket == null) {
			getBundleData();
		}
		// initViewData must come before setOrderInfo because it sets orderResId and expireResId.
		initViewData();
		initViewListener();
		setOrderInfo();
	}
	private void initViewData() {
		boolean consult = caller == BundleDataContants.SOURCE_GROUP_CONSULT;
		wellebexToolBar.setTitle(consult ? R.string.a1_referral_title_cons_submit_over : R.string.a1_referral_title_submit_over);
		setWellebexToolBar(wellebexToolBar);
		orderResId = consult ? R.string.a1_referral_cons_no : R.string.a1_referral_ticket_no;
		expireResId = consult ? R.string.a1_referral_cons_expire : R.string.a1_referral_ticket_expire;
		// Every step is done.
		for (View step : new View[]{referralStepOneImage, referralStepOneText, referralStepTwoImage, referralStepTwoText,
				referralStepThreeImage, referralStepThreeText, referralStepFourImage, referralStepFourText}) {
			// Selected state is set on all eight views, images and texts alike.
			step.setSelected(true);
		}
	}
	private void initViewListener() {
		goHomeText.setOnClickListener(new ReferralSubmitOverActivity$1(this));
		getReferralDetailText.setOnClickListener(new ReferralSubmitOverActivity$2(this));
	}

	/** Closes the whole wizard and refreshes the lists. */
	void goHome() {
		EventBus.getDefault().post(new ReferralOverEvent());
		EventBus.getDefault().post(new ReferralOutListRefreshEvent());
		finish();
	}

	/** Opens the detail of the ticket just submitted. */
	void openDetail() {
		Intent intent;
		// Example: caller SOURCE_GROUP_CONSULT opens GroupConsultOutDetailActivity with the
		// ticket's ctId; any other caller opens ReferralOutDetailActivity with its rtId.
		if (caller == BundleDataContants.SOURCE_GROUP_CONSULT) {
			intent = new Intent(this, GroupConsultOutDetailActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, orderTicket.getCtId());
		} else {
			intent = new Intent(this, ReferralOutDetailActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, orderTicket.getRtId());
		}
		startActivity(intent);
		// After the detail screen starts, this one posts the end events and finishes, so back from
		// the detail does not return here.
		goHome();
	}
	private void setOrderInfo() {
		boolean consult = caller == BundleDataContants.SOURCE_GROUP_CONSULT;
		// A consultation shows the ctNo and a referral the rtNo, each through its own format
		// string.
		orderIdText.setText(getString(orderResId, consult ? orderTicket.getCtNo() : orderTicket.getRtNo()));
		orderCreateTimeText.setText(getString(R.string.a1_referral_create_time, orderTicket.getCreateTime()));
		// A null expiry time is replaced by an empty string, so the label shows with no date after
		// it.
		ordereExpireTimeText.setText(getString(expireResId, orderTicket.getExpireTime() == null ? "" : orderTicket.getExpireTime()));
		// The paid text appears only when payStatus equals 1; null, 0 or any other value shows the
		// unpaid text.
		orderStatusText.setText(Integer.valueOf(1).equals(orderTicket.getPayStatus()) ? R.string.a1_referral_submitted : R.string.a1_referral_submitted_unpaid);
	}
	@Override
	protected void backConfirmEvent() {
		// Back is routed to goHome, so it posts the same two events as the home button.
		goHome();
	}
	private void getBundleData() {
		orderTicket = getIntent().getParcelableExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET);
		caller = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
		referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, 0);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
