package com.wellebex.core.adapter;

import com.ali.fixHelper;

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

	static {
		fixHelper.fixfunc(new int[]{4701, 4702, 4703, 4704, 4705, 4706, 4707, 4708, 4709, 4710});
	}
	
	/**
	 * Called to fetch rows: startRowNo is the first row, resultCount the number wanted,
	 * isFirstPage marks a reload.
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

	public native void setPageListDataHandler(PagedListDataHandler mPagedListDataHandler);

	public native void queryFirstPage();

	public native void queryNextPage();

	public native ListPageInfo<T> getListPageInfo();

    public native boolean hasMore();

    public native boolean isEmpty();

	/**
	 * isRest marks whether the result replaces the list or is added after it.
	 */
	public native void addRequestResult(List<T> dataList, int prePageNum, boolean isRest);
	
	public native void loadFail();

	private native void doQueryDataInner(boolean isAppend);

	private native boolean checkPageInfo();
	
}
