package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;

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
			return true;
		}
		return false;
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data){}

	@Override protected void doOrderOperation(){}

	@Override protected void connectVideoSuccess(){}

	@Override protected void breakVideo(){}

	@Override protected void hangUpVideo(){}

	@Override protected void cancelVideo(){}

	@Override protected void backCallDuration(){}

	private void setReadLocalStatusAndMenu(ConsultationRoomRes item){}

	@Override protected void closeIMPannel(){}

    public 	void onEventMainThread(OnlinetreatConsReportStatusEvent payload){}
    public void onEventMainThread(OnlinetreatConsReportEvent payload){}

}
