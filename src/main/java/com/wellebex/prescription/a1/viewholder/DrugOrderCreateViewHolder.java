package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

/**
 * Row holder for PrescriptionDrugUsageBackRes items, with name, spec and count text views plus
 * reduce and add text views.
 */
public class DrugOrderCreateViewHolder extends ViewHolderBase {
	private TextView drugNameText;
	private TextView drugSpecText;
	private TextView drugNumText;
	private TextView drugNumReduceText;
	private TextView drugNumAddText;

	static {
		// Runs once at class initialization, before any constructor or accessor of this class is
		// used.
		fixHelper.fixfunc(new int[]{8768, 8769, 8770});
	}

	/**
	 * Package accessor for the private drugNumText. It returns null until the view fields are
	 * assigned.
	 */
	static TextView access$000(DrugOrderCreateViewHolder holder) {
		return holder.drugNumText;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	public native void showData(int position, PrescriptionDrugUsageBackRes itemData, View groupView);

	/**
	 * Overrides the ViewHolderBase signature taking Object. The overload above takes
	 * PrescriptionDrugUsageBackRes.
	 */
	@Override
	public native void showData(int position, Object itemData, View groupView);
}
