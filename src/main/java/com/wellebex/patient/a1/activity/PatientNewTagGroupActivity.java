package com.wellebex.patient.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.patient.a1.event.PatientTagGroupEvent;

/**
 * Paged tag-group list. As a PagedListDataHandler, its paging goes through loadData(page,
 * pageSize, isRefresh).
 */
public class PatientNewTagGroupActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private View patNewTagLayout;
	@InjectView
	private RefreshAndMoreListView patTagListView;
	/**
	 * TAG_GROUP_MAX and PAGE_SIZE are non-final instance ints despite their constant-style names,
	 * and both read 0 until assigned.
	 */
	private int TAG_GROUP_MAX;
	private PagedListViewDataAdapter<TagVoRes> mAdapter;
	private PagedListDataModel<TagVoRes> pageListDataModel;
	private int PAGE_SIZE;
	private boolean needRefresh = true;

	// 注册热修复提供的 native 方法实现
	static {
		// Lists 11 consecutive ids (5046 to 5056) against the 11 native methods here, counting
		// both onEventMainThread overloads.
		fixHelper.fixfunc(new int[]{5046, 5047, 5048, 5049, 5050, 5051, 5052, 5053, 5054, 5055, 5056});
	}

	@Override
	protected native void initLayout();

	@Override
	protected native int getLayoutId();

	private native void initViewData();

	private native void initListAdapter();

	@Override
	public native void loadData(int page, int pageSize, boolean isRefresh);


	@Override
	protected native void onDestroy();

	@Override
	public native void onResume();

	/**
	 * The two overloads differ only by event type, so the argument's static type picks which one
	 * runs.
	 */
	public native void onEventMainThread(PatientStoredEvent event);

	public native void onEventMainThread(PatientTagGroupEvent event);

	@Override
	public native void onUserLogout();

	@Override
	public native void onUserLogin();
}
