/*
 * Shows one consultation's chat record as a list. initLayout reads the consultation id and title
 * from the intent, sets the toolbar and starts the record request. The listener's success goes to
 * access$000, which shows the empty view when the record is missing or its chat list is null or
 * empty. Otherwise access$000 builds the adapter from the record's chat list, doctor name, patient
 * name and doctor photo. A failure goes to access$100, which shows the fail view and returns it so
 * a retry click can be set on it.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.netbus.a1.response.consult.OrderChatRecordRes;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import android.view.View;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.a1.adapter.OnlineChatHistoryAdapter;

/**
 * 聊天历史记录界面
 *
 */
public class OnlineChatHistoryActivity extends WellebexBaseActivity implements IUserStatusListener{

	private OnlineChatHistoryAdapter mAdapter;
	private String title;
	private Long consId;
	@InjectView
	private ListView historyListView;
	@InjectView
	private Toolbar wellebexToolBar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_online_chat_history;
	}

	@Override
	public void onUserLogin() {}

	@Override
	protected void initLayout() {
		// The intent must be read first: the title set next and the consId sent in the request
		// both come from it.
		getIntentData();
		wellebexToolBar.setTitle(title);
		setWellebexToolBar(wellebexToolBar);
		getRecordHttp();
	}

	// Ways into the activity for the request listener and its retry click.
	static void access$000(OnlineChatHistoryActivity activity, OrderChatRecordRes record) {
		activity.endProgress();
		if (record == null || record.getChatList() == null || record.getChatList().isEmpty()) {
			activity.setViewByStatus(EMPTY_VIEW);
			return;
		}
		activity.setViewByStatus(SUCCESS_VIEW);
		activity.mAdapter = new OnlineChatHistoryAdapter(record.getChatList(), record.getDocName(), record.getPatName(), record.getDocHeadPhoto());
		activity.historyListView.setAdapter(activity.mAdapter);
	}

	static View access$100(OnlineChatHistoryActivity activity) {
		activity.endProgress();
		return activity.setViewByStatus(FAIL_VIEW);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	public boolean getIntentData(){
		if (getIntent()!=null){
			Intent intent = getIntent();
			// Whichever way this runs, consId ends non-null: a missing extra reads as 0, and with
			// no intent at all the check below sets 0.
			consId = intent.getLongExtra("consId",0);
			title = intent.getStringExtra("title");
		}
		if (consId == null){
			consId = 0L;
		}
		return true;
	}

	@Override
	public void onUserLogout() { this.finish(); }

	public void getRecordHttp(){
		// Each request shows progress, and both outcomes end it: access$000 on success and
		// access$100 on failure.
		startProgress();
		ConsultationRequestManager.getOrderChatRecord(this, consId, new OnlineChatHistoryActivity$1(this));
	}
	
}
