package com.wellebex.user.a1.fragment;

import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.ui.switchbtn.ToggleButton;

/**
 * 加急患者接诊设置
 *
 */
public class UserGreatPatSetFragment extends WellebexBaseFragment {
	@InjectView
	private TextView adviceNameText;
	@InjectView
	private ToggleButton adviceToggleButton;
	/**
	 * Has no initialiser, so it is null until a status value is assigned.
	 */
	private String dcbStatusTmp;
	@InjectView
	private TextView adviceIntroText;
	
	/**
	 * Has no initialiser, so it is null until assigned. setViewData takes its data as a parameter
	 * of the same type instead of reading this field.
	 */
	private DocConsBizRes docConsBizRes;
	
	// 本地方法由 fixHelper 注册
	static {
		// Registration runs at class initialisation, before getLayoutId or initLayout can be
		// called on any instance.
		fixHelper.fixfunc(new int[]{10500, 10501, 10502, 10503, 10504, 10505, 10506, 10507});
	}
	
	@Override  
	protected native int getLayoutId();
	
	@Override
	protected native void initLayout();
	
	/**
	 * 获取view数据
	 */
	private native void initViewData();
	
	/**
	 * 获取数据
	 */
	private native void getBundleData();
	
	/**
	 * 事件监听
	 */
	private native void initViewListener();
	
	/**
	 * 获取加急问诊状态
	 */
	private native void getDocStatusHttp();
	
	private native void setViewData(DocConsBizRes docConsBizRes);
	
	/**
	 * 开启关闭加急问诊
	 */
	private native void saveConsBizInfoHttp();
	
}
