/*
 * Read-only row of a drug order list. createView inflates the layout and keeps the name, spec and
 * count views. showData writes one OltPrescriptionMedDetailDto into them, joining the two names
 * and formatting the pack quantity.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.prescription.OltPrescriptionMedDetailDto;

public class DrugOrderListViewHolder extends ViewHolderBase {
	private TextView drugNameText;
	private TextView drugSpecText;
	private TextView drugNumText;

	static {
		fixHelper.fixfunc(new int[]{1946, 1947, 1948});
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.item_drug_order_list, null);
		drugNameText = (TextView) view.findViewById(R.id.drug_name_text);
		drugSpecText = (TextView) view.findViewById(R.id.drug_spec_text);
		drugNumText = (TextView) view.findViewById(R.id.drug_num_text);
		return view;
	}

	public void showData(int position, OltPrescriptionMedDetailDto itemData, View groupView) {
		// The trade name with the common name after it, when both are known.
		String name = itemData.getMedName() == null || itemData.getMedName().isEmpty() ? itemData.getMedChemName()
				: itemData.getMedChemName() == null ? itemData.getMedName() : itemData.getMedName() + "（" + itemData.getMedChemName() + "）";
		// With getMedName "A" and getMedChemName "B" the text is "A（B）", with full-width brackets.
		// With no med name it is the chem name alone, and with no chem name it is the med name
		// alone.
		drugNameText.setText(name);
		drugSpecText.setText(itemData.getMedSpecificaions());
		// Shows "x", then the pack count, then the unit: 3 and "box" give "x3box". A null count
		// shows as 0, and a null unit is left out.
		drugNumText.setText("x" + (itemData.getMinPackNum() == null ? 0 : itemData.getMinPackNum()) + (itemData.getMinPackUnit() == null ? "" : itemData.getMinPackUnit()));
	}

	@Override
	public void showData(int position, Object itemData, View groupView) {
		showData(position, (OltPrescriptionMedDetailDto) itemData, groupView);
	}
}
