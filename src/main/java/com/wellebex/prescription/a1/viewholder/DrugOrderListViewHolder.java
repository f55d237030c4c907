package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.prescription.OltPrescriptionMedDetailDto;

/**
 * Row holder for OltPrescriptionMedDetailDto items, with name, spec and count text views.
 */
public class DrugOrderListViewHolder extends ViewHolderBase {
	private TextView drugNameText;
	private TextView drugSpecText;
	private TextView drugNumText;

	static {
		fixHelper.fixfunc(new int[]{1946, 1947, 1948});
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	public native void showData(int position, OltPrescriptionMedDetailDto itemData, View groupView);

	/**
	 * Overrides the ViewHolderBase signature taking Object. The overload above takes
	 * OltPrescriptionMedDetailDto.
	 */
	@Override
	public native void showData(int position, Object itemData, View groupView);
}
