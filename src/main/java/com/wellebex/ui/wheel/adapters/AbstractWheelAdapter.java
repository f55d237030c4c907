/*
 * Base adapter that keeps a lazily created list of data observers and calls onChanged on each of
 * them when a subclass calls notifyDataChangedEvent; getEmptyItem returns null unless overridden.
 */
package com.wellebex.ui.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类：管理数据观察者
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
	private List<DataSetObserver> dataSetObservers;

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (dataSetObservers == null) {
			dataSetObservers = new ArrayList<DataSetObserver>();
		}
		dataSetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (dataSetObservers != null) {
			dataSetObservers.remove(observer);
		}
	}

	/**
	 * Subclasses call this after changing their data so that every registered wheel relayouts and
	 * redraws.
	 */
	protected void notifyDataChangedEvent() {
		if (dataSetObservers != null) {
			for (DataSetObserver observer : dataSetObservers) {
				observer.onChanged();
			}
		}
	}
}
