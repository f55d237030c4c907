package com.wellebex.core.adapter;

/**
 * Makes the view holder of a list row.
 */
public interface ViewHolderCreator<ItemDataType> {
    ViewHolderBase<ItemDataType> createViewHolder(int position);
}
