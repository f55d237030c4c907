package com.wellebex.core.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state of a list: the rows loaded so far, the page size, the last page loaded (pages
 * count from 1, 0 = none yet), the total the server reported (-1 = unknown) and whether a
 * request is under way.
 */
public class ListPageInfo<T> {

    private final List<T> mDataList = new ArrayList<T>();
    private int mPageSize;
    private int mPage = 0;
    private int mTotal = -1;
    private boolean mLastPageFull = true;
    private boolean mBusy;

    public ListPageInfo(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPage() {
        return mPage;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getSize() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    /**
     * Takes in one page: replace = the first page (the list starts anew), else the rows go after
     * the ones already there.
     */
    public void updateListInfo(List<T> dataList, int page, boolean replace) {
        if (replace) {
            mDataList.clear();
        }
        int count = 0;
        if (dataList != null) {
            mDataList.addAll(dataList);
            count = dataList.size();
        }
        mPage = page;
        mLastPageFull = count >= mPageSize && count > 0;
    }

    /**
     * More rows to load: fewer rows than the reported total, or (total unknown) the last page
     * came back full.
     */
    public boolean hasMore() {
        if (mTotal >= 0) {
            return mDataList.size() < mTotal;
        }
        return mLastPageFull;
    }

    /** Marks a request under way; false when one already is. */
    public synchronized boolean tryEnterLock() {
        if (mBusy) {
            return false;
        }
        mBusy = true;
        return true;
    }

    public synchronized void unlock() {
        mBusy = false;
    }

    public synchronized boolean isBusy() {
        return mBusy;
    }
}
