package com.wellebex.core.adapter;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class ListViewDataAdapter<ItemDataType> extends ListViewDataAdapterBase<ItemDataType> {
    /**
     * Starts empty and never null, so the count of a fresh adapter is zero.
     */
    protected List<ItemDataType> mItemDataList = new ArrayList<ItemDataType>();

    static {
        fixHelper.fixfunc(new int[]{2025, 2026, 2027, 2028, 2029, 2030, 2031});
    }

    /**
     * No creator is passed here, so one must be set before views are built.
     */
    public ListViewDataAdapter() {
        super();
    }

    /**
     * Creator given up front and handed to the base class.
     */
    public ListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
    }

    @Override
    public native int getCount();

    @Override
    public native ItemDataType getItem(int position);

    @Override
    public native long getItemId(int position);

    /**
     * 将一组数据加入到列表中
     *
     * @param dataItemList 数据列表
     */
    public native void addDataList(List<ItemDataType> dataItemList);

    /**
     * 刷新一组数据
     *
     * @param dataItemList 数据列表
     */
    public native void refreshDataList(List<ItemDataType> dataItemList);

    public native List<ItemDataType> getDataList();

    public native void clearList();
}
