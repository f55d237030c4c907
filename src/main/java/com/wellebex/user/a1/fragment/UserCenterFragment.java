package com.wellebex.user.a1.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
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

import java.util.List;

/**
 * User centre screen. Every method here is native, so the behaviour lives in the bodies that
 * fixHelper registers in the static block below.
 */
public class UserCenterFragment extends WellebexBaseFragment{
	/**
	 * Starts true for every new instance of this fragment.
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
	 * Adapter and backing list for the menu. UserCenterFragment$1 is the view holder creator for
	 * the same entity type.
	 */
	private ListViewDataAdapter<UserMenuEntity> userMenuAdapter;
	private List<UserMenuEntity> userMenuList;
	@InjectView
	private TextView userLogoutView;
	@InjectView
	private View userDivideSpace;
	private DisplayImageOptions imageOption; //存储圆角显示的图像格式
	private FragmentManager fragmentManager;
	
	private String [] logoutStrArray;
	/**
	 * Has no initialiser, so it stays null until doctor info is assigned.
	 */
	private DocBaseInfoRes dataDocBaseInfoRes;
	
	// 本地方法由 fixHelper 注册
	static {
		// The static block runs when the class is initialised, before any instance exists, so the
		// natives are registered before the base fragment can call getLayoutId, onResume or any
		// other native.
		fixHelper.fixfunc(new int[]{11545, 11546, 11547, 11548, 11549, 11550, 11551, 11552, 11553, 11554, 11555, 11556,
				11557, 11558});
	}
	
	@Override
	protected native int getLayoutId();
	
	@Override
	protected native void initLayout();
	
	@Override
	public native void onResume();
	
	@Override
	public native void onHiddenChanged(boolean hidden);
	
	/**
	 * 初始化碎片管理
	 */
	private native void initNaviFragment();
	
	/**
	 * 初始化view数据
	 */
	private native void initViewData();
	
	/**
	 * 注册事件监听
	 */
	private native void initViewListener();
	
	//菜单列表点击事件
	OnItemClickEffectiveListener onItemClickEffectiveListener = new OnItemClickEffectiveListener() {
		static {
			// Each anonymous listener registers its own single native the same way, in its own
			// static block.
			fixHelper.fixfunc(new int[]{9431, 1});
		}
		
		@Override
		public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
	};
	
	/**
	 * Typed as View.OnClickListener, so it can be passed anywhere a plain click listener is
	 * expected.
	 */
	View.OnClickListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9414, 1});
		}
		
		@Override
		public native void onClickEffective(View view);
	};
	
	//退出登录弹出框数据选择
	IDialogSelectListener logoutDialogListener = new IDialogSelectListener() {
		static {
			fixHelper.fixfunc(new int[]{9369, 1});
		}
		
		@Override
		public native void onItemSelect(String text, int position);
	};
	
	/**
	 * 请求用户注销
	 */
	private native void getUserLogoutHttp();
	
	/**
	 *  获取医生信息
	 */
	private native void getDocBaseInfoHttp(boolean showProess);
	
	/**
	 * 获取系统科目
	 */
	private native void getSysParamCodeHttp(final String paramCode);

	/**
	 * Both launch methods take a SysParamRes, the same type that UserCenterFragment$6 receives for
	 * system parameter requests.
	 */
	private native void startOnlineServiceActivity(SysParamRes data);
	
	private native void startDoctorInviteActivity(SysParamRes data);
	
	/**
	 * The parameters are boxed Integer, so either one may arrive as null.
	 */
	private native void setNum(Integer number1,Integer number2);
	
	/**
	 * 设置展示数据数据
	 */
	private native void setDocBaseInfo();
	
}
