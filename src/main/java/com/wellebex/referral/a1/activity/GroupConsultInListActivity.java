/*
 * Shows the incoming group consultations as a paged, pull-to-refresh list and opens a
 * consultation's detail screen on tap. initAdapter wires a PagedListViewDataAdapter to a
 * PagedListDataModel that has this activity as its handler. loadData fetches pages through
 * GroupConsultRequestManager, and GroupConsultInListActivity$3 writes each answer back through the
 * package-private getters. Unread group-consultation messages are read from the local database
 * once, at setup, and tapping a row marks the messages that refer to its request as read.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;
import java.util.regex.Pattern;

public class GroupConsultInListActivity extends WellebexBaseActivity implements IUserStatusListener,
		PagedListDataModel.PagedListDataHandler {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView groupConsultInListView;

	private PagedListViewDataAdapter<GroupConsultDetailRes> mAdapter;
	private PagedListDataModel<GroupConsultDetailRes> pagedListDataModel;
	/**
	 * Unread group-consultation messages, read once in initAdapter and not reloaded while the
	 * activity lives.
	 */
	private List<MessageContentResDB> msgList;
	private View emptyView;
	/**
	 * Rows per page, read from resources in initLayout before the model is built.
	 */
	private int PAGE_SIZE;

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{5711, 1});
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Header rows shift list positions, so the header count is subtracted; a tap on a
			// header or past the data gives an out-of-range index and is ignored.
			int index = position - groupConsultInListView.getHeaderViewsCount();
			if (index < 0 || index >= mAdapter.getCount()) {
				return;
			}
			GroupConsultDetailRes item = mAdapter.getItem(index);
			for (MessageContentResDB msg : msgList) {
				// Looks for the request id as a number after "ctrId": in the message's JSON text;
				// the lookahead blocks prefix matches, so for ctrId 12 the text "ctrId":123 is
				// skipped while "ctrId":12, is marked read.
				if (msg.getContent() != null && Pattern.compile("\"ctrId\":" + item.getCtrId() + "(?!\\d)").matcher(msg.getContent()).find()) {
					MessageDataBaseUtils.updateMsgStateByMessageId(msg.getMessageId());
				}
			}
			Intent intent = new Intent(GroupConsultInListActivity.this, GroupConsultInDetailActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, item.getCtId());
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, item.getCtrId());
			startActivity(intent);
		}
	};

	static {
		// Runs once when the class is initialized, so always before any of the methods
		// below can be called.
		fixHelper.fixfunc(new int[]{3659, 3660, 3661, 3662, 3663, 3664, 3665});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_referral_activity_group_consult_in_list;
	}

	@Override
	protected void initLayout() {
		// PAGE_SIZE must be read before initAdapter, which hands it to the model.
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
		wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_in_list);
		setWellebexToolBar(wellebexToolBar);
		emptyView = findViewById(R.id.emptyView);
		groupConsultInListView.setEmptyView(emptyView);
		initAdapter();
	}

	PagedListDataModel<GroupConsultDetailRes> getPagedListDataModel() {
		return pagedListDataModel;
	}

	RefreshAndMoreListView getGroupConsultInListView() {
		return groupConsultInListView;
	}

	private void initAdapter() {
		msgList = MessageDataBaseUtils.getGroupConsUnreadMsgRes();
		mAdapter = new PagedListViewDataAdapter<GroupConsultDetailRes>(new GroupConsultInListActivity$1(this));
		pagedListDataModel = new PagedListDataModel<GroupConsultDetailRes>(this);
		pagedListDataModel.setPageSize(PAGE_SIZE);
		mAdapter.setListDataModel(pagedListDataModel);
		groupConsultInListView.setAdapter(mAdapter);
		groupConsultInListView.setOnRefreshAndLoadMoreListener(this);
		groupConsultInListView.setOnItemClickListener(itemClickListener);
		// The model was given this activity as its PagedListDataHandler, and that handler's
		// loadData is what fetches the pages.
		pagedListDataModel.firstLoadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onUserLogin() {
		// A fresh login reloads the list from its first page.
		pagedListDataModel.firstLoadData();
	}

	@Override
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}

	@Override
	public void loadData(int pageIndex, int pageLimit, boolean manual) {
		// Each request gets its own listener carrying the manual flag, which that listener treats
		// as its refresh flag.
		GroupConsultRequestManager.getConsInList(this, pageIndex, pageLimit, new GroupConsultInListActivity$3(this, manual));
	}


}
