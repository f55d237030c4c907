/*
 * Hosts the doctor's patient list and a toolbar message button with an unread badge. initLayout
 * reads the extras, registers with EventBus, sets up the toolbar and badge, then puts
 * PatientStoredListFragment into its container; onDestroy undoes the registration. The badge is
 * recounted on every resume, after login and on each MessageBadgeEvent, which
 * PatientDetailActivity posts after removing a conversation. openPatientNewActivity opens a
 * patient's detail with only the patient id.
 */
package com.wellebex.patient.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.fragment.PatientStoredListFragment;
import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import android.view.View;
import android.os.Bundle;
import android.content.Intent;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.ArrayList;

/**
 * 我的患者列表
 */
public class PatientListActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;
	/**
	 * Set in initViewData; refreshMessageBadge needs it set before its first call.
	 */
	private BadgeView messageBadge;
	private FragmentManager fragmentManager;
	/**
	 * Holds consType when the intent has one, otherwise stays empty.
	 */
	private ArrayList<String> consTypes;
	private String consType;//问诊方式

	private String consStatus;//问诊状态

	// 向热修复运行时登记本类的方法编号
	static {
		// Runs at class initialization. It lists 12 consecutive ids (6983 to 6994) against the 12
		// methods of this class the packer stripped. The anonymous menu listener makes its own call.
		fixHelper.fixfunc(new int[]{6983, 6984, 6985, 6986, 6987, 6988, 6989, 6990, 6991, 6992, 6993, 6994});
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshMessageBadge();
	}

	@Override
	protected void initLayout() {
		fragmentManager = getSupportFragmentManager();
		getBundleData();
		// Pairs with unregister in onDestroy; while registered, onEventMainThread receives badge
		// events.
		EventBus.getDefault().register(this);
		initViewData();
		initFragment(R.id.patListContainer, R.id.patListEmpty);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_patient_activity_list;
	}

	Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{8860, 1});
		}

		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			if (menuItem.getItemId() == R.id.toolbar_message_label) {
				// Only the message label item acts; startActivityWithLogin opens the message order
				// list.
				startActivityWithLogin(new Intent(PatientListActivity.this, MessageOrderListActivity.class));
			}
			return false;
		}
	};

	private void initViewData() {
		wellebexToolBar.setTitle(R.string.pat_list_title);
		wellebexToolBar.inflateMenu(R.menu.a1_patient_menu_list);
		wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
		messageBadge = getMessageBadge();
	}

	/**
	 * 初始化默认显示片段
	 */
	private void initFragment(int tabId, int emptyId) {
		// After recreation the fragment manager brings back the earlier fragment, so adding only
		// when the container is empty keeps a single list.
		if (fragmentManager.findFragmentById(tabId) == null) {
			fragmentManager.beginTransaction().replace(tabId, new PatientStoredListFragment()).commit();
		}
		// The activity's empty view is hidden in every case.
		findViewById(emptyId).setVisibility(View.GONE);
	}

	/**
	 * 获取Bundle中传递过来的信息
	 */
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		// Made fresh on each call, so a missing bundle or type leaves an empty list rather than
		// null.
		consTypes = new ArrayList<String>();
		if (bundle != null) {
			consType = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
			consStatus = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_STATUS);
			if (consType != null) {
				consTypes.add(consType);
			}
		}
	}

	@Override
	protected String getTag() {
		return "PatientListActivity";
	}

	@Override
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}

	@Override
	public void onUserLogin() {
		refreshMessageBadge();
	}

	/**
	 * 刷新消息状态
	 */
	private void refreshMessageBadge() {
		// The unread messages of my patients; none shows no number.
		setMessageBadge(messageBadge);
		// Counts unread messages for the MESSAGE_IDENTITY_MYP role. For example, 5 gives the text
		// 5 and shows the badge, while 0 gives empty text and hides it.
		int count = MessageDataBaseUtils.getUnReadCountByRoleCount(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity(), null);
		messageBadge.setText(count > 0 ? String.valueOf(count) : "");
		if (count > 0) {
			messageBadge.show();
		} else {
			messageBadge.hide();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread, so the badge view can be changed directly.
	 */
	public void onEventMainThread(MessageBadgeEvent event) {
		refreshMessageBadge();
	}

	public void openPatientNewActivity(String patientId) {
		Intent intent = new Intent(this, PatientDetailActivity.class);
		// patientId must be a decimal number, or Long.parseLong throws NumberFormatException, null
		// included. Only the id is sent, so the detail screen gets the rest from its own request.
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, Long.parseLong(patientId));
		startActivity(intent);
	}
}
