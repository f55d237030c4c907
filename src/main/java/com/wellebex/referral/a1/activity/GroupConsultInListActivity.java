package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * List screen of group consultations. It implements PagedListDataHandler so the paged data model
 * can ask it for each page through loadData, and IUserStatusListener to get login and logout
 * callbacks.
 */
public class GroupConsultInListActivity extends WellebexBaseActivity implements IUserStatusListener,
		PagedListDataModel.PagedListDataHandler {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView groupConsultInListView;

	private PagedListViewDataAdapter<GroupConsultDetailRes> mAdapter;
	private PagedListDataModel<GroupConsultDetailRes> pagedListDataModel;
	private List<MessageContentResDB> msgList;
	private View emptyView;
	private int PAGE_SIZE;

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{5711, 1});
		}

		@Override
		public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
	};

	static {
		// Runs once when the class is initialized, so always before any of the native methods
		// below can be called.
		fixHelper.fixfunc(new int[]{3659, 3660, 3661, 3662, 3663, 3664, 3665});
	}

	@Override
	native protected int getLayoutId();

	@Override
	native protected void initLayout();

	private native void initAdapter();

	@Override
	native protected void onDestroy();

	@Override
	native public void onUserLogin();

	@Override
	native public void onUserLogout();

	/**
	 * Each call asks for one page. pageIndex and pageLimit give its position and size.
	 */
	@Override
	native public void loadData(int pageIndex, int pageLimit, boolean manual);


}
