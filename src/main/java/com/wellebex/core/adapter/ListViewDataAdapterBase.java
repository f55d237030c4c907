/*
 * Base adapter that builds each row through a view holder. getView reuses the holder kept in a
 * recycled view's tag, or gets a new one from the ViewHolderCreator and has it inflate a fresh
 * view, and then has the holder show the item. A creator must be given by the constructor or by
 * setViewHolderCreator before the first row is built. The position most recently bound is kept in
 * position.
 */
package com.wellebex.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.wellebex.R;

public abstract class ListViewDataAdapterBase<ItemDataType> extends BaseAdapter {
    protected ViewHolderCreator<ItemDataType> mViewHolderCreator;
	
	/**
	 * Stays -1 until the first getView; after that it is the last position bound, which need not
	 * be on screen.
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

    public ListViewDataAdapterBase() {
        super();
    }

    public ListViewDataAdapterBase(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super();
        this.mViewHolderCreator = viewHolderCreator;
    }

    @Override
    public abstract ItemDataType getItem(int position);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemDataType itemData = getItem(position);
        ViewHolderBase<ItemDataType> holderBase = null;
        if (convertView != null) {
            // Keying the tag with a resource id keeps the holder apart from any other tags set on
            // the view.
            holderBase = (ViewHolderBase<ItemDataType>) convertView.getTag(R.id.wellebex_view_holder);
        }
        if (holderBase == null) {
            // Reached for new views and for recycled views that carry no holder.
            holderBase = createViewHolder(position);
            if (holderBase != null) {
                convertView = holderBase.createView(LayoutInflater.from(parent.getContext()));
                if (convertView != null) {
                    convertView.setTag(R.id.wellebex_view_holder, holderBase);
                }
            }
        }
        // If the creator returned null, no view is built and convertView goes back as given,
        // possibly null.
        if (holderBase != null) {
            setPosition(position);
            holderBase.setPosition(position);
            holderBase.showData(position, itemData, convertView);
        }
        return convertView;
    }

    private ViewHolderBase<ItemDataType> createViewHolder(final int position) {
        if (mViewHolderCreator == null) {
            // Thrown from getView, the first place a holder is needed.
            throw new IllegalStateException("ViewHolderCreator must be set before the list builds rows");
        }
        return mViewHolderCreator.createViewHolder(position);
    }

    public void setViewHolderCreator(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        this.mViewHolderCreator = viewHolderCreator;
    }
}
