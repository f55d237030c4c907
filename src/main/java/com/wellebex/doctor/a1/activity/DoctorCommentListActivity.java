/*
 * Lists DocCommentRes rows page by page, with pull-to-refresh and load-more, and opens
 * DoctorCommentDetailActivity for a tapped row. The activity is the PagedListDataHandler of its
 * model: loadData sends each page request, and CommentLoadListener writes the reply back through
 * the package getters. The full row object travels to the detail screen as an intent extra.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.request.DocCommentListReq;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocCommentRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 点评列表
 */
public class DoctorCommentListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {

	@InjectView
	private Toolbar wellebexToolBar;

	// 下拉刷新,上拉加载
	@InjectView
	private RefreshAndMoreListView docRefreshListView;

	// 点评列表适配器
	private PagedListViewDataAdapter<DocCommentRes> mAdapter;

	// 分页数据Model,用于异步加载分页数据
	private PagedListDataModel<DocCommentRes> pageListDataModel;

	//分页数据信息，用于异步加载分页数据，指定每页读取多少条记录
	private int PAGE_SIZE = SystemConfig.DEFAULT_PAGE_SIZE;

	// 供同包的回调类访问
	PagedListDataModel<DocCommentRes> getPageListDataModel() {
		return pageListDataModel;
	}

	PagedListViewDataAdapter<DocCommentRes> getPagedAdapter() {
		return mAdapter;
	}

	RefreshAndMoreListView getDocRefreshListView() {
		return docRefreshListView;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// ----------------------------------- 生 命 周 期 -------------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected int getLayoutId() {
		return R.layout.a1_doc_activity_comment_list;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void initLayout() {

		// 更新"上拉加载更多"数据(mListViewData)
		docRefreshListView.setOnLoadListener(new RefreshAndMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// 加载下一页数据
				pageListDataModel.loadData();
			}
		});
		// 更新"下拉刷新"数据(mListViewData)
		docRefreshListView.setOnRefreshListener(new RefreshAndMoreListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				pageListDataModel.firstLoadData();
			}
		});
		docRefreshListView.setOnItemClickListener(itemClickListener);



		// initListAdapter creates pageListDataModel, which the refresh and load-more listeners set
		// above read each time they fire.
		initListAdapter();
		initViewData();
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// ----------------------------------------- 业 务 方 法 ---------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	// 初始化列表适配器
	private void initListAdapter() {
		// 使用ListView的ViewHolder方式适配数据

		mAdapter = new PagedListViewDataAdapter<DocCommentRes>(new CommentListViewHolderCreator(this));
		// 分页数据Model
		pageListDataModel = new PagedListDataModel<DocCommentRes>(this);
		// 添加分页信息
		pageListDataModel.setPageSize(PAGE_SIZE);
		// 外部传递，用来更改数据源，通知 adapter 刷新数据
		mAdapter.setListDataModel(pageListDataModel);
		// ListView添加适配器
		docRefreshListView.setAdapter(mAdapter);
		// 异步加载第一页
		pageListDataModel.firstLoadData();

	}

	private void initViewData(){
	}

	// 加载更多列表数据(分页)
	@Override
	public void loadData(int startNumber, int size ,boolean isRefresh) {
		// startNumber and size go into the request unchanged as the page and page size. Each call
		// builds its own service, request and listener, and the listener holds that call's
		// isRefresh.
		DoctorService doctorService = new DoctorService();
		DocCommentListReq req= new DocCommentListReq();
		req.setPage(startNumber);
		req.setPageSize(size);
		CommentLoadListener listener = new CommentLoadListener(DoctorCommentListActivity.this, isRefresh);
		doctorService.getCommentList(req,listener);
	}


	//////////////////////////////////////////////////////////////////////////////////////////////////
	// -------------------------------------- 用 户 状 态 监 听 （登录/登出）------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// Logout requests the login screen, then closes this one.
		toLoginJumpIntent();
		finish();
	}


	private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
		@Override
		public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
			if(parent == null || view == null) return;
			// Shifted down by one, so list position 1 is adapter item 0. Position 0 and positions
			// past the last item are dropped by the check below.
			position = position - 1;
			// 点击有效位置(不是footer和header)
			if(mAdapter == null || position < 0 || position >= mAdapter.getCount()) return;
			DocCommentRes itemData = (DocCommentRes)mAdapter.getItem(position);
			if(itemData == null) return;
			// A row needs a non-empty consId to be opened.
			String consId = itemData.getConsId();
			if(itemData == null || StringUtils.isEmpty(consId)) return;
			Intent intent = new Intent(DoctorCommentListActivity.this, DoctorCommentDetailActivity.class);
			// The whole DocCommentRes is put in as an extra under KEY_DOCTOR_COMMENT, and the
			// detail screen reads it back with getSerializable.
			intent.putExtra(ConstDefine.KEY_DOCTOR_COMMENT, itemData);
			startActivity(intent);
		}

	};

}
