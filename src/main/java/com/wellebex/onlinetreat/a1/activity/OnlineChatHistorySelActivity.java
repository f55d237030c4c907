/*
 * Lets the user tick messages from a patient's IM conversation and put the consultation into the
 * pool with those messages as its records. initLayout needs a consultation id from the intent; it
 * then attaches the list adapter and pulls the first page of history. onGetHistoryMessage puts
 * each page above the rows already listed, and scrolling to the top pulls the next older page from
 * the last message time. Each tap rebuilds selHisList from the list's checked positions. The
 * confirm menu leads to poolInHttps, which sends that list as JSON; on success the screen returns
 * RESULT_OK and closes.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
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
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import android.util.SparseBooleanArray;

import com.alibaba.fastjson.JSON;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.core.util.Handler_String;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.util.OnlinetreatChatUtil;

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
	/**
	 * Start time of the first pull only; every later pull passes lastMsgTime instead.
	 */
	private long pullTime = 0L;
	/**
	 * Time reported with the last page received; the next older page is pulled from it.
	 */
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
	/**
	 * Set by the first page. Until then the scroll listener pulls nothing, and it decides whether
	 * a page scrolls to the bottom or keeps the old top row.
	 */
	private boolean isFirstPullHistory = false;
	private boolean haveMoreData = true;//判断是否还有多页的数据
	private MaterialDialog poolInDialog;
	private long usId;

	/**
	 * Rebuilt on every tap from the checked rows, so it holds whatever is ticked when the pool
	 * request is sent.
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
		// Without a consultation id the screen sets up nothing: no toolbar, adapter or pull.
		if(!getIntentData()){
			return;
		}
		setWellebexToolBar(wellebexToolBar);
		multimediaMessageListAdapter = new ListViewDataAdapter<>(new OnlineChatHistorySelActivity$1(this));
		multimediaMessageList.setAdapter(multimediaMessageListAdapter);
		initViewData();

	}
	private void initViewData(){
		userImAccount = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_SESSION_ID);
		patName = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME);
		// Derived from consType, so getIntentData must have run before this.
		classType = OnlinetreatChatUtil.getClassTypeForConsType(consType);
		wellebexToolBar.setTitle(R.string.wellebex_onlinetreat_history_sel_title);
		// the list keeps the ticks: a tapped row is checked, tapped again it is not
		multimediaMessageList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		multimediaMessageList.setOnItemClickListener(itemClickListener);
		multimediaMessageList.setOnScrollListener(new ListScrollListener());
		pullMessageList(pullTime);
	}

	private boolean getIntentData(){
		if (getIntent()!=null){
			Intent intent = getIntent();
			consType = intent.getStringExtra("consType");
			// Missing extras become empty strings, so the check below compares against "" rather
			// than null.
			if (consType == null){
				consType = "";
			}
			consId = intent.getStringExtra("consId");
			if (consId == null){
				consId = "";
			}
			patId = intent.getLongExtra("patId", 0);
		}
		// An empty consultation id makes initLayout stop.
		if ("".equals(consId)){
			return false;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.a1_onlinetreat_menu_history_sel, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the confirm item goes to the toolbar listener; every other item falls through to
		// the base class.
		return item.getItemId() == R.id.confirmMenu ? onMenuItemClickListener.onMenuItemClick(item) : super.onOptionsItemSelected(item);
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onGetHistoryMessage(final List<MultimediaChatMsgEntity<Object>> list, final boolean isMore, final long mesTime) {
		// The progress bar doubles as the in-flight flag that the scroll listener checks, so it is
		// hidden as soon as a page arrives.
		mulpbloadPb.setVisibility(View.GONE);
		haveMoreData = isMore;
		lastMsgTime = mesTime;
		List<MultimediaChatMsgEntity<Object>> all = new ArrayList<MultimediaChatMsgEntity<Object>>();
		// Only this conversation's messages are kept; each item's data must be a
		// BaseCustomMessageEntity for the cast.
		for (MultimediaChatMsgEntity<Object> item : list) {
			BaseCustomMessageEntity message = (BaseCustomMessageEntity) item.getData();
			if (isCurrentMessage(message.getSessionId(), message.getSessionId())) {
				all.add(item);
			}
		}
		// added is the number of new rows placed above the old ones; for example, 20 new rows over
		// 30 listed move a tick at position 3 to position 23.
		int added = all.size();
		all.addAll(multimediaMessageListAdapter.getDataList());
		// older rows go on top: the ticks of the rows already listed move down with them
		SparseBooleanArray checked = multimediaMessageList.getCheckedItemPositions().clone();
		multimediaMessageList.clearChoices();
		for (int i = 0; i < checked.size(); i++) {
			multimediaMessageList.setItemChecked(checked.keyAt(i) + added, checked.valueAt(i));
		}
		// The data is refreshed after the ticks are shifted, so rows and ticks line up.
		multimediaMessageListAdapter.refreshDataList(all);
		// The first page jumps to its newest, last row. Later pages keep the user's place: the
		// first row listed before, now at index added.
		if (!isFirstPullHistory) {
			isFirstPullHistory = true;
			multimediaMessageList.setSelection(all.size() - 1);
		} else {
			multimediaMessageList.setSelection(added);
		}
	}

	private class ListScrollListener implements AbsListView.OnScrollListener{

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// A pull needs all of these: the top row in view, some rows, more data reported, the
			// first page received and no pull in progress. onScroll fires often, and the progress
			// bar check keeps pulls to one at a time.
			if (firstVisibleItem == 0 && totalItemCount > 0 && haveMoreData && isFirstPullHistory
					&& mulpbloadPb.getVisibility() != View.VISIBLE) {
				pullMessageList(lastMsgTime);
			}
		}

	}

	private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
		@Override
		public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
			// the chosen rows, oldest first, as the records the triage case carries
			selHisList.clear();
			SparseBooleanArray checked = multimediaMessageList.getCheckedItemPositions();
			for (int i = 0; i < multimediaMessageListAdapter.getCount(); i++) {
				if (checked.get(i)) {
					MultimediaChatMsgEntity<Object> item = multimediaMessageListAdapter.getItem(i);
					selHisList.add(OnlinetreatChatUtil.paserToRecordEntityRes((BaseCustomMessageEntity) item.getData(), item.getMessageSourceType()));
				}
			}
		}
	};

	private void pullMessageList(long pullTime){
		// With no IM account there is nothing to pull; the bar is hidden and no callback will
		// come.
		if (Handler_String.isEmpty(userImAccount)) {
			mulpbloadPb.setVisibility(View.GONE);
			return;
		}
		mulpbloadPb.setVisibility(View.VISIBLE);
		// The page comes back to onGetHistoryMessage, with this activity as the callback.
		MultimediaIMForNeteaseController.getInstance().pullMessageHistory(userImAccount, pullTime,
				OnlinetreatChatContants.IM_HISTORY_PAGE_SIZE, this);
	}

	/**
	 * A message of this patient's conversation: one side of it is the patient's IM account.
	 */
	private boolean isCurrentMessage(String patientsId, String doctorId){
		// Returns false whenever the account is missing, so a null account matches nothing.
		return userImAccount != null && (userImAccount.equals(patientsId) || userImAccount.equals(doctorId));
	}

	private void poolInHttps(){
		// The chosen records go as a JSON string. On success OnlineChatHistorySelActivity$4 shows
		// a toast, sets RESULT_OK and finishes.
		ConsultationRequestManager.poolInConsult(this, consId, consType, JSON.toJSONString(selHisList), new OnlineChatHistorySelActivity$4(this));
	}

	/**
	 * Static bridges for the helper classes: the first hands out the selection list itself, the
	 * second stores the dialog and returns it, and the third sends the pool request.
	 */
	static List<ChatMsgRes> access$000(OnlineChatHistorySelActivity activity) {
		return activity.selHisList;
	}

	static MaterialDialog access$102(OnlineChatHistorySelActivity activity, MaterialDialog dialog) {
		activity.poolInDialog = dialog;
		return dialog;
	}

	static void access$200(OnlineChatHistorySelActivity activity) {
		activity.poolInHttps();
	}

	/**
	 * Listener for the confirm item; onOptionsItemSelected calls it directly.
	 */
	private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new OnlineChatHistorySelActivity$3(this);

}
