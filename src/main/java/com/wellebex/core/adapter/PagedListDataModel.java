package com.wellebex.core.adapter;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.app.Ioc;

import java.util.List;

/**
 * 带分页的listData模型
 */
public class PagedListDataModel<T> {
	/**
	 * Holds paging state; built in the constructor from the page size.
	 */
	protected ListPageInfo<T> mListPageInfo;
	private PagedListDataHandler mPagedListDataHandler;
	/**
	 * The adapter that shows this model's rows; told when they change. May be null.
	 */
	private PagedListViewDataAdapter<T> mAdapter;

	/**
	 * loadData mode: the app asked (resume, a new message), not the user's pull.
	 */
	public static final int LOAD_MODE_AUTO = 0;

	static {
		fixHelper.fixfunc(new int[]{4701, 4702, 4703, 4704, 4705, 4706, 4707, 4708, 4709, 4710});
	}
	
	/**
	 * Called to fetch rows: startRowNo is the page wanted (pages count from 1), resultCount the page
	 * size, isFirstPage marks a reload. The answer comes back through addRequestResult or
	 * loadSuccess (rows), loadComplete (request over) or loadFail.
	 */
	public static interface PagedListDataHandler{
		public void loadData(int startRowNo, int resultCount, boolean isFirstPage);
	}
	
	/**
	 * mPagePerNum is the page size passed to ListPageInfo.
	 */
	public PagedListDataModel(int mPagePerNum){
		mListPageInfo = new ListPageInfo<T>(mPagePerNum);
	}

	/**
	 * The page size is wellebex_default_page_size until setPageSize.
	 */
	public PagedListDataModel(PagedListDataHandler handler) {
		this(Ioc.getIoc().getApplication().getResources().getInteger(R.integer.wellebex_default_page_size));
		mPagedListDataHandler = handler;
	}

	/**
	 * Joined to the adapter that shows the rows; loadFirstPage starts the first page at once.
	 */
	public PagedListDataModel(PagedListDataHandler handler, PagedListViewDataAdapter<T> adapter, boolean loadFirstPage) {
		this(handler);
		mAdapter = adapter;
		if (adapter != null) {
			adapter.setDataModel(this);
		}
		if (loadFirstPage) {
			queryFirstPage();
		}
	}

	void setAdapter(PagedListViewDataAdapter<T> adapter) {
		mAdapter = adapter;
	}

	public void setPageSize(int pageSize) {
		mListPageInfo.setPageSize(pageSize);
	}

	/** Same as queryFirstPage. */
	public void firstLoadData() {
		queryFirstPage();
	}

	/** Same as queryNextPage. */
	public void loadData() {
		queryNextPage();
	}

	/** The first page again. */
	public void loadData(int mode) {
		loadData(mode, true);
	}

	/**
	 * isRefresh: the first page again, else the next page.
	 */
	public void loadData(int mode, boolean isRefresh) {
		if (isRefresh) {
			queryFirstPage();
		} else {
			queryNextPage();
		}
	}

	/**
	 * The rows of page currentPage arrived; total is the number of rows the server has.
	 */
	public void loadSuccess(List<T> dataList, int total, int currentPage, boolean isRefresh) {
		mListPageInfo.setTotal(total);
		addRequestResult(dataList, currentPage, isRefresh || currentPage <= 1);
	}

	/**
	 * The request is over (its rows, if any, came through addRequestResult).
	 */
	public void loadComplete() {
		mListPageInfo.unlock();
		notifyAdapter();
	}

	private void notifyAdapter() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	public void setPageListDataHandler(PagedListDataHandler mPagedListDataHandler) {
		this.mPagedListDataHandler = mPagedListDataHandler;
	}

	public void queryFirstPage() {
		doQueryDataInner(false);
	}

	public void queryNextPage() {
		if (hasMore()) {
			doQueryDataInner(true);
		}
	}

	public ListPageInfo<T> getListPageInfo() {
		return mListPageInfo;
	}

    public boolean hasMore() {
        return mListPageInfo.hasMore();
    }

    public boolean isEmpty() {
        return mListPageInfo.isEmpty();
    }

	/**
	 * isRest marks whether the result replaces the list or is added after it.
	 */
	public void addRequestResult(List<T> dataList, int prePageNum, boolean isRest) {
		mListPageInfo.updateListInfo(dataList, prePageNum, isRest);
		mListPageInfo.unlock();
		notifyAdapter();
	}
	
	public void loadFail() {
		mListPageInfo.unlock();
	}

	private void doQueryDataInner(boolean isAppend) {
		if (!checkPageInfo() || !mListPageInfo.tryEnterLock()) {
			return;
		}
		int page = isAppend ? mListPageInfo.getPage() + 1 : 1;
		mPagedListDataHandler.loadData(page, mListPageInfo.getPageSize(), !isAppend);
	}

	private boolean checkPageInfo() {
		return mListPageInfo != null && mPagedListDataHandler != null;
	}
	
}
