package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * Patient detail screen. Every method here is native, and calling one before its implementation is
 * registered throws UnsatisfiedLinkError.
 */
public class PatientDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

	/**
	 * The two codes must stay different (1 and 2) so that a single int can tell a delete from an
	 * add.
	 */
	private static final int DELETE_FRIEND = 1;
	private static final int ADD_FRIEND = 2;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private FrameLayout patDetailGroupView;
	private FragmentManager fragmentManager;
	private long hosId;
	private long patId;
	private long usId;// 账户信息
	private long relationId;// 好友关系id
	private String patName;
	private int patSex;
	private String patAge;
	private String patRemark;

	// 顶部用户信息
	@InjectView
	private LinearLayout patFriendLayout;
	@InjectView
	private TextView patRemarkText;
	@InjectView
	private TextView patSendMsgBtn;;
	@InjectView
	private TextView patNameText;
	@InjectView
	private TextView patAgeSexText;
	@InjectView
	private TextView patRemarkTitle;
	@InjectView
	private TextView patRoundImageHead;

	// 顶部标签信息
	@InjectView
	private TextView patLabelTitle;
	@InjectView
	private TextView patLabelText;

	// 底部就诊信息
	@InjectView
	private FrameLayout patClinicCaseLayout;
	@InjectView
	private TextView patClinicCaseTitle;
	@InjectView
	private TextView patClinicCaseText;
	@InjectView
	private FrameLayout patHospitalCaseLayout;
	@InjectView
	private TextView patHospitalCaseTitle;
	@InjectView
	private TextView patHospitalCaseText;
	@InjectView
	private TextView patInquiryRecord;

	private ActionMenuItemView actionMenuItemView;

	/**
	 * Field initializer, so each activity instance gets its own listener. Its onMenuItemClick is
	 * native as well.
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{1026, 1});
		}

		@Override
		public native boolean onMenuItemClick(MenuItem menuItem);
	};

	// 注册热修复提供的 native 方法实现
	static {
		// Runs once at class initialization, before any instance exists, so it comes before every
		// native call below. The list holds 23 consecutive ids (3808 to 3830), and the class
		// declares 23 native methods. Adding or removing a native method leaves these counts out
		// of step.
		fixHelper.fixfunc(new int[]{3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819, 3820, 3821,
				3822, 3823, 3824, 3825, 3826, 3827, 3828, 3829, 3830});
	}

	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@Override
	protected native int getLayoutId();

	private native void initViewData();

	private native void initViewListener();

	/**
	 * 初始化默认显示片段
	 */
	private native void initFragment(int hospitalStatus, int hosId, int patid, List<EmrInfoRes> emrList);

	/**
	 * 获取Bundle中传递过来的信息
	 */
	private native void getBundleData();

	/**
	 * 显示PopMenuView
	 */
	private native void showMenuPopupWindow(ViewGroup view, View toolbar);

	/**
	 * type is a plain int. DELETE_FRIEND and ADD_FRIEND are the only codes declared in this class.
	 */
	private native void showConfirmDialog(String message, int type);

	/**
	 * 发送医嘱
	 */
	private native void sendMssage();

	/**
	 * 进入添加好友界面
	 */
	private native void addForFriend();

	/**
	 * 获取删除好友所需要的数据
	 */
	private native void getDeletePatHttp();

	/**
	 * 设置患者标签
	 */
	private native void setPatLabel(List<TagVoRes> list);

	/**
	 * 获取数据
	 */
	private native void getPatDetailHttp();

	/**
	 * 获取标签列表
	 */
	private native void getPatLabelHttp();

	private native void setPatInfo(PatDetailRes resEntity);

	@Override
	protected native void onDestroy();

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * 添加病人后，发送验证请求
	 */
	private native void getAddPatHttp();

	private native void doLocalMessageOperation(String code, MessageIdentityResDB data);

	@Override
	public native void onUserLogout();

	@Override
	public native void onUserLogin();
}
