/*
 * Shows the doctor's profile header, a six-row menu and a logout entry, and hosts a
 * UserNaviFragment in a child container. initLayout builds the menu, wires the listeners and draws
 * the header from the info cached in WellebexDoctorManager. onResume and onHiddenChanged then
 * request fresh info, which UserCenterFragment$7 writes back through access$002 and access$100.
 * Menu rows either open a user screen by class name or fetch a system parameter whose value
 * becomes the URL of the screen that UserCenterFragment$6 opens. Logout goes through a choice
 * dialog; only its first item sends the request handled by UserCenterFragment$5.
 */
package com.wellebex.user.a1.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.listener.IDialogSelectListener;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * User centre screen.
 */
public class UserCenterFragment extends WellebexBaseFragment{
	/**
	 * True only until the first onResume, so only the first info request shows the progress
	 * indicator.
	 */
	private boolean isFirstRun = true;
	@InjectView
	private FrameLayout userCenterGroupView;
	@InjectView
	private RelativeLayout userHeadLayout;
	@InjectView
	private RoundedImageView userRoundImageHead;
	@InjectView
	private TextView userNameText;
	@InjectView
	private TextView userHosName;
	@InjectView
	private TextView userSectName;
	@InjectView
	private TextView userAttentionText;
	@InjectView
	private TextView userMedlevelText;
	@InjectView
	private TextView userPraiseText;
	@InjectView
	private FixedListView userMenuListView;
	/**
	 * Fed once from userMenuList; the item listener reads rows back from it by position.
	 */
	private ListViewDataAdapter<UserMenuEntity> userMenuAdapter;
	private List<UserMenuEntity> userMenuList;
	@InjectView
	private TextView userLogoutView;
	@InjectView
	private View userDivideSpace;
	private DisplayImageOptions imageOption; //存储圆角显示的图像格式
	/**
	 * The child manager, so the navigation fragment lives in this fragment's own container.
	 */
	private FragmentManager fragmentManager;
	
	/**
	 * Items of the logout dialog; only index 0 logs out, see logoutDialogListener.
	 */
	private String [] logoutStrArray;
	/**
	 * The info the header is drawn from. It is null until the cache or a reply supplies one, and
	 * while it is null setDocBaseInfo only sets the counts to 0.
	 */
	private DocBaseInfoRes dataDocBaseInfoRes;
	
	// 本地方法由 fixHelper 注册
	static {
		// The static block runs when the class is initialised, before any instance exists, so the
		// ids are registered before the base fragment can call getLayoutId, onResume or any
		// other method.
		fixHelper.fixfunc(new int[]{11545, 11546, 11547, 11548, 11549, 11550, 11551, 11552, 11553, 11554, 11555, 11556,
				11557, 11558});
	}

	/** Menu rows, by the code each row's click switches on. */
	private static final int MENU_INFO = 1;
	private static final int MENU_QR_CODE = 2;
	private static final int MENU_BALANCE = 3;
	private static final int MENU_MODIFY_PWD = 4;
	private static final int MENU_ONLINE_SERVICE = 5;
	private static final int MENU_INVITE = 6;

	/**
	 * These accessors let the request listeners reach private fields and methods, as in
	 * MainActivity. access$002 assigns and returns the assigned value.
	 */
	static DocBaseInfoRes access$002(UserCenterFragment fragment, DocBaseInfoRes docBaseInfoRes) {
		fragment.dataDocBaseInfoRes = docBaseInfoRes;
		return docBaseInfoRes;
	}

	/**
	 * Used by UserCenterFragment$7 to redraw the header after storing a reply.
	 */
	static void access$100(UserCenterFragment fragment) {
		fragment.setDocBaseInfo();
	}

	/**
	 * Used by UserCenterFragment$6 for the online-service code, and access$300 below for the
	 * invite code.
	 */
	static void access$200(UserCenterFragment fragment, SysParamRes data) {
		fragment.startOnlineServiceActivity(data);
	}

	static void access$300(UserCenterFragment fragment, SysParamRes data) {
		fragment.startDoctorInviteActivity(data);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_center;
	}
	
