package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.core.util.Handler_String;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.ConsDocRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.onlinetreat.a1.adapter.OnlineChatDocGridAdapter;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRoomFragment;
import com.wellebex.referral.a1.activity.ConsultOpinionReportActivity;

import java.util.ArrayList;

import com.wellebex.netbus.a1.response.groupconsultation.ConsultationRoomRes;
import com.wellebex.onlinetreat.a1.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.a1.event.OnlinetreatConsReportEvent;
import com.wellebex.onlinetreat.a1.event.OnlinetreatConsReportStatusEvent;

/**
 * 属于群聊的聊天室。
 */

public class OnlineChatGroupRoomActivity extends OnlineChatBaseActivity {

	//是否是只读状态
	private boolean isReadLocalInfo;

	//返回的实体数据
	private ConsultationRoomRes roomData;

	//带入的参数
	private int source;
	private Long orderId;
	private String classType;

	@InjectView
	private View consRoomInfoLayout;
	@InjectView
	private GridView consDocGv;
	@InjectView
	private TextView consPatInfoTxt;

	private boolean chatShown;

	/**
	 * The room of the consultation (ctId) the starter names: its data comes, then the group chat.
	 */
	@Override
	protected void initLayout() {
		super.initLayout();
		if (isFinishing()) {
			return;
		}
		wellebexToolBar.setTitle(R.string.wellebex_onlinetreat_cons_room_title);
		getRoomHttp();
	}

	private void getRoomHttp() {
		GroupConsultRequestManager.getConsultationRoom(this, orderId, classType, new OnlineChatGroupRoomActivity$1(this));
	}

	/**
	 * The room data has come: participants, patient, the menu and read-only state, and the chat of
	 * the consultation's IM group (once).
	 */
	void showRoom(ConsultationRoomRes item) {
		roomData = item;
		consRoomInfoLayout.setVisibility(View.VISIBLE);
		consDocGv.setAdapter(new OnlineChatDocGridAdapter(this, item.getParticipators() == null ? new ArrayList<ConsDocRes>() : item.getParticipators()));
		StringBuilder diagnosis = new StringBuilder();
		if (item.getDiagnosis() != null) {
			for (PrescriptionDiagnosisListRes d : item.getDiagnosis()) {
				diagnosis.append(diagnosis.length() == 0 ? "" : "、").append(d.getIcdName());
			}
		}
		// a consultation codes sex 1 male, 2 female; BridgeUtil reads 1 male, 0 female
		Integer sex = item.getPatSex() == null ? null : item.getPatSex() % 2;
		String patient = BridgeUtil.getNameSexAgeString(this, item.getPatName(), sex, item.getPatAgeDesc()).trim()
				+ (diagnosis.length() == 0 ? "" : " " + diagnosis);
		consPatInfoTxt.setText(getString(R.string.wellebex_onlinetreat_cons_room_patient, patient, item.getPurpose() == null ? "" : item.getPurpose()));
		setReadLocalStatusAndMenu(item);
		if (!chatShown) {
			chatShown = true;
			Bundle arguments = new Bundle();
			arguments.putString(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(orderId));
			arguments.putString("classType", classType);
			arguments.putString(BundleDataContants.BUNDLE_DATA_SESSION_ID, item.getImChatroomId());
			arguments.putString(BundleDataContants.BUNDLE_DATA_PAT_NAME, item.getPatName());
			arguments.putBoolean(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO, isReadLocalInfo);
			// a doctors' chat: there is no patient's consultation to end from it
			arguments.putBoolean("isFromDocFrom", true);
			initFragment(R.id.multimediaChatFrameLayout, new OnlineChatRoomFragment(), arguments);
		}
	}

	/**
	 * The opinion (an invitee) or the report (the initiator) of this consultation.
	 */
	void openOpinionReport() {
		if (roomData == null) {
			return;
		}
		boolean report = "1".equals(roomData.getCreatorFlag());
		Intent intent = new Intent(this, ConsultOpinionReportActivity.class);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, orderId.longValue());
		if (roomData.getCtrId() != null) {
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, roomData.getCtrId().longValue());
		}
		if (roomData.getCrId() != null) {
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REPORT_ID, roomData.getCrId().longValue());
		}
		// ConsultOpinionReportActivity's types: 1 an invitee's opinion, 2 the initiator's report
		intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_OPINION_REPORT_TYPR, report ? 2 : 1);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, source);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (roomData == null) {
			return false;
		}
		getMenuInflater().inflate(R.menu.a1_onlinetreat_menu_group_room, menu);
		MenuItem item = menu.findItem(R.id.consOpinionReportMenu);
		if ("1".equals(roomData.getCreatorFlag())) {
			boolean written = Integer.valueOf(1).equals(roomData.getConsReportStatus());
			item.setTitle(written ? R.string.wellebex_onlinetreat_cons_report_read : R.string.wellebex_onlinetreat_cons_report_write);
			// a report follows the experts' opinions
			item.setEnabled(written || Integer.valueOf(1).equals(roomData.getConsOpinionStatus()));
		} else {
			boolean written = Integer.valueOf(1).equals(roomData.getConsOpinionStatus());
			item.setTitle(written ? R.string.wellebex_onlinetreat_cons_opinion_read : R.string.wellebex_onlinetreat_cons_opinion_write);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return item.getItemId() == R.id.consOpinionReportMenu ? new OnlineChatGroupRoomActivity$2(this).onMenuItemClick(item) : super.onOptionsItemSelected(item);
	}

	/**
	 * Reads source and classType only after the base class accepts the intent; a false from the
	 * base is passed on unchanged.
	 */
	@Override
	protected boolean getIntentData() {
		if (super.getIntentData()) {
			// source falls back to 0 when the extra is absent, while classType stays null.
			source = getIntent().getIntExtra("source", 0);
			classType = getIntent().getStringExtra("classType");
			String consId = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID);
			orderId = Handler_String.isEmpty(consId) ? null : Long.valueOf(consId);
			return orderId != null;
		}
		return false;
	}

	/** The chat part's pictures and phrases come back to it. */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override protected void doOrderOperation(){}

	@Override protected void connectVideoSuccess(){}

	@Override protected void breakVideo(){}

	@Override protected void hangUpVideo(){}

	@Override protected void cancelVideo(){}

	@Override protected void backCallDuration(){}

	/**
	 * Once the report is in (status 4 and on) the room is read-only; the menu follows the opinion
	 * and report states.
	 */
	private void setReadLocalStatusAndMenu(ConsultationRoomRes item){
		isReadLocalInfo = item.getCtStatus() != null && item.getCtStatus() >= 4;
		if (isReadLocalInfo) {
			closeIMPannel();
		}
		supportInvalidateOptionsMenu();
	}

	/** A read-only room takes no more messages: the chat's input goes. */
	@Override protected void closeIMPannel(){
		View input = findViewById(R.id.multimediaInputPanel);
		if (input != null) {
			input.setVisibility(View.GONE);
		}
	}

    /** An opinion or the report was submitted: the room's state and menu are fetched anew. */
    public 	void onEventMainThread(OnlinetreatConsReportStatusEvent payload){
		getRoomHttp();
	}

    /** The opinions are in: the initiator is taken to write the report. */
    public void onEventMainThread(OnlinetreatConsReportEvent payload){
		if (roomData != null && "1".equals(roomData.getCreatorFlag()) && !Integer.valueOf(1).equals(roomData.getConsReportStatus())) {
			roomData.setConsOpinionStatus(1);
			supportInvalidateOptionsMenu();
			openOpinionReport();
		}
	}

}
