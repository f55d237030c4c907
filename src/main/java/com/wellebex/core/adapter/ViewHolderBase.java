package com.wellebex.core.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.core.app.Ioc;

/**
 * One list row: createView builds the row once, showData fills it for each item shown in it.
 */
public abstract class ViewHolderBase<ItemDataType> {

    protected int mPosition = -1;

    public ViewHolderBase() {
    }

    public abstract View createView(LayoutInflater layoutInflater);

    public abstract void showData(int position, ItemDataType itemData, View convertView);

    /** The row's position, set each time the adapter shows an item in it. */
    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    protected Resources getResources() {
        return Ioc.getIoc().getApplication().getResources();
    }

    protected String getString(int resId) {
        return Ioc.getIoc().getApplication().getString(resId);
    }
}