	/**
	 * The order of these steps matters: imageOption must exist before initViewData draws the head
	 * photo, and fragmentManager must exist before initNaviFragment uses it.
	 */
	@Override
	protected void initLayout() {
		imageOption = Handler_Image.getImageOptions(R.drawable.a1_user_head_default);
		fragmentManager = getChildFragmentManager();
		logoutStrArray = getResources().getStringArray(R.array.a1_user_logout_items);
		initViewData();
		initViewListener();
		initNaviFragment();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first show asks with the progress indicator; later shows refresh quietly.
		getDocBaseInfoHttp(isFirstRun);
		// Cleared after the call, so every later resume refreshes without the indicator.
		isFirstRun = false;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Showing the fragment again through hide and show triggers a quiet refresh; hiding it
		// does nothing.
		if (!hidden) {
			getDocBaseInfoHttp(false);
		}
	}
	
	/**
	 * 初始化碎片管理
	 */
	private void initNaviFragment() {
		// The navigation fragment is added only when the container is empty, so one that is
		// already there is kept rather than doubled; commitAllowingStateLoss lets the commit run
		// even after state was saved.
		if (fragmentManager.findFragmentById(R.id.userCenterGroupView) == null) {
			fragmentManager.beginTransaction().replace(R.id.userCenterGroupView, new UserNaviFragment()).commitAllowingStateLoss();
		}
	}
	
