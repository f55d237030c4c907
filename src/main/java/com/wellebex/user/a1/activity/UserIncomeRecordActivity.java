/*
 * Shows income records as a paged list driven by PagedListDataModel. initLayout reads the page
 * size from resources before initViewData builds the model and adapter, since the model is created
 * with that size. The model calls loadData for each page; loadData posts a request whose listener
 * hands the rows back to the model and then asks the adapter to redraw and show the load status.
 */
package com.wellebex.user.a1.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocIncomeDetailListRes;
import com.wellebex.netbus.a1.response.doctor.DocIncomeDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.viewholder.UserIncomeRecordViewHolder;

import java.util.List;

/**
 * 用户查看收益记录的界面
 * 
 */
public class UserIncomeRecordActivity extends WellebexBaseActivity implements IUserStatusListener,
		PagedListDataModel.PagedListDataHandler {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView incomeRecordListView; // 收益记录的List
	private int PAGE_SIZE;
	private PagedListDataModel<DocIncomeDetailRes> pageListDataModel;
	private PagedListViewDataAdapter<DocIncomeDetailRes> mAdapter;

	@Override
	protected void initLayout() {
		setContentViewAndInjectViews(getLayoutId());
		wellebexToolBar.setTitle("收益记录");
		// Read before initViewData because initAdapter passes this value to the PagedListDataModel
		// constructor; reading it later would build the model with 0.
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
		initViewData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_income_record_activity;
	}

	public  void onUserLogin() {

    }

	public  void onUserLogout() {

    }

	private void initViewData() {
		initAdapter();
		this.incomeRecordListView.setAdapter(this.mAdapter);
		// Starts the first load; setShouldRefreshOnResume(true) in initAdapter also makes the
		// adapter refresh again on each resume.
		this.mAdapter.reLoadRefresh();
	}

	@SuppressLint("InflateParams")
	private void initAdapter() {
		this.pageListDataModel = new PagedListDataModel<DocIncomeDetailRes>(PAGE_SIZE);
		this.pageListDataModel.setPageListDataHandler(this);
		this.mAdapter = new PagedListViewDataAdapter<DocIncomeDetailRes>(this.pageListDataModel, this.incomeRecordListView, new UserIncomeRecordViewHolderCreator(this));
		this.mAdapter.setShouldRefreshOnResume(true);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public  void loadData(int page, int pageSize, boolean isRefresh) {
        // Sends the PAGE_SIZE field, not the pageSize argument, as the size, and gives the
        // listener isRefresh so it can pass the same flag back to the model and adapter.
        RequestController.doGetDocIncomeDetailList(this, page, PAGE_SIZE, HdsConstants.PAGE_SIZE_INFINITE, new UserIncomeRecordHttpListener(this, isRefresh));
    }

	static class UserIncomeRecordViewHolderCreator implements ViewHolderCreator<DocIncomeDetailRes> {

		final UserIncomeRecordActivity activity;

		UserIncomeRecordViewHolderCreator(UserIncomeRecordActivity paramUserIncomeRecordActivity) {
			this.activity = paramUserIncomeRecordActivity;
		}

		@Override
		public  ViewHolderBase<DocIncomeDetailRes> createViewHolder(int position) {
			// Ignores position and returns a new holder each time, so every row uses the same
			// holder type.
			return new UserIncomeRecordViewHolder(activity);
		}
	}

	static class UserIncomeRecordHttpListener implements IHttpRequestListener<DocIncomeDetailListRes> {

		final UserIncomeRecordActivity activity;
		final boolean isRefresh;

		UserIncomeRecordHttpListener(UserIncomeRecordActivity paramUserIncomeRecordActivity, boolean paramBoolean) {
			this.activity = paramUserIncomeRecordActivity;
			this.isRefresh = paramBoolean;
		}

		@Override
		public void onFail(String errorCode, String msg) {
	        activity.pageListDataModel.loadFail();
	    }

		@Override
		public void onSuccess(DocIncomeDetailListRes docIncomeDetailListRes, List<DocIncomeDetailListRes> paramList, String message) {
	        // A null body, a null list or an empty list all count as a success with no rows, a
	        // total of 0, page 0 and isRefresh false.
	        if (docIncomeDetailListRes != null
	                && docIncomeDetailListRes.getIncomeList() != null
	                && docIncomeDetailListRes.getIncomeList().size() != 0) {
	            List<DocIncomeDetailRes> localList = docIncomeDetailListRes.getIncomeList();
	            activity.pageListDataModel.loadSuccess(localList, docIncomeDetailListRes.getPageTotalRow(), docIncomeDetailListRes.getCurrentPage(),
	                    isRefresh);
	        } else {
	            activity.pageListDataModel.loadSuccess(null, 0, 0, false);
	        }
	        // Runs in both branches, so the list and its status view reflect the latest result.
	        activity.mAdapter.reLoadRefreshAndShowLoadResultStatus(WellebexJTApplication.getInstance(), activity, isRefresh);
	    }
	}
}
