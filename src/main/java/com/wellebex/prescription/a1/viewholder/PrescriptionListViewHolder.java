package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

/**
 * Row holder for PrescriptionDrugUsageBackRes, with name, spec, count and usage text views.
 */
public class PrescriptionListViewHolder extends ViewHolderBase {
	private TextView drugNameTv;
	private TextView drugSpecTv;
	private TextView drugNumTv;
	private TextView drugUsageTv;

	static {
		fixHelper.fixfunc(new int[]{6163, 6164, 6165, 6166});
	}

	/**
	 * Maps a boxed Double to display text. The parameter type admits null.
	 */
	private native String filterType(Double flag);

	@Override
	public native View createView(LayoutInflater layoutInflater);

	public native void showData(int position, PrescriptionDrugUsageBackRes itemData, View groupView);

	@Override
	public native void showData(int position, Object itemData, View groupView);
}
