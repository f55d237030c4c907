/*
 * List adapter backed by an in-memory list; the base class turns each item into a row through view
 * holders. Adding appends, refreshing clears and then appends, and each change method ends with
 * notifyDataSetChanged so that attached lists redraw.
 */
package com.wellebex.core.adapter;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class ListViewDataAdapter<ItemDataType> extends ListViewDataAdapterBase<ItemDataType> {
    /**
     * getDataList returns this list itself, so changes made through it send no notification.
     */
    protected List<ItemDataType> mItemDataList = new ArrayList<ItemDataType>();

    static {
        fixHelper.fixfunc(new int[]{2025, 2026, 2027, 2028, 2029, 2030, 2031});
    }

    public ListViewDataAdapter() {
        super();
    }

    public ListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
    }

    @Override
    public int getCount() {
        return mItemDataList.size();
    }

    @Override
    public ItemDataType getItem(int position) {
        return mItemDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id can change when the list is refreshed.
        return position;
    }

    /**
     * 将一组数据加入到列表中
     *
     * @param dataItemList 数据列表
     */
    public void addDataList(List<ItemDataType> dataItemList) {
        if (dataItemList != null) {
            mItemDataList.addAll(dataItemList);
        }
        // Notifies even when the list is null, so refreshing with null just empties the view.
        notifyDataSetChanged();
    }

    /** Same as addDataList. */
    public void addList(List<ItemDataType> dataItemList) {
        addDataList(dataItemList);
    }

    /**
     * 刷新一组数据
     *
     * @param dataItemList 数据列表
     */
    public void refreshDataList(List<ItemDataType> dataItemList) {
        // Clears without notifying; addDataList then notifies once, so observers see a single
        // change.
        mItemDataList.clear();
        addDataList(dataItemList);
    }

    /** Same as refreshDataList. */
    public void refreshData(List<ItemDataType> dataItemList) {
        refreshDataList(dataItemList);
    }

    public List<ItemDataType> getDataList() {
        return mItemDataList;
    }

    public void clearList() {
        mItemDataList.clear();
        notifyDataSetChanged();
    }
}
