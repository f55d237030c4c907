/*
 * Editable row of a drug order. createView inflates the row and keeps its text views. showData
 * fills in the name, spec and count for one drug, then attaches new $1 and $2 listeners bound to
 * that drug. Those listeners change the count stored on the item itself and reach drugNumText
 * through access$000, so createView must run before any showData or click.
 */
package com.wellebex.prescription.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

public class DrugOrderCreateViewHolder extends ViewHolderBase {
	private TextView drugNameText;
	private TextView drugSpecText;
	private TextView drugNumText;
	private TextView drugNumReduceText;
	private TextView drugNumAddText;

	static {
		fixHelper.fixfunc(new int[]{8768, 8769, 8770});
	}

	/**
	 * Lets $1 and $2 rewrite this row's count text after they change the item.
	 */
	static TextView access$000(DrugOrderCreateViewHolder holder) {
		return holder.drugNumText;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.item_drug_order_create, null);
		drugNameText = (TextView) view.findViewById(R.id.drug_name_text);
		drugSpecText = (TextView) view.findViewById(R.id.drug_spec_text);
		drugNumText = (TextView) view.findViewById(R.id.drug_num_text);
		drugNumReduceText = (TextView) view.findViewById(R.id.drug_num_reduce_text);
		drugNumAddText = (TextView) view.findViewById(R.id.drug_num_add_text);
		return view;
	}

	public void showData(int position, PrescriptionDrugUsageBackRes itemData, View groupView) {
		// Uses the trade name, falling back to getDrugChemName when the trade name is null or
		// empty.
		drugNameText.setText(itemData.getDrugTradeName() == null || itemData.getDrugTradeName().isEmpty() ? itemData.getDrugChemName() : itemData.getDrugTradeName());
		drugSpecText.setText(itemData.getDrugSpec());
		// Normalizes the item before display: a null, zero or negative count is stored as 1, so
		// the minus button never starts below its floor.
		if (itemData.getDrugNum() == null || itemData.getDrugNum() < 1) {
			itemData.setDrugNum(1);
		}
		drugNumText.setText(String.valueOf(itemData.getDrugNum()));
		// The holder is reused: the buttons act on the drug this row shows now.
		drugNumReduceText.setOnClickListener(new DrugOrderCreateViewHolder$1(this, itemData));
		drugNumAddText.setOnClickListener(new DrugOrderCreateViewHolder$2(this, itemData));
	}

	/**
	 * Generic entry point from ViewHolderBase; an item of another type throws ClassCastException
	 * at the cast.
	 */
	@Override
	public void showData(int position, Object itemData, View groupView) {
		showData(position, (PrescriptionDrugUsageBackRes) itemData, groupView);
	}
}
