/*
 * Shows one on/off toggle for a consultation business and keeps it in step with the server.
 * initLayout takes the business from the arguments (or creates a GREAT_PAT one), sets the texts,
 * wires the toggle to UserGreatPatSetFragment$2 and loads the status; UserGreatPatSetFragment$3
 * draws the reply through access$200. A toggle click puts the new status in dcbStatusTmp and saves
 * it. UserGreatPatSetFragment$4 commits that status with access$300 when the save succeeds, or
 * redraws the last saved status when it fails.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.bridge.event.UserConsBizEvent;
import de.greenrobot.event.EventBus;
import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.request.UserRequestManager;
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
	 * The status to send: setViewData resets it to the shown status and access$100 changes it
	 * before a save; only access$300 copies it into docConsBizRes.
	 */
	private String dcbStatusTmp;
	@InjectView
	private TextView adviceIntroText;
	
	/**
	 * The last status known to be saved; getBundleData guarantees it is not null, and the
	 * listeners only ever replace it with non-null values.
	 */
	private DocConsBizRes docConsBizRes;
	
	// 本地方法由 fixHelper 注册
	static {
		fixHelper.fixfunc(new int[]{10500, 10501, 10502, 10503, 10504, 10505, 10506, 10507});
	}
	
	@Override  
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_great_pat_set;
	}
	
	@Override
	protected void initLayout() {
		// Must come before getDocStatusHttp, because the request reads the consultation type from
		// docConsBizRes.
		getBundleData();
		initViewData();
		initViewListener();
		getDocStatusHttp();
	}
	
	/**
	 * 获取view数据
	 */
	private void initViewData() {
		setActionBarTitle(R.string.userjobs_great_pat_title);
		adviceNameText.setText(R.string.userjobs_great_pat_name);
		adviceIntroText.setText(R.string.userjobs_great_pat_intro);
	}
	
	/**
	 * 获取数据
	 */
	private void getBundleData() {
		if (getArguments() != null) {
			docConsBizRes = getArguments().getParcelable(UserTriageSetFragment.KEY_DOC_CONS_BIZ);
		}
		// When there are no arguments or no parcel, a GREAT_PAT entry gives the request a type.
		if (docConsBizRes == null) {
			docConsBizRes = new DocConsBizRes();
			docConsBizRes.setConsType(UserEnums.ConsType.GREAT_PAT.getCodeName());
		}
	}
	
	/**
	 * 事件监听
	 */
	private void initViewListener() {
		adviceToggleButton.setOnClickListener(new UserGreatPatSetFragment$2(this));
	}
	
	/**
	 * 获取加急问诊状态
	 */
	private void getDocStatusHttp() {
		UserRequestManager.getConsBiz(mParent, docConsBizRes.getConsType(), new UserGreatPatSetFragment$3(this));
	}
	
	private void setViewData(DocConsBizRes docConsBizRes) {
		this.docConsBizRes = docConsBizRes;
		dcbStatusTmp = docConsBizRes.getDcbStatus();
		// The toggle is on only for NORMAL; any other status, null included, shows it off.
		adviceToggleButton.setToggle(UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp), false);
	}
	
	/**
	 * 开启关闭加急问诊
	 */
	private void saveConsBizInfoHttp() {
		// Sends the pending status; docConsBizRes keeps the old one until the save succeeds.
		UserRequestManager.saveConsBiz(mParent, docConsBizRes.getConsType(), dcbStatusTmp, null, new UserGreatPatSetFragment$4(this));
	}

	static void access$000(UserGreatPatSetFragment fragment) {
		fragment.getDocStatusHttp();
	}

	/** 开关被点：开着则暂停，否则开启，并保存 */
	static void access$100(UserGreatPatSetFragment fragment) {
		fragment.dcbStatusTmp = fragment.adviceToggleButton.isToggleOn() ? UserEnums.DcbStatus.PAUSE.getStatus()
				: UserEnums.DcbStatus.NORMAL.getStatus();
		// The toggle is redrawn only later, by setViewData, after the reply arrives.
		fragment.saveConsBizInfoHttp();
	}

	static void access$200(UserGreatPatSetFragment fragment, DocConsBizRes docConsBizRes) {
		fragment.setViewData(docConsBizRes);
	}

	/** 保存成功：服务状态即为所存的状态 */
	static void access$300(UserGreatPatSetFragment fragment) {
		fragment.docConsBizRes.setDcbStatus(fragment.dcbStatusTmp);
		fragment.setViewData(fragment.docConsBizRes);
		// Posted only after a successful save, so subscribers hear of saved changes only.
		EventBus.getDefault().post(new UserConsBizEvent());
	}

	static DocConsBizRes access$400(UserGreatPatSetFragment fragment) {
		return fragment.docConsBizRes;
	}
	
}
