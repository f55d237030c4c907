package com.wellebex.patient.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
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
	private BadgeView messageBadge;
	private FragmentManager fragmentManager;
	/**
	 * consTypes, consType and consStatus stay null until assigned, because nothing here
	 * initialises them.
	 */
	private ArrayList<String> consTypes;
	private String consType;//问诊方式

	private String consStatus;//问诊状态

	// 注册热修复提供的 native 方法实现
	static {
		// Runs at class initialization. It lists 12 consecutive ids (6983 to 6994) against the 12
		// native methods of this class. The anonymous menu listener makes its own call.
		fixHelper.fixfunc(new int[]{6983, 6984, 6985, 6986, 6987, 6988, 6989, 6990, 6991, 6992, 6993, 6994});
	}

	@Override
	protected native void initLayout();

	@Override
	protected native int getLayoutId();

	/**
	 * Field initializer, so it is created with each activity instance, after the class-level
	 * static block has run.
	 */
	Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{8860, 1});
		}

		@Override
		public native boolean onMenuItemClick(MenuItem menuItem);
	};

	private native void initViewData();

	/**
	 * 初始化默认显示片段
	 */
	private native void initFragment(int tabId, int emptyId);

	/**
	 * 获取Bundle中传递过来的信息
	 */
	private native void getBundleData();

	@Override
	protected native String getTag();

	@Override
	public native void onUserLogout();

	@Override
	public native void onUserLogin();

	/**
	 * 刷新消息状态
	 */
	private native void refreshMessageBadge();

	@Override
	protected native void onDestroy();

	public native void onEventMainThread(MessageBadgeEvent event);

	private native void openPatientNewActivity(String patientId);
}
