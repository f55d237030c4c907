package com.wellebex.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

/**
 * Builds row views through a ViewHolderCreator instead of subclass getView code.
 */
public abstract class ListViewDataAdapterBase<ItemDataType> extends BaseAdapter {
    protected ViewHolderCreator<ItemDataType> mViewHolderCreator;
	
	/**
	 * -1 means no position has been set yet.
	 */
	private int position = -1;

    static {
        fixHelper.fixfunc(new int[]{1739, 1740, 1741});
    }
	
	public int getPosition() {
		return position;
	}

	
	public void setPosition(int position) {
		this.position = position;
	}

    /**
     * Leaves mViewHolderCreator null until setViewHolderCreator is called.
     */
    public ListViewDataAdapterBase() {
        super();
    }

    /**
     * Creator stored as given; a null is not checked.
     */
    public ListViewDataAdapterBase(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super();
        this.mViewHolderCreator = viewHolderCreator;
    }

    @Override
    public abstract ItemDataType getItem(int position);

    @Override
    public native View getView(final int position, View convertView, ViewGroup parent);

    private native ViewHolderBase<ItemDataType> createViewHolder(final int position);

    public native void setViewHolderCreator(ViewHolderCreator<ItemDataType> viewHolderCreator);
}
