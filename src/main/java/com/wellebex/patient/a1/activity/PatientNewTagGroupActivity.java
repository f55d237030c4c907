/*
 * Lists the doctor's tag groups page by page, with a header row for making a new group. initLayout
 * registers with EventBus, reads the page size and group limit from resources, and links the
 * adapter, the PagedListDataModel and the list view. The model, given this activity as handler,
 * asks for pages through loadData, which sends one request per page with its own
 * PatientNewTagGroupRequestListener. The list reloads on resume while needRefresh is set: it
 * starts true for the first load, and either event sets it again.
 */
package com.wellebex.patient.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.patient.a1.event.PatientTagGroupEvent;

public class PatientNewTagGroupActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private View patNewTagLayout;
	@InjectView
	private RefreshAndMoreListView patTagListView;
	/**
	 * Upper bound on groups, checked by PatientNewTagGroupClickListener against the list total; it
	 * is 0 until initViewData reads it.
	 */
	private int TAG_GROUP_MAX;
	private PagedListViewDataAdapter<TagVoRes> mAdapter;
	private PagedListDataModel<TagVoRes> pageListDataModel;
	/**
	 * Must be read before initListAdapter hands it to the model, which is why initViewData runs
	 * first.
	 */
	private int PAGE_SIZE;
	/**
	 * Starts true so that the first onResume loads page one.
	 */
	private boolean needRefresh = true;

	// 向热修复运行时登记本类的方法编号
	static {
		// Lists 11 consecutive ids (5046 to 5056) against the 11 methods here the packer stripped, counting
		// both onEventMainThread overloads.
		fixHelper.fixfunc(new int[]{5046, 5047, 5048, 5049, 5050, 5051, 5052, 5053, 5054, 5055, 5056});
	}

	// 供同包的监听类访问
	PagedListDataModel<TagVoRes> pageListDataModel() {
		return pageListDataModel;
	}

	PagedListViewDataAdapter<TagVoRes> adapter() {
		return mAdapter;
	}

	RefreshAndMoreListView listView() {
		return patTagListView;
	}

	int tagGroupMax() {
		return TAG_GROUP_MAX;
	}

	@Override
	protected void initLayout() {
		EventBus.getDefault().register(this);
		initViewData();
		initListAdapter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_patient_activity_new_tag_group;
	}

	private void initViewData() {
		TAG_GROUP_MAX = getResources().getInteger(R.integer.pat_tag_group_max);
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
		wellebexToolBar.setTitle(R.string.pat_tag_group_title);
		patNewTagLayout.setOnClickListener(new PatientNewTagGroupClickListener(this));
	}

	private void initListAdapter() {
		mAdapter = new PagedListViewDataAdapter<TagVoRes>(new PatientNewTagGroupViewHolderCreator(this));
		pageListDataModel = new PagedListDataModel<TagVoRes>(this);
		pageListDataModel.setPageSize(PAGE_SIZE);
		mAdapter.setListDataModel(pageListDataModel);
		patTagListView.setAdapter(mAdapter);
		patTagListView.setOnRefreshAndLoadMoreListener(this);
		patTagListView.setOnItemClickListener(new PatientNewTagGroupItemClickListener(this));
	}

	@Override
	public void loadData(int page, int pageSize, boolean isRefresh) {
		// isRefresh is kept in the listener, which uses it to choose the page number of the
		// answer.
		PatientRequestManager.getTagList(this, page, pageSize, new PatientNewTagGroupRequestListener(this, isRefresh));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Groups changed elsewhere (members, a new group) are read again when the list shows.
		if (needRefresh) {
			// Cleared before loading, so an event arriving during the load marks a later reload.
			needRefresh = false;
			pageListDataModel.firstLoadData();
		}
	}

	public void onEventMainThread(PatientStoredEvent event) {
		// Only marks the list; the reload waits for the next onResume, so several events while
		// this screen is hidden lead to one reload.
		needRefresh = true;
	}

	public void onEventMainThread(PatientTagGroupEvent event) {
		needRefresh = true;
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
