/*
 * Shows one patient to a doctor and lets the doctor act on that patient. Ids, name, sex, age and
 * remark come from the intent or from saved state and are shown at once. The detail request's
 * listener then calls setPatInfo, which replaces them and fills tags, record blocks and the last
 * inquiry. relationId sets the mode: above 0 the patient is linked, so remark, tags, messaging and
 * delete are offered, while 0 offers only adding. The package's listener classes read the fields
 * through the package-private getters and call back into the package-private methods, so dialogs,
 * requests and results all go through one instance.
 */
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
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.netbus.a1.response.consult.PatWordRecordRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRecordListFragment;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Patient detail screen.
 */
public class PatientDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

	/**
	 * Dialog types handed to PatientDetailConfirmCallback, which tests the literals 1 and 2.
	 * DELETE_FRIEND is also the pop menu item id, so the menu's choice reaches the dialog
	 * unchanged. Changing either value means changing the callback too.
	 */
	private static final int DELETE_FRIEND = 1;
	private static final int ADD_FRIEND = 2;
	/** Extras beside BundleDataContants': the friend relation and the doctor's remark. */
	public static final String RELATION_ID = "relationId";
	public static final String REMARK = "docRemark";
	/**
	 * Request codes for startActivityForResult from PatientDetailClickListener (remark) and
	 * PatientDetailClickListenerTwo (tags); onActivityResult tells the two results apart by them.
	 */
	static final int REQUEST_REMARK = 1, REQUEST_TAGS = 2;
	/** EmrInfoRes.emrType: outpatient (门诊) 1, inpatient (住院) 2. */
	private static final int EMR_OUTPATIENT = 1, EMR_INPATIENT = 2;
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

	/**
	 * Anchor for the pop menu, looked up again on each click of the more item; when the view can't
	 * be found it stays null and the toolbar anchors the menu instead.
	 */
	private ActionMenuItemView actionMenuItemView;

	/**
	 * Field initializer, so each activity instance gets its own listener.
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{1026, 1});
		}

		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			// The "more" item opens the pop menu (delete the patient) under the toolbar.
			if (menuItem.getItemId() == R.id.patient_detail_more) {
				// findViewById returns null when the item is not laid out as its own view in the
				// toolbar, hence the fallback to the toolbar.
				actionMenuItemView = (ActionMenuItemView) findViewById(R.id.patient_detail_more);
				showMenuPopupWindow((ViewGroup) getWindow().getDecorView(), actionMenuItemView == null ? wellebexToolBar : actionMenuItemView);
			}
			return false;
	}
	};

	// 向热修复运行时登记本类的方法编号
	static {
		// Runs once at class initialization, before any instance exists, so it comes before every
		// call below. The list holds 23 consecutive ids (3808 to 3830), one per method whose body
		// the packer stripped.
		fixHelper.fixfunc(new int[]{3808, 3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819, 3820, 3821,
				3822, 3823, 3824, 3825, 3826, 3827, 3828, 3829, 3830});
	}

	/**
	 * 1 gives 男 and 2 gives 女; any other value, including the 0 that setPatInfo uses when the
	 * answer has no sex, gives an empty string.
	 */
	private String sexText(int sex) {
		return sex == 1 ? "男" : sex == 2 ? "女" : "";
	}

	// 供同包的监听类访问
	long relationId() {
		return relationId;
	}

	String patRemark() {
		return patRemark;
	}

	long usId() {
		return usId;
	}

	long patId() {
		return patId;
	}

	String patName() {
		return patName;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		super.initBundle(savedInstanceState);
		// A recreated screen takes its state from what onSaveInstanceState kept, a new one from the intent.
		if (savedInstanceState == null) {
			getBundleData();
			return;
		}
		hosId = savedInstanceState.getLong(BundleDataContants.BUNDLE_DATA_HOS_ID);
		patId = savedInstanceState.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID);
		usId = savedInstanceState.getLong(BundleDataContants.BUNDLE_DATA_USER_ID);
		relationId = savedInstanceState.getLong(RELATION_ID);
		patName = savedInstanceState.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
		patSex = savedInstanceState.getInt(BundleDataContants.BUNDLE_DATA_PAT_SEX);
		patAge = savedInstanceState.getString(BundleDataContants.BUNDLE_DATA_PAT_AGE);
		patRemark = savedInstanceState.getString(REMARK);
	}

	@Override
	protected void initLayout() {
		// Set before the detail request goes out, because its answer reaches initFragment, which
		// uses fragmentManager.
		fragmentManager = getSupportFragmentManager();
		initViewData();
		initViewListener();
		// The request goes last, once views and listeners are ready for the answer.
		getPatDetailHttp();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_patient_activity_detail;
	}

	private void initViewData() {
		wellebexToolBar.setTitle(R.string.pat_detail_title);
		wellebexToolBar.inflateMenu(R.menu.a1_patient_menu_detail);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
		wellebexToolBar.setNavigationOnClickListener(new PatientDetailClickListenerFour(this));
		// What the caller already knows shows at once; the detail answer replaces it.
		patNameText.setText(patName);
		// Badge letter: the first char of the name, or empty for a null or empty name.
		patRoundImageHead.setText(patName == null || patName.isEmpty() ? "" : patName.substring(0, 1));
		// Sex text and age are joined by two spaces; for example patSex 1 with patAge null gives 男
		// followed by two spaces.
		patAgeSexText.setText(sexText(patSex) + "  " + (patAge == null ? "" : patAge));
		// Here the raw remark is shown, possibly null; the no-remark placeholder appears only once
		// setPatInfo or onActivityResult runs.
		patRemarkText.setText(patRemark);
	}

	private void initViewListener() {
		// A row's title and its value get the same listener type, so tapping either one opens the
		// same editor.
		patRemarkText.setOnClickListener(new PatientDetailClickListener(this));
		patRemarkTitle.setOnClickListener(new PatientDetailClickListener(this));
		patLabelText.setOnClickListener(new PatientDetailClickListenerTwo(this));
		patLabelTitle.setOnClickListener(new PatientDetailClickListenerTwo(this));
		// What the button does depends on relationId at click time, not at the time it is wired.
		patSendMsgBtn.setOnClickListener(new PatientDetailClickListenerThree(this));
	}

	/**
	 * 初始化默认显示片段
	 */
	private void initFragment(int hospitalStatus, int hosId, int patid, List<EmrInfoRes> emrList) {
		// The records of one kind, one row each that opens the record, in their own block.
		TextView text = hospitalStatus == EMR_OUTPATIENT ? patClinicCaseText : patHospitalCaseText;
		FrameLayout layout = hospitalStatus == EMR_OUTPATIENT ? patClinicCaseLayout : patHospitalCaseLayout;
		// none is true for a null list as well as an empty one. The no-record hint then shows,
		// otherwise it is hidden, but a list fragment is placed in either case.
		boolean none = emrList == null || emrList.isEmpty();
		text.setText(none ? getString(R.string.pat_detail_no_record) : "");
		text.setVisibility(none ? View.VISIBLE : View.GONE);
		// commitAllowingStateLoss, because this runs from a network answer that can arrive after
		// onSaveInstanceState, where commit() throws IllegalStateException. Replacing keeps one
		// fragment per block when the detail is loaded again after a retry.
		fragmentManager.beginTransaction().replace(layout.getId(), OnlineChatRecordListFragment.newInstance(hospitalStatus, patid, emrList))
				.commitAllowingStateLoss();
		layout.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取Bundle中传递过来的信息
	 */
	private void getBundleData() {
		// Missing keys read as 0 or null. PatientListActivity.openPatientNewActivity sends only
		// the patient id, so hosId, usId and relationId start at 0 and the name at null until
		// setPatInfo runs; with no extras at all, every id stays 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		hosId = bundle.getLong(BundleDataContants.BUNDLE_DATA_HOS_ID);
		patId = bundle.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID);
		usId = bundle.getLong(BundleDataContants.BUNDLE_DATA_USER_ID);
		relationId = bundle.getLong(RELATION_ID);
		patName = bundle.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
		patSex = bundle.getInt(BundleDataContants.BUNDLE_DATA_PAT_SEX);
		patAge = bundle.getString(BundleDataContants.BUNDLE_DATA_PAT_AGE);
		patRemark = bundle.getString(REMARK);
	}

	/**
	 * 显示PopMenuView
	 */
	void showMenuPopupWindow(ViewGroup view, View toolbar) {
		List<PopMenuEntity> items = new ArrayList<PopMenuEntity>();
		// Built anew on each open, so the third argument reflects the current relationId: true
		// only for a linked patient.
		PopMenuEntity delete = new PopMenuEntity(R.drawable.pat_icon_none, getString(R.string.pat_detail_delete), relationId > 0);
		// The id comes back through PatientDetailPopMenuListener as the dialog type, and type 1
		// makes the confirm callback delete.
		delete.setItemId(DELETE_FRIEND);
		items.add(delete);
		PopMenuSpinner spinner = new PopMenuSpinner(this, items, new PatientDetailPopMenuListener(this));
		spinner.setAttachView(view, toolbar);
		spinner.showPopupMenu(0, 0);
	}

	void showConfirmDialog(String message, int type) {
		// Only the positive button acts, by type; the negative one just dismisses.
		new MaterialDialog.Builder(this).content(message).positiveText(R.string.pat_ok).negativeText(R.string.pat_cancel)
				.callback(new PatientDetailConfirmCallback(this, type)).show();
	}

	/**
	 * 发送医嘱
	 */
	void sendMssage() {
		// Opens the chat with this patient under the MESSAGE_IDENTITY_MYP identity, with
		// isFromPatFrom set to true; usId is the account id from the intent or from the answer.
		Intent intent = new Intent(this, OnlineChatRoomActivity.class);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patId);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, usId);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
		intent.putExtra("classType", MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
		intent.putExtra("isFromPatFrom", true);
		startActivity(intent);
	}

	/**
	 * 进入添加好友界面
	 */
	void addForFriend() {
		// Nothing is sent until the doctor confirms; ADD_FRIEND makes the callback call
		// getAddPatHttp.
		showConfirmDialog(getString(R.string.pat_detail_add_confirm, patName), ADD_FRIEND);
	}

	/**
	 * 获取删除好友所需要的数据
	 */
	void getDeletePatHttp() {
		// Deletion goes by relationId, so it needs a linked patient. The success listener then
		// clears the local conversation and closes the screen.
		PatientRequestManager.deletePatient(this, relationId, new PatientDetailBoolRequestListener(this));
	}

	/**
	 * 设置患者标签
	 */
	void setPatLabel(List<TagVoRes> list) {
		// Names are joined by a full-width comma, placed before every name but the first written;
		// tags A and B give A，B. A null or empty list shows the no-label text.
		StringBuilder text = new StringBuilder();
		if (list != null) {
			for (TagVoRes tag : list) {
				if (text.length() > 0) {
					text.append("，");
				}
				text.append(tag.getTagName());
			}
		}
		patLabelText.setText(text.length() == 0 ? getString(R.string.pat_detail_no_label) : text.toString());
	}

	/**
	 * 获取数据
	 */
	void getPatDetailHttp() {
		// Progress starts here and ends in both paths of PatientDetailInfoRequestListener. A retry
		// from the fail view comes back through this method.
		startProgress();
		PatientRequestManager.getPatientDetail(this, patId, hosId, new PatientDetailInfoRequestListener(this));
	}

	/**
	 * 获取标签列表
	 */
	void getPatLabelHttp() {
		// Only the tag row is reloaded, not the whole detail.
		PatientRequestManager.getPatientLabels(this, patId, new PatientDetailTagRequestListener(this));
	}

	void setPatInfo(PatDetailRes resEntity) {
		// A null usId in the answer keeps the one from the intent. A null relationId becomes 0,
		// the not-linked mode, and a null sex becomes 0, which shows no sex text.
		usId = resEntity.getUsId() == null ? usId : resEntity.getUsId();
		relationId = resEntity.getRelationId() == null ? 0 : resEntity.getRelationId();
		patName = resEntity.getPatName();
		patSex = resEntity.getPatSex() == null ? 0 : resEntity.getPatSex();
		patAge = resEntity.getPatAgeStr();
		patRemark = resEntity.getDocRemark();
		patNameText.setText(patName);
		patRoundImageHead.setText(patName == null || patName.isEmpty() ? "" : patName.substring(0, 1));
		patAgeSexText.setText(sexText(patSex) + "  " + (patAge == null ? "" : patAge));
		// Unlike the first display, a null or empty remark here shows the placeholder.
		patRemarkText.setText(patRemark == null || patRemark.isEmpty() ? getString(R.string.pat_detail_no_remark) : patRemark);
		setPatLabel(resEntity.getTagList());
		// A patient of the doctor: remark, tags and message; anyone else can only be added.
		boolean friend = relationId > 0;
		// patFriendLayout shows only for a linked patient, and the button label follows the same
		// relationId test that PatientDetailClickListenerThree makes.
		patFriendLayout.setVisibility(friend ? View.VISIBLE : View.GONE);
		patSendMsgBtn.setText(friend ? R.string.pat_detail_send_msg : R.string.pat_detail_add);
		// Any value but "2", null included, fills both record blocks; with "2" neither block is
		// touched.
		if (!"2".equals(resEntity.getAllowShowEmr())) {
			// getMzEmrList feeds the outpatient block and getZhEmrList the inpatient block, each
			// through initFragment.
			initFragment(EMR_OUTPATIENT, (int) hosId, (int) patId, resEntity.getMzEmrList());
			initFragment(EMR_INPATIENT, (int) hosId, (int) patId, resEntity.getZhEmrList());
		}
		PatWordRecordRes word = resEntity.getPatWordRecordVo();
		// Without an inquiry record the placeholder shows; otherwise the creation time and the
		// patient's words appear, joined by two spaces.
		patInquiryRecord.setText(word == null ? getString(R.string.pat_detail_no_inquiry) : word.getCreateTime() + "  " + word.getPatWords());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys must match initBundle one for one, or a recreated screen loses that value.
		super.onSaveInstanceState(outState);
		outState.putLong(BundleDataContants.BUNDLE_DATA_HOS_ID, hosId);
		outState.putLong(BundleDataContants.BUNDLE_DATA_PAT_ID, patId);
		outState.putLong(BundleDataContants.BUNDLE_DATA_USER_ID, usId);
		outState.putLong(RELATION_ID, relationId);
		outState.putString(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
		outState.putInt(BundleDataContants.BUNDLE_DATA_PAT_SEX, patSex);
		outState.putString(BundleDataContants.BUNDLE_DATA_PAT_AGE, patAge);
		outState.putString(REMARK, patRemark);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK is ignored, so backing out of an editor leaves the remark and
		// tags as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		// The remark editor returns the new text under REMARK; a null data intent is skipped.
		if (requestCode == REQUEST_REMARK && data != null) {
			patRemark = data.getStringExtra(REMARK);
			patRemarkText.setText(patRemark == null || patRemark.isEmpty() ? getString(R.string.pat_detail_no_remark) : patRemark);
		} else if (requestCode == REQUEST_TAGS) {
			getPatLabelHttp();
		}
	}

	/**
	 * 添加病人后，发送验证请求
	 */
	void getAddPatHttp() {
		PatientRequestManager.addPatient(this, patId, usId, new PatientDetailBoolRequestListenerTwo(this));
	}

	/**
	 * code is the IM account, and data carries the role, patient id and dcbId set by the delete
	 * listeners. The conversation's messages are deleted before its identity row. The badge event
	 * lets PatientListActivity recount unread messages. Nothing happens when no identity matches.
	 */
	void doLocalMessageOperation(String code, MessageIdentityResDB data) {
		// The patient's conversation leaves the message list with him.
		MessageIdentityResDB identity = MessageDataBaseUtils.getIdentityByConditionRes(data.getRole(), code, data.getPatId(), data.getDcbId());
		if (identity != null) {
			MessageDataBaseUtils.deleteMessageByIdentityRes(identity.getIdentityId());
			MessageDataBaseUtils.deleteIdentity(identity);
			EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP));
		}
	}

	@Override
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}

	@Override
	public void onUserLogin() {

	}
}
