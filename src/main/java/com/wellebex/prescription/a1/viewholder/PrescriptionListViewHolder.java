/*
 * Row of a finished prescription. createView inflates the layout and keeps four text views.
 * showData writes one PrescriptionDrugUsageBackRes into them: a count text, plus a one-line usage
 * string built from dose, dose unit, getDfName, usage and days. filterType formats the dose.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

public class PrescriptionListViewHolder extends ViewHolderBase {
	private TextView drugNameTv;
	private TextView drugSpecTv;
	private TextView drugNumTv;
	private TextView drugUsageTv;

	static {
		fixHelper.fixfunc(new int[]{6163, 6164, 6165, 6166});
	}

	/**
	 * The floor comparison also covers negative whole numbers, so -3.0 shows as "-3".
	 */
	private String filterType(Double flag) {
		// 2.0 shows as "2", 0.5 as "0.5"; nothing as "".
		if (flag == null) {
			return "";
		}
		return flag == Math.floor(flag) ? String.valueOf(flag.longValue()) : String.valueOf(flag);
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.item_prescription_list, null);
		drugNameTv = (TextView) view.findViewById(R.id.drugNameTv);
		drugSpecTv = (TextView) view.findViewById(R.id.drugSpecTv);
		drugNumTv = (TextView) view.findViewById(R.id.drugNumTv);
		drugUsageTv = (TextView) view.findViewById(R.id.drugUsageTv);
		return view;
	}

	public void showData(int position, PrescriptionDrugUsageBackRes itemData, View groupView) {
		drugNameTv.setText(itemData.getDrugTradeName() == null || itemData.getDrugTradeName().isEmpty() ? itemData.getDrugChemName() : itemData.getDrugTradeName());
		drugSpecTv.setText(itemData.getDrugSpec());
		// Count text is "x", the count or 0, then the unit if present: 2 and "box" give "x2box".
		drugNumTv.setText("x" + (itemData.getDrugNum() == null ? 0 : itemData.getDrugNum()) + (itemData.getMinPackUnit() == null ? "" : itemData.getMinPackUnit()));
		// "每次 1片  每日三次  口服  7天"
		Double dose = null;
		// getEachDosage is a string, so one that is not a number, such as "1-2", is caught and
		// shown as no dose instead of breaking the bind.
		try {
			dose = itemData.getEachDosage() == null ? null : Double.valueOf(itemData.getEachDosage());
		} catch (NumberFormatException e) {
			dose = null;
		}
		StringBuilder usage = new StringBuilder();
		// "每次 " is always written, so a missing dose and unit leave just that prefix. Each later
		// part is added, after two spaces, only when it is non-null.
		usage.append("每次 ").append(filterType(dose)).append(itemData.getEachDosageUnit() == null ? "" : itemData.getEachDosageUnit());
		if (itemData.getDfName() != null) {
			usage.append("  ").append(itemData.getDfName());
		}
		if (itemData.getUsage() != null) {
			usage.append("  ").append(itemData.getUsage());
		}
		if (itemData.getDays() != null) {
			usage.append("  ").append(itemData.getDays()).append("天");
		}
		drugUsageTv.setText(usage.toString());
	}

	@Override
	public void showData(int position, Object itemData, View groupView) {
		showData(position, (PrescriptionDrugUsageBackRes) itemData, groupView);
	}
}
