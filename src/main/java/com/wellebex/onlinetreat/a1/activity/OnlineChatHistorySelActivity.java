package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaPullHistoryCallBack;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.netbus.a1.response.consult.ChatMsgRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatHistorySelActivity extends WellebexBaseActivity implements IUserStatusListener, MultimediaPullHistoryCallBack {

	@InjectView
	private ListView multimediaMessageList;
	@InjectView
	private ProgressBar mulpbloadPb;
	@InjectView
	private Toolbar wellebexToolBar;

	private ListViewDataAdapter<MultimediaChatMsgEntity<Object>> multimediaMessageListAdapter;

	//参数
	private String userImAccount;
	private String consType;
	private String consId;
	private long pullTime = 0L;
	private long lastMsgTime;
	private long patId;
	private String patName;
	private String createTime;
	private String finishTime;
	private String expireTime;
	private MessageEnums.MessageIdentityEnum classType;
	private long relationId;
	private boolean isReadLocalInfo = false;//是否只读
	private boolean isFromPatDetail=false;
	private boolean isFromDocDetail=false;
	private boolean isFirstPullHistory = false;
	private boolean haveMoreData = true;//判断是否还有多页的数据
	private MaterialDialog poolInDialog;
	private long usId;

	/**
	 * Starts as an empty list, never null.
	 */
	private List<ChatMsgRes> selHisList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_multimedia_chat_histroy_sel;
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	protected void initLayout() {
		// Setup stops here when the intent gives no usable consId, so the toolbar and list adapter
		// stay unset.
		if(!getIntentData()){
			return;
		}
		setWellebexToolBar(wellebexToolBar);
		// The adapter must exist and be attached to the list before initViewData runs.
		multimediaMessageListAdapter = new ListViewDataAdapter<>(new OnlineChatHistorySelActivity$1(this));
		multimediaMessageList.setAdapter(multimediaMessageListAdapter);
		initViewData();

	}
	private void initViewData(){
	}

	/**
	 * Returns false when consId is missing or empty; consType falls back to "" and patId to 0.
	 */
	private boolean getIntentData(){
		if (getIntent()!=null){
			Intent intent = getIntent();
			consType = intent.getStringExtra("consType");
			// Null extras are turned into "" so the later equals checks and string use need no
			// null test.
			if (consType == null){
				consType = "";
			}
			consId = intent.getStringExtra("consId");
			if (consId == null){
				consId = "";
			}
			patId = intent.getLongExtra("patId", 0);
		}
		// An empty consId rejects the whole screen setup.
		if ("".equals(consId)){
			return false;
		}
		return true;
	}

	@Override
	public void onUserLogout() {

	}

	@Override
	public void onGetHistoryMessage(final List<MultimediaChatMsgEntity<Object>> list, final boolean isMore, final long mesTime) {
	}

	private class ListScrollListener implements AbsListView.OnScrollListener{

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

	}

	private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
		@Override
		public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {

		}
	};

	private void pullMessageList(long pullTime){}

	/**
	 * Returns false for any pair of ids.
	 */
	private boolean isCurrentMessage(String patientsId, String doctorId){
		return false;
	}

	private void poolInHttps(){}

	private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener(){
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Every toolbar menu click is reported as handled.
			return true;
		}
	};

}