	/**
	 * 初始化view数据
	 */
	private void initViewData() {
		userMenuList = new ArrayList<UserMenuEntity>();
		// Each entry carries its menu code: the list order sets the row positions, while the code
		// decides what a click does.
		userMenuList.add(new UserMenuEntity(MENU_INFO, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_info), ""));
		userMenuList.add(new UserMenuEntity(MENU_QR_CODE, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_qr_code), ""));
		userMenuList.add(new UserMenuEntity(MENU_BALANCE, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_balance), ""));
		userMenuList.add(new UserMenuEntity(MENU_MODIFY_PWD, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_modify_pwd), ""));
		userMenuList.add(new UserMenuEntity(MENU_ONLINE_SERVICE, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_online_service), ""));
		userMenuList.add(new UserMenuEntity(MENU_INVITE, R.drawable.a1_user_menu_icon, getString(R.string.a1_user_menu_invite), ""));
		// The creator makes one UserMenuViewHolder for every row.
		userMenuAdapter = new ListViewDataAdapter<UserMenuEntity>(new UserCenterFragment$1(this));
		userMenuListView.setAdapter(userMenuAdapter);
		userMenuAdapter.refreshDataList(userMenuList);
		// What the app already knows shows until the server answers.
		dataDocBaseInfoRes = WellebexDoctorManager.getInstance().getDocBaseInfo();
		// With nothing cached, this only shows 0 for both counts.
		setDocBaseInfo();
	}
	
	/**
	 * 注册事件监听
	 */
	private void initViewListener() {
		// Both views share one listener, which tells them apart by identity.
		userHeadLayout.setOnClickListener(viewOnClickListener);
		userLogoutView.setOnClickListener(viewOnClickListener);
		userMenuListView.setOnItemClickListener(onItemClickEffectiveListener);
	}
	
	//菜单列表点击事件
	OnItemClickEffectiveListener onItemClickEffectiveListener = new OnItemClickEffectiveListener() {
		static {
			// Each anonymous listener registers its own single method id the same way, in its own
			// static block.
			fixHelper.fixfunc(new int[]{9431, 1});
		}
		
		@Override
		public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
			UserMenuEntity menu = userMenuAdapter.getItem(position);
			// The click switches on the row's code rather than its position, so reordering
			// userMenuList does not change what a row does.
			switch (menu.getMenuCode()) {
				case MENU_INFO:
					startScreen("com.wellebex.user.a1.activity.UserInfoActivity");
					break;
				case MENU_QR_CODE:
					startScreen("com.wellebex.user.a1.activity.UserBarCodeActivity");
					break;
				case MENU_BALANCE:
					startScreen("com.wellebex.user.a1.activity.UserAccountBalanceActivity");
					break;
				case MENU_MODIFY_PWD:
					startScreen("com.wellebex.user.a1.activity.UserModifyPwdActivity");
					break;
				case MENU_ONLINE_SERVICE:
					// These two rows first fetch a URL from the server; a screen opens only if
					// UserCenterFragment$6 receives a non-empty value.
					getSysParamCodeHttp(SystemEnums.ParamCode.ONLINE_SERVICE_URL.getParamCode());
					break;
				case MENU_INVITE:
					getSysParamCodeHttp(SystemEnums.ParamCode.DCT_INVITE_PAGE_URL.getParamCode());
					break;
				default:
					break;
			}
		}
	};
	
	View.OnClickListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9414, 1});
		}
		
		@Override
		public void onClickEffective(View view) {
			if (view == userHeadLayout) {
				startScreen("com.wellebex.user.a1.activity.UserInfoActivity");
			} else if (view == userLogoutView) {
				// Cancel passes no listener, so it only closes the dialog.
				new AlertDialog.Builder(mParent)
						.setItems(logoutStrArray, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Forwards the chosen text and index; the listener acts on the
								// index alone.
								logoutDialogListener.onItemSelect(logoutStrArray[which], which);
							}
						})
						.setNegativeButton(R.string.a1_main_cancel, null)
						.show();
			}
		}
	};
	
	//退出登录弹出框数据选择
	IDialogSelectListener logoutDialogListener = new IDialogSelectListener() {
		static {
			fixHelper.fixfunc(new int[]{9369, 1});
		}
		
		@Override
		public void onItemSelect(String text, int position) {
			// Any other item closes the dialog without logging out.
			if (position == 0) {
				getUserLogoutHttp();
			}
		}
	};
	
	/**
	 * 请求用户注销
	 */
	private void getUserLogoutHttp() {
		UserRequestManager.userLogout(mParent, new UserCenterFragment$5(this));
	}
	
	/**
	 *  获取医生信息
	 */
	private void getDocBaseInfoHttp(boolean showProess) {
		// True only for the first resume, see onResume.
		if (showProess) {
			startProgress();
		}
		// A new listener for each call, so every reply is handled on its own.
		UserRequestManager.getDocBaseInfo(mParent, new UserCenterFragment$7(this));
	}
	
	/**
	 * 获取系统科目
	 */
	private void getSysParamCodeHttp(final String paramCode) {
		// The code goes to both the request and the listener, so the listener knows which screen
		// the reply is for.
		SystemRequestManager.getSysParam(mParent, paramCode, new UserCenterFragment$6(this, paramCode));
	}

	private void startOnlineServiceActivity(SysParamRes data) {
		Intent intent = new Intent();
		intent.setClassName(mParent, "com.wellebex.bridge.activity.a1.CustomWebActivity");
		intent.putExtra("bizTitle", getString(R.string.a1_user_menu_online_service));
		// The URL has already been checked as non-empty in UserCenterFragment$6.
		intent.putExtra("bizUrl", data.getParamValue());
		startActivity(intent);
	}
	
	private void startDoctorInviteActivity(SysParamRes data) {
		Intent intent = new Intent();
		intent.setClassName(mParent, "com.wellebex.article.a1.activity.DoctorInviteActivity");
		intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, getString(R.string.a1_user_menu_invite));
		intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, data.getParamValue());
		startActivity(intent);
	}

	/**
	 * Screens of the user module are reached by class name.
	 */
	private void startScreen(String className) {
		Intent intent = new Intent();
		intent.setClassName(mParent, className);
		startActivity(intent);
	}
	
	/**
	 * A null count shows as 0; for example, setNum(null, 7) gives an attention text built with 0
	 * and a praise text built with 7.
	 */
	private void setNum(Integer number1,Integer number2) {
		userAttentionText.setText(getString(R.string.a1_user_center_attention, number1 == null ? 0 : number1));
		userPraiseText.setText(getString(R.string.a1_user_center_praise, number2 == null ? 0 : number2));
	}
	
	/**
	 * 设置展示数据数据
	 */
	private void setDocBaseInfo() {
		// With no info, only the counts are reset; the name, hospital and other texts keep
		// whatever they showed before.
		if (dataDocBaseInfoRes == null) {
			setNum(null, null);
			return;
		}
		userNameText.setText(dataDocBaseInfoRes.getDocName());
		userMedlevelText.setText(dataDocBaseInfoRes.getMediLevelName());
		userHosName.setText(dataDocBaseInfoRes.getHosName());
		userSectName.setText(dataDocBaseInfoRes.getSectName());
		ImageLoader.getInstance().displayImage(dataDocBaseInfoRes.getHeadPhoto(), userRoundImageHead, imageOption);
		// The store-up count goes to the attention text, and the like count to the praise text.
		setNum(dataDocBaseInfoRes.getStoreUpNum(), dataDocBaseInfoRes.getLikeNum());
	}
	
}
