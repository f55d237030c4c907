/*
 * Renders one prescribed drug row. The name line is numbered when the prescription has several
 * drugs, and the usage line is built from the specification, use way, frequency, dose and day
 * count fields.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.wellebex.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.emr.EmrRpDrugRes;

/**
 * 门诊就诊药品列表Holder
 */
public class OnlineChatOutPatientDrugListViewHolder extends
		ViewHolderBase {

	private TextView medNameTxt;
	private TextView specifyTxt;
 
	/**
	 * Total drug count of the enclosing list, fixed at construction by DrugViewHolderCreator.
	 */
	private int size;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{3052, 3053, 3054});
	}

	public OnlineChatOutPatientDrugListViewHolder(int size) {
		super();
		this.size = size;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_out_patient_drug, null);
		medNameTxt = (TextView) view.findViewById(R.id.medNameTxt);
		specifyTxt = (TextView) view.findViewById(R.id.specifyTxt);
		return view;
	}

	public void showData(int position, EmrRpDrugRes data, View itemView) {
		// Numbering is 1-based and applies only when size exceeds 1. Position 0 of 3 puts "1. "
		// before the name, while a single drug shows the bare name.
		medNameTxt.setText((size > 1 ? (position + 1) + ". " : "") + data.getDrugsName());
		StringBuilder usage = new StringBuilder();
		for (String part : new String[]{data.getSpecDescription(), data.getUseWay(), data.getUseFreq(), data.getUseDose(),
				data.getUseDays() == null ? null : data.getUseDays() + "天"}) {
			if (part != null && part.length() > 0) {
				// Null or empty parts are skipped and the rest are joined by two spaces, so
				// "10mg", null and "tid" give "10mg  tid".
				usage.append(usage.length() > 0 ? "  " : "").append(part);
			}
		}
		specifyTxt.setText(usage.toString());
	}
	
	@Override
	public void showData(int position, Object o, View itemView) {
		showData(position, (EmrRpDrugRes) o, itemView);
	}
}
