package com.wellebex.onlinetreat.a1.activity;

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
	protected void initLayout() {}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	/**
	 * Always returns true, so this screen never refuses its intent; a missing consId ends up as 0.
	 */
	public boolean getIntentData(){
		if (getIntent()!=null){
			Intent intent = getIntent();
			// getLongExtra gives 0 for an absent extra, so consId is non-null whenever an intent
			// exists.
			consId = intent.getLongExtra("consId",0);
			title = intent.getStringExtra("title");
		}
		// consId is only still null here when there was no intent.
		if (consId == null){
			consId = 0L;
		}
		return true;
	}

	@Override
	public void onUserLogout() { this.finish(); }

	public void getRecordHttp(){}
	
}
